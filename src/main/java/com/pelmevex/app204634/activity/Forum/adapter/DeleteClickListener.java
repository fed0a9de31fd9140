/*
 * Records the adapter, thread and adapter position of one post row. On click it opens a two-button
 * dialog asking whether to delete the post. The confirm button gets a ConfirmDeleteListener that
 * reads these fields, and the cancel button only dismisses the dialog.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.view.View;

import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;

import com.pelmevex.app204634.wedgit.Custom2btnDialog;

public class DeleteClickListener implements View.OnClickListener {
    public final ForumListFragmentAdapter adapter;
    public final ForumListActivityEntity.DataEntity.ThreadEntity thread;
    /**
     * This is an adapter position that includes header rows; ConfirmDeleteListener subtracts the
     * header count before using it on the data list.
     */
    public final int position;


    public DeleteClickListener(final ForumListFragmentAdapter adapter, final ForumListActivityEntity.DataEntity.ThreadEntity threadEntity, final int position) {
        this.adapter = adapter;
        this.thread = threadEntity;
        this.position = position;

    }
    @Override
    public void onClick(View v) {
        // Each click builds a new dialog, so every confirm listener is tied to the dialog it must
        // dismiss.
        final Custom2btnDialog dialog = new Custom2btnDialog(ForumListFragmentAdapter.getContext(adapter));
        dialog.showInfo("确定删除该帖子？", "确定", "取消");
        dialog.getConfirmButton().setOnClickListener(new ConfirmDeleteListener(this,dialog));
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
