/*
 * Runs when the confirm button of the delete dialog is tapped. It deletes the local publish record
 * whose id matches the thread's upload id, then removes the row from the adapter's list. It then
 * posts a ForumDeleteEvent on the application bus, clears the cached "classify_json" preference,
 * dismisses the dialog and tells the adapter's optional delete listener. All the state it uses
 * comes from the DeleteClickListener that created it.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.view.View;

import com.pelmevex.app204634.MyApplication;
import com.greendao.Forum_PublishEntityDao;
import com.miterix.dbhelper.model.Forum_PublishEntity;

import com.miterix.dbhelper.DbUtil;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.pelmevex.app204634.event.forum.ForumDeleteEvent;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import org.greenrobot.greendao.query.QueryBuilder;

public class ConfirmDeleteListener implements View.OnClickListener {
    public final DeleteClickListener clickListener;
    public final Custom2btnDialog dialog;
    public ConfirmDeleteListener(DeleteClickListener clickListener, Custom2btnDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        long upId = clickListener.thread.getUploadItemDBId();

        QueryBuilder<Forum_PublishEntity> queryBuilder = DbUtil.getForum_PublishEntityHelper().queryBuilder();
        queryBuilder.where(Forum_PublishEntityDao.Properties.Id.eq(upId));
        // The delete runs as one query on the matching id; if no record matches, nothing is
        // deleted and the steps below still run.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

        // The data list has no header rows, so the header count is subtracted from the adapter
        // position; for example, position 3 with one header removes list index 2. The same index
        // is passed to onDelete below.
        ForumListFragmentAdapter.getDataList(clickListener.adapter).remove(clickListener.position - ForumListFragmentAdapter.getHeaderCount(clickListener.adapter));
        MyApplication.getBus().post(new ForumDeleteEvent(ForumListFragmentAdapter.getDeleteEventData(clickListener.adapter)));
        SpUtils.getInstance().putString("classify_json", "");
        dialog.dismiss();
        // The delete listener is optional; when it is null, the list change and the bus event are
        // the only notifications.
        if (ForumListFragmentAdapter.getOnDeleteListener(clickListener.adapter) != null) {
            ForumListFragmentAdapter.getOnDeleteListener(clickListener.adapter).onDelete(clickListener.position - ForumListFragmentAdapter.getHeaderCount(clickListener.adapter));
            }
        }
    }
