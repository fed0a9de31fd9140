/*
 * Shows a popup list of TypesBean themes placed under an anchor view. updateTypes copies the
 * themes into the popup's own list and passes that list to the adapter. showAnchored measures the
 * content to centre it horizontally on the anchor, shows it 60 dp from the top of the screen, caps
 * the list height when there are many entries, and refreshes the adapter.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.FilterThemeAdapter;
import com.miterix.dbhelper.model.TypesBean;
import com.pelmevex.app204634.wedgit.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TitleChangePopup extends PopupWindow {
    public Context context;
    public LayoutInflater inflater;
    public View contentView;
    public RecyclerView recyclerView;
    public FilterThemeAdapter adapter;
    public List<TypesBean> types;

    public TitleChangePopup(Activity activity) {
        super(activity);
        this.context = activity;
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.popup_title_change, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        types = new ArrayList<>();
        recyclerView = contentView.findViewById(R.id.rv_title);
        adapter = new FilterThemeAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void dismissIfShowing() {
        if (isShowing())
            dismiss();
    }

    public void updateTypes(List<TypesBean> types) {
        this.types.clear();
        // The incoming list is copied, so later changes by the caller do not reach the adapter.
        this.types.addAll(types);
        adapter.setThemes(this.types);

    }

    public void showAnchored(View v) {
        try {
            if (!isShowing()) {
                // Measuring with unspecified specs gives the content's natural width, which is
                // needed for centring before the popup has been laid out.
                contentView.measure(0,0);
                int width = contentView.getMeasuredWidth();
                int location[] = new int[2];
                v.getLocationOnScreen(location);
                // x = anchor left + half anchor width - half popup width. For example, an anchor
                // at 100 that is 200 wide and a popup 120 wide give 100 + 100 - 60 = 140. y is
                // fixed at 60 dp and does not depend on the anchor.
                showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - width / 2, ScreenUtils.getInstance(context).dpToPx(60));
                LinearLayout.LayoutParams params;
                // With 8 or more types the list is capped at 496 px. With fewer it wraps its
                // content.
                if (types.size()>=8){
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,496);
                }else {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                params.topMargin = 14;
                params.bottomMargin = 12;
                recyclerView.setLayoutParams(params);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }


}
