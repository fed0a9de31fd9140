/*
 * Shows one row per pending video and moves each row through its phases as outside calls report
 * progress by task id: startCompress, setCompressProgress, startUpload, setUploadProgress and
 * finally setUploadFinish. Each call finds the row with indexOfTask, changes the entity in place
 * and redraws only that row. An unknown id is ignored. onBindViewHolder decides from the two
 * progress values which phase a row shows.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.video.VideoUploadStateEntity;

import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The video posts waiting to be sent: each row shows its compress and upload progress; a row
 * leaves the list when its upload finishes.
 */
public class UploadVideoAdapter extends RecyclerView.Adapter<UploadVideoAdapter.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * setData copies the given entries into this list, so later changes to the caller's list do
     * not show. getUploadList hands out this live list.
     */
    public List<VideoUploadStateEntity> uploadList = new ArrayList<>();

    public UploadVideoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<VideoUploadStateEntity> list) {
        uploadList.clear();
        uploadList.addAll(list);
        notifyDataSetChanged();
    }

    public List<VideoUploadStateEntity> getUploadList() {
        return uploadList;
    }

    /**
     * Returns -1 when no row has the task id.
     */
    public int indexOfTask(long taskId) {
        for (int i = 0; i < uploadList.size(); i++) {
            // The null check comes first because == with a long unboxes the id, which would throw
            // on null. Rows without an id never match.
            if (uploadList.get(i).getId() != null && uploadList.get(i).getId() == taskId) {
                return i;
            }
        }
        return -1;
    }

    public void startCompress(long taskId) {
        int index = indexOfTask(taskId);
        if (index >= 0) {
            // While upload progress is 0, a compress progress of 0 makes the row show the waiting
            // text until progress arrives.
            uploadList.get(index).setState(1);
            uploadList.get(index).setCompressProgress(0D);
            notifyItemChanged(index);
        }
    }

    public void setCompressProgress(long taskId, double progress) {
        int index = indexOfTask(taskId);
        if (index >= 0) {
            uploadList.get(index).setCompressProgress(progress);
            notifyItemChanged(index);
        }
    }

    public void startUpload(long taskId, double videoSize) {
        int index = indexOfTask(taskId);
        if (index >= 0) {
            uploadList.get(index).setFileSize(videoSize);
            // Compress progress 100 switches the row to the upload branch of onBindViewHolder at
            // once, showing 0% before the first upload progress arrives.
            uploadList.get(index).setCompressProgress(100D);
            uploadList.get(index).setUploadProgress(0D);
            notifyItemChanged(index);
        }
    }

    public void setUploadProgress(long taskId, double progress) {
        int index = indexOfTask(taskId);
        if (index >= 0) {
            uploadList.get(index).setUploadProgress(progress);
            notifyItemChanged(index);
        }
    }

    public void setUploadFinish(long taskId) {
        int index = indexOfTask(taskId);
        if (index >= 0) {
            // Removal shifts later rows up. Every call searches by id again, so other tasks still
            // find their rows.
            uploadList.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        return uploadList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_my_draft_uploading_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoUploadStateEntity item = uploadList.get(position);
        QfImage.INSTANCE.loadImage(holder.ivPic, item.getPath());
        holder.ivVideo.setVisibility(View.VISIBLE);
        holder.progress.setMax(100);
        holder.tvTip.setText(item.getDuration() + "  " + item.getFileSize() + "M");
        // Branch order matters: upload wins once it has started or once compression is at 100.
        // Example: compress 100 and upload 0 shows 正在上传0%. Compress 40 and upload 0 shows
        // 视频处理中40%. Both at 0 shows 上传失败 when state is 2, else 等待上传. Progress is cut to an int, so
        // 99.9 shows 99.
        if (item.getUploadProgress() > 0 || item.getCompressProgress() >= 100) {
            holder.progress.setProgress((int) item.getUploadProgress());
            holder.tvSate.setText("正在上传" + (int) item.getUploadProgress() + "%");
        } else if (item.getCompressProgress() > 0) {
            holder.progress.setProgress((int) item.getCompressProgress());
            holder.tvSate.setText("视频处理中" + (int) item.getCompressProgress() + "%");
        } else {
            holder.progress.setProgress(0);
            holder.tvSate.setText(item.getState() == 2 ? "上传失败" : "等待上传");
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public ImageView ivVideo;
        public ProgressBar progress;
        public TextView tvSate;
        public TextView tvTip;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivVideo = itemView.findViewById(R.id.iv_video_begin);
            progress = itemView.findViewById(R.id.progress);
            tvSate = itemView.findViewById(R.id.tv_sate);
            tvTip = itemView.findViewById(R.id.tv_tip);
        }
    }
}
