/*
 * Handles a tap on a failed post's refund button. It opens a two-button confirmation dialog on the
 * adapter's activity, using the ok and cancel string resources as labels. It then wires OK to
 * RefundConfirmListener and cancel to RefundCancelListener.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.entity.my.PublishFailDraftEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class RefundClickListener extends NoDoubleClickListener {
    /**
     * The adapter, entity and holder are kept so RefundConfirmListener can read them back and
     * start the refund for this exact row.
     */
    public final NewDraftListAdapter adapter;
    public final PublishFailDraftEntity entity;
    public final BaseView view;

    public RefundClickListener(NewDraftListAdapter newDraftListAdapter, PublishFailDraftEntity entity, BaseView helper) {
        this.adapter = newDraftListAdapter;
        this.entity = entity;
        this.view = helper;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Custom2btnDialog dialog = new Custom2btnDialog(NewDraftListAdapter.getActivity(adapter));
        dialog.showInfo("确认退款", NewDraftListAdapter.getOkStringContext(adapter).getString(R.string.ok), NewDraftListAdapter.getCancelStringContext(adapter).getString(R.string.cancel));
        dialog.getOkButton().setOnClickListener(new RefundConfirmListener(this,dialog));
        dialog.getCancelButton().setOnClickListener(new RefundCancelListener(this,dialog));
    }
}
