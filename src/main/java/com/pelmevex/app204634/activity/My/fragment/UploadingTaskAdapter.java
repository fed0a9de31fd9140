/*
 * Renders each in-progress upload group as a row with a thumbnail, an iv_video_begin marker, a
 * progress bar, an uploaded/total counter and a cancel control. convert tests the group against
 * three task types in turn; for a match it reads that type's files, counts those already uploaded
 * and attaches per-type listeners that open the detail screen or ask to cancel. Those listeners
 * reach the context through contextOf. The row data list is the fragment's mList, which the
 * fragment refills and then has the view notified.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.forum.OldPublishForumTask;
import com.pelmevex.app204634.entity.pai.PaiPublishTask;
import com.pelmevex.app204634.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app204634.newforum.entity.OldPublishForumPageData;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.pelmevex.app204634.entity.pai.PaiPublishPageData;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.rlayout.RImageView;

import com.quadalio.qfimage.QfImage;

import java.util.Iterator;
import java.util.List;

import app.upload.ForumPublishTask;
import app.upload.UploadTaskGroup;

public class UploadingTaskAdapter extends BaseQuickAdapter<UploadTaskGroup, BaseView> {
    public final PublishUploadingFragment fragment;

    public UploadingTaskAdapter(PublishUploadingFragment fragment,int id , List<UploadTaskGroup> userEntityList) {
        super(id, userEntityList);
        this.fragment = fragment;
    }

    // gives the item listeners access to the adapter's context
    static Context contextOf(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(@NonNull final BaseView holder, final UploadTaskGroup uploadTaskGroup) {
        final TextView textView = (TextView)holder.getView(R.id.tv_progress_tip);
        final TextView tvCancel = (TextView)holder.getView( R.id.cancel);
        final ImageView imageView = (ImageView)holder.getView( R.id.iv_video_begin);
        final ProgressBar progressBar = (ProgressBar)holder.getView( R.id.progress);
        final RImageView rImageView = (RImageView)holder.getView( R.id.iv_pic);
        if (uploadTaskGroup instanceof OldPublishForumTask) {
            final OldPublishForumTask oldPublishForumTask = (OldPublishForumTask) uploadTaskGroup;
            holder.itemView.setOnClickListener(new OpenForumTaskListener(this, oldPublishForumTask));
            final OldPublishForumPageData pageData = oldPublishForumTask.pageData;
            // The thumbnail comes only from the first file of the first block; when that block has
            // no files, the image and the marker keep their previous state.
            if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                QfImage.INSTANCE.loadImage(rImageView, pageData.mAddList.get(0).getImagePath().get(0).getPath());
                // Type 0 hides the iv_video_begin marker; any other type shows it.
                if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                    imageView.setVisibility(View.GONE);
                }
                else {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            // The total counts files across all blocks; for example, blocks with 2 and 1 files
            // give 3, and if one of them is in state 2 the tip reads 1/3.
            int size = 0;
            final Iterator<NewAddImgTextEntity> iterator = pageData.mAddList.iterator();
            while (iterator.hasNext()) {
                size += iterator.next().getImagePath().size();
            }
            // upload state 2: file already uploaded
            int uploadedCount = 0;
            final Iterator<NewAddImgTextEntity> iterator2 = pageData.mAddList.iterator();
            while (iterator2.hasNext()) {
                final Iterator<FileEntity> iterator3 = iterator2.next().getImagePath().iterator();
                while (iterator3.hasNext()) {
                    if (iterator3.next().getUploadState() == 2) {
                        ++uploadedCount;
                    }
                }
            }
            // Max and progress are both multiplied by 100 and truncated to int; for example, a
            // total of 3.0 and a current value of 1.257 give max 300 and progress 125.
            progressBar.setMax((int)(oldPublishForumTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int)(oldPublishForumTask.getCurrentProgress() * 100.0));
            textView.setText("正在上传中（" + uploadedCount + "/" + size + ")");
            // Cancel is offered only while files remain, so it is hidden when all are uploaded and
            // also when the task has no files at all, which shows 0/0.
            if (uploadedCount == size) {
                tvCancel.setVisibility(View.GONE);
            }
            else {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new CancelForumTaskListener(this, oldPublishForumTask));
            }
        }
        if (uploadTaskGroup instanceof ForumPublishTask) {
            final ForumPublishTask forumPublishTask = (ForumPublishTask) uploadTaskGroup;
            holder.itemView.setOnClickListener(new OpenPublishTaskListener(this, forumPublishTask));
            final PublishForumPageData publishData = forumPublishTask.publishData;
            // The first upload file supplies the thumbnail; with none, the fujian_icon resource is
            // used if there are fujianFiles, and with neither the image keeps its previous
            // content.
            if (publishData.uploadFiles.size() > 0) {
                QfImage.INSTANCE.loadImage(rImageView, publishData.uploadFiles.get(0).getPath());
                if (publishData.uploadFiles.get(0).getType() == 0) {
                    imageView.setVisibility(View.GONE);
                }
                else {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            else if (publishData.fujianFiles.size() > 0) {
                QfImage.INSTANCE.loadResource(rImageView, R.mipmap.fujian_icon);
            }
            // Both file lists add to one count; for example, 2 of 3 upload files plus 1 of 1
            // fujianFiles in state 2 give a tip of 3/4.
            int uploadedCount = 0;
            final Iterator<FileEntity> iterator4 = publishData.uploadFiles.iterator();
            while (iterator4.hasNext()) {
                if (iterator4.next().getUploadState() == 2) {
                    ++uploadedCount;
                }
            }
            final Iterator<FileEntity> iterator5 = publishData.fujianFiles.iterator();
            while (iterator5.hasNext()) {
                if (iterator5.next().getUploadState() == 2) {
                    ++uploadedCount;
                }
            }
            // The total is the sum of both list sizes, matching the two loops above.
            final int totalCount = 0 + publishData.uploadFiles.size() + publishData.fujianFiles.size();
            progressBar.setMax((int)(forumPublishTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int)(forumPublishTask.getCurrentProgress() * 100.0));
            textView.setText("正在上传中（" + uploadedCount + "/" + totalCount + ")");
            // This compares against the same total shown in the tip, so cancel hides exactly when
            // the counter reads n/n, including 0/0.
            if (uploadedCount == totalCount) {
                tvCancel.setVisibility(View.GONE);
            }
            else {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new CancelPublishTaskListener(this, forumPublishTask));
            }
        }
        if (uploadTaskGroup instanceof PaiPublishTask) {
            final PaiPublishTask paiPublishTask = (PaiPublishTask) uploadTaskGroup;
            holder.itemView.setOnClickListener(new OpenPaiTaskListener(this, paiPublishTask));
            final PaiPublishPageData uploadData = paiPublishTask.uploadData;
            // A single file list drives the thumbnail, the count and the total here.
            if (uploadData.fileEntityList.size() > 0) {
                QfImage.INSTANCE.loadImage(rImageView, uploadData.fileEntityList.get(0).getPath());
                if (uploadData.fileEntityList.get(0).getType() == 0) {
                    imageView.setVisibility(View.GONE);
                }
                else {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            int uploadedCount = 0;
            final Iterator<FileEntity> iterator6 = uploadData.fileEntityList.iterator();
            while (iterator6.hasNext()) {
                if (iterator6.next().getUploadState() == 2) {
                    ++uploadedCount;
                }
            }
            // Progress uses the same scaling by 100 with truncation as the other two task types.
            progressBar.setMax((int)(paiPublishTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int)(paiPublishTask.getCurrentProgress() * 100.0));
            textView.setText("正在上传中（" + uploadedCount + "/" + uploadData.fileEntityList.size() + ")");
            // For example, 4 files with all 4 in state 2 hide cancel, while 3 of 4 show it and
            // attach CancelPaiTaskListener.
            if (uploadedCount == uploadData.fileEntityList.size()) {
                tvCancel.setVisibility(View.GONE);
            }
            else {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new CancelPaiTaskListener(this, paiPublishTask));
            }
        }
    }
}
