/*
 * A full-screen dialog fragment that shows a gold amount and a button opening a mall web page;
 * NewGiftDialog opens it for a logged-in user. It gives BaseDialogFragment its layout and fills
 * the hooks for listeners, data and window attributes. The two chained setters must run before
 * showDialog so that initData and the button see goldNum and mallUrl.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.base.BaseDialogFragment;

public class NewGiftGetDialog extends BaseDialogFragment {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.imv_gift)
    ImageView imvGift;
    @BindView(R.id.tx_gold_num)
    TextView txGoldNum;
    @BindView(R.id.btn_login_get)
    Button imvEnterShop;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;

    public String goldNum;
    public String mallUrl;
    public static class NewGiftGetDialogFactory{
        public static NewGiftGetDialog create() {
            return new NewGiftGetDialog();
        }
    }

    public NewGiftGetDialog setGoldNum(String goldNum) {
        this.goldNum = goldNum;
        return this;
    }

    public NewGiftGetDialog setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_new_gift_get;
    }

    @Override
    public void initListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        imvEnterShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               //跳转开启链接
                JumpUtils.openWebUrl(getContext(), mallUrl);
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // Appending an empty string turns a null goldNum into the text null; any other value shows
        // as given, so 100 shows as 100.
        txGoldNum.setText(goldNum + "");
    }

    @Override
    public void initView() {

    }

    @Override
    public void setDialogAttr(Dialog dialog) {
        // The window is sized to the full display in pixels and given a transparent background
        // with a 0.65 dim, so only the layout draws over a darkened screen.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount=0.65f;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 展示弹窗
     * @param manager
     */
    public void showDialog(FragmentManager manager) {
        // The tag newGiftGet identifies the fragment in the manager, and any exception from show
        // reaches the caller.
        show(manager, "newGiftGet");
    }
}
