/*
 * Lists file entries by name and formatted size inside a PopupWindow. The rows are backed by the
 * very list the caller passes in, so additions and removals act on that same list. The inner
 * adapter reads files at every bind. A delete removes the row at the holder's current adapter
 * position and dismisses the window once the list is empty. addData inserts one row, and showPopup
 * rebinds everything before showing the window.
 */
package com.pelmevex.app204634.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.file.FileSizeUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.photo.FileEntity;

import java.util.List;

/**
 * The attachments of the post being written, shown above the editor's bottom bar; a row can be
 * removed from the list.
 */
public class FileListViewPopup extends PopupWindow {

    private final List<FileEntity> files;
    private final RecyclerView.Adapter<FileViewHolder> adapter;

    public FileListViewPopup(Context context, Activity activity, List<FileEntity> files) {
        // The content is inflated without a parent, then given the full width and a height that
        // wraps its rows.
        super(LayoutInflater.from(context).inflate(R.layout.popup_file_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.files = files;
        // Focusable and outside-touchable let the popup close on a tap outside it; colour 0 gives
        // it a transparent background.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_files);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<FileViewHolder>() {
            @NonNull
            @Override
            public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_file, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull final FileViewHolder holder, int position) {
                FileEntity file = FileListViewPopup.this.files.get(position);
                holder.name.setText(file.getFileName());
                holder.size.setText(FileSizeUtils.formatSize(file.getSize()));
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind, because
                        // earlier removals shift rows. The -1 returned while a change is in
                        // progress is ignored.
                        int index = holder.getAdapterPosition();
                        if (index >= 0) {
                            FileListViewPopup.this.files.remove(index);
                            notifyItemRemoved(index);
                            // Removing the last file closes the window instead of leaving an empty
                            // list on screen.
                            if (FileListViewPopup.this.files.isEmpty()) {
                                dismiss();
                            }
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return FileListViewPopup.this.files.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void addData(FileEntity fileEntity) {
        files.add(fileEntity);
        // After the append the new entry is the last one, so with 3 files its row index is 2.
        adapter.notifyItemInserted(files.size() - 1);
    }

    /**
     * Shows the list just above the anchor (the bottom bar), whose height lifts it.
     */
    public void showPopup(View anchor, int height) {
        // Everything is rebound because the caller's list may have changed while the window was
        // hidden.
        adapter.notifyDataSetChanged();
        // With Gravity.BOTTOM the y offset is measured up from the bottom edge. The anchor only
        // provides the window to attach to.
        showAtLocation(anchor, Gravity.BOTTOM, 0, height);
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView size;
        TextView delete;

        FileViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_file_name);
            size = itemView.findViewById(R.id.tv_file_size);
            delete = itemView.findViewById(R.id.tv_file_delete);
        }
    }
}
