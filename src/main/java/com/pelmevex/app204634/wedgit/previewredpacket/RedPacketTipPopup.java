/*
 * Popup 40 dp tall that shows one tip string in its tv_tip text view. setTip stores the text and
 * initViews copies it into the view, so the text must be set before the views are built, as the
 * task manager does before showAtAnchorView.
 */
package com.pelmevex.app204634.wedgit.previewredpacket;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.qfui.popupwindowlib.BasePopup;
import com.miterix.utilslibrary.DeviceUtils;

public class RedPacketTipPopup extends BasePopup<RedPacketTipPopup> {
    private String tip;

    public void setTip(String tip) {
        this.tip = tip;
    }

    Context context;

    /**
     * Keeps its own copy of the context because initAttributes needs it to convert 40 dp to
     * pixels.
     */
    public RedPacketTipPopup(Context context) {
        this.context = context;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popupwindow_redpacket_tip);
        setHeight(DeviceUtils.dp2px(context, 40));
        setFocusAndOutsideEnable(true);
    }

    @Override
    protected void initViews(View view, RedPacketTipPopup popup) {
        TextView textView = (TextView) view.findViewById(R.id.tv_tip);
        textView.setText(tip);
    }
}
