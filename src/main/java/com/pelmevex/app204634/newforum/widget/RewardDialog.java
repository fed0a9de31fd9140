/*
 * A dialog pinned to the bottom of the screen that lists reward options in a RecyclerView, with
 * cancel and confirm buttons. The constructor inflates the layout and wires the buttons, then
 * widens the window to the screen width, anchors it at the bottom and dims what lies behind. The
 * list can be filled in two ways. initData installs a VoteDialogAdapter whose selected items go to
 * DialogClickListener.onConfirmClick on confirm. setData installs a single-select adapter that
 * reports each tap through a DataCallback. Each call replaces whatever adapter the list showed
 * before.
 */
package com.pelmevex.app204634.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.newforum.adapter.VoteDialogAdapter;
import com.pelmevex.app204634.newforum.entity.ItemSelectEntity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.newforum.entity.RewardStepBean;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.miterix.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import com.cyrofen.base.wedgit.listener.DataCallback;

import org.jetbrains.annotations.NotNull;

public class RewardDialog extends Dialog {
    RecyclerView recyclerView;
    TextView tv_cancel;
    TextView tv_title;
    TextView tv_confirm;
    VoteDialogAdapter adapter;
    private DialogClickListener listener;

    /**
     * The content view has to be set inside findView before any findViewById lookup, so findView
     * runs first and the window sizing follows.
     */
    public RewardDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        findView();
        initView();
    }

    private void findView() {
        setContentView(R.layout.bottom_reward_dialog);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recyclerView);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs. adapter is only set by initData, so
                // confirming after setData alone passes an empty list.
                dismiss();
                if (listener != null) {
                    listener.onConfirmClick(adapter != null ? adapter.getSelectedItems() : new ArrayList<ItemSelectEntity>());
                }
            }
        });
        // The layout manager is set once here, so initData and setData only need to swap adapters.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    private void initView() {
        // -2 is WRAP_CONTENT: the window spans the full screen width in pixels and is as tall as
        // its content.
        getWindow().setLayout(DensityUtil.getScreenWidth(getContext()),
                -2);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void initData(ArrayList<ItemSelectEntity> list) {

        // The adapter is kept in a field so the confirm button can read its selected items later.
        adapter = new VoteDialogAdapter(R.layout.item_reward, list);
        recyclerView.setAdapter(adapter);
    }

    public void setCenterTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * This adapter is not stored in the adapter field. If initData ran earlier, confirm still
     * reports the selection of that older, no longer shown VoteDialogAdapter.
     */
    public void setData(List<RewardStepBean> list, DataCallback<RewardStepBean> callBack) {

        recyclerView.setAdapter(new BaseQuickAdapter<RewardStepBean, BaseView>(R.layout.item_reward, list) {
            @Override
            public void convert(@NonNull BaseView helper, RewardStepBean item) {
                helper.setText(R.id.iv_name, item.title);
                helper.setVisible(R.id.iv_select, item.isSelect);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every flag is cleared before the tapped one is set, so exactly one row
                        // stays selected. For example, tapping the third of three rows leaves only
                        // that row true. callBack is invoked on every tap.
                        for (RewardStepBean b : mData) {
                            b.isSelect = false;
                        }
                        item.isSelect = true;
                        callBack.getData(item);
                        // All rows are redrawn because the row that was selected before must also
                        // hide its iv_select indicator.
                        notifyDataSetChanged();
                    }
                });
            }
        });

    }

    public interface DialogClickListener {
        void onItemClick(@NotNull ItemSelectEntity item);

        void onConfirmClick(@NotNull List<ItemSelectEntity> list);
    }

    /**
     * The listener may stay null; confirm then only dismisses the dialog.
     */
    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }
}
