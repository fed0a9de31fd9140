package com.pelmevex.app204634.newforum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * List of style names shown with item_cover_style; the type argument is accepted but never stored
 * or used.
 */
public class ChooseStyleAdapter extends BaseQuickAdapter<String, BaseView> {
    public ChooseStyleAdapter(int type, @Nullable List<String> data) {
        super(R.layout.item_cover_style, data);
    }

    ChooseStyleListener chooseStyleListener;

    public ChooseStyleListener getChooseStyleListener() {
        return chooseStyleListener;
    }

    public void setChooseStyleListener(ChooseStyleListener chooseStyleListener) {
        this.chooseStyleListener = chooseStyleListener;
    }

    @Override
    public void convert(@NonNull BaseView helper, String item) {
        // Only the name view is filled here; the other views keep the layout's own content.
        TextView tv_name = helper.getView(R.id.iv_name);
        tv_name.setText(item);
        TextView tv_select = helper.getView(R.id.iv_select);
        View bottom_line = helper.getView(R.id.bottom_line);

        // Every row reports its own position as the style, and nothing is reported when no
        // listener is set.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseStyleListener != null) {
                    chooseStyleListener.getChooseStyle(helper.getAdapterPosition());
                }
            }
        });
    }


    public interface ChooseStyleListener {
        void getChooseStyle(int style);
    }
}
