/*
 * Binds a list of chosen files that the caller shares by reference, plus one trailing add cell
 * while the count is below getMaxNum. Tapping the add cell calls choose, which sets up
 * PictureSelector from the ReplyConfig and appends its result to the same list. Delete removes
 * from that list. Both are followed by a full redraw, so getItemCount decides again whether the
 * add cell shows.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.refactor.OnResultCallbackListener;
import com.pelmevex.app204634.activity.photo.refactor.PictureSelector;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.wedgit.custom.ReplyConfig;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * The pictures (or video) of a full-screen H5 comment: the chosen files, each with a delete button, then an add cell
 * while fewer than the page's upload number are chosen. The list is the screen's own, so the publish reads it.
 */
public class ForumAddPhotoAdapterForJs extends RecyclerView.Adapter<ForumAddPhotoAdapterForJs.PhotoViewHolder> {

    private final Context context;
    private final List<FileEntity> files;
    private final ReplyConfig replyConfig;

    public ForumAddPhotoAdapterForJs(Context context, List<FileEntity> files, ReplyConfig replyConfig) {
        this.context = context;
        this.files = files;
        this.replyConfig = replyConfig;
    }

    /**
     * The limit is the page's upload number, or 9 when there are no options. attach_type 1 forces
     * it to 1. For example, uploadNum 6 gives 6 with attach_type 0 and 1 with attach_type 1.
     */
    private int getMaxNum() {
        int max = replyConfig.getOptions() == null ? 9 : replyConfig.getOptions().getUploadNum();
        return replyConfig.attach_type == 1 ? 1 : max;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_js_reply_attach, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // These views are never used here, and they are hidden on every bind so a recycled cell
        // cannot show them.
        holder.imvCenter.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        // Position equal to the list size exists only when getItemCount added the add cell. With 3
        // files the add cell is position 3.
        if (position == files.size()) {
            holder.imvDelete.setVisibility(View.GONE);
            holder.sdvAttach.setImageResource(R.mipmap.ic_photoboard_add_press);
            holder.sdvAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose();
                }
            });
            return;
        }
        final FileEntity fileEntity = files.get(position);
        QfImage.INSTANCE.loadImage(holder.sdvAttach, fileEntity.getPath());
        // The holder may have been the add cell before, so its choose listener is cleared.
        holder.sdvAttach.setOnClickListener(null);
        holder.imvDelete.setVisibility(View.VISIBLE);
        holder.imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing by object, not by position, deletes the right file even after earlier
                // removals have shifted positions. The full redraw brings back the add cell once
                // the count drops below the limit.
                files.remove(fileEntity);
                notifyDataSetChanged();
            }
        });
    }

    private void choose() {
        // The camera is off when there are no options.
        boolean showCamera = replyConfig.getOptions() != null && replyConfig.getOptions().isShowCamera();
        PictureSelector selector = PictureSelector.create()
                .setChooseOriginOpen(false)
                .setNeedPictureSelectHelpCompress(false)
                .setShowTakePhoto(showCamera);
        if (replyConfig.attach_type == 1) {
            selector.setChoosePicModel(1)
                    .setGotoRecordPage(false)
                    .setShowPhoto(false);
        } else {
            // Asks only for the remaining slots. With a limit of 9 and 4 files chosen, it asks for
            // 5.
            selector.setChoosePicModel(0)
                    .setShowRecord(false)
                    .setPhotoNum(getMaxNum() - files.size());
        }
        selector.forResult(new OnResultCallbackListener() {
            @Override
            public void onResult(List<FileEntity> fileEntities) {
                // Appended after the files already chosen, in the order the selector returns them.
                files.addAll(fileEntities);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra cell for add while below the limit. With a limit of 9, 3 files give 4 cells
        // and 9 files give 9.
        return files.size() < getMaxNum() ? files.size() + 1 : files.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView sdvAttach;
        ImageView imvCenter;
        ImageView imvDelete;
        View progressBar;

        PhotoViewHolder(View itemView) {
            super(itemView);
            sdvAttach = itemView.findViewById(R.id.sdv_attach);
            imvCenter = itemView.findViewById(R.id.imv_center);
            imvDelete = itemView.findViewById(R.id.imv_delete);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
