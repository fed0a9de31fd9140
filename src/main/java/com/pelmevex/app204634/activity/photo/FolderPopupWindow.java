/*
 * Shows the folder list as a focusable popup that is as wide as its parent and 60% of the screen
 * high, filled by an inner RecyclerView adapter over the list passed in. Each row binds a name, a
 * count and a cover. A tap passes that row's FolderBean to the listener set by
 * setOnFolderSelectListener, and nothing here dismisses the popup on selection.
 */
package com.pelmevex.app204634.activity.photo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.photo.FolderBean;

import java.io.File;
import java.util.List;

/**
 * The picker's folder list, dropped down from its bottom bar: each folder with its first image,
 * name and count; choosing one hands it to the listener.
 */
public class FolderPopupWindow extends PopupWindow {
    private final List<FolderBean> folders;
    private FolderSelectListener folderSelectListener;

    public FolderPopupWindow(Context context, List<FolderBean> folders) {
        // The layout is inflated with no parent, so its root's own layout params are dropped and
        // the size given here applies; true makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_photo_folder, null),
                ViewGroup.LayoutParams.MATCH_PARENT, folderHeight(context), true);
        // Kept by reference; the adapter reads it on every bind and count.
        this.folders = folders;
        // Together with focusable, a touch outside dismisses the popup.
        setOutsideTouchable(true);
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_photo_folder);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new FolderAdapter());
    }

    private static int folderHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // This is 60% of the full screen height, rounded down: a 2340 px screen gives 1404.
        return (int) (metrics.heightPixels * 0.6f);
    }

    public void setOnFolderSelectListener(FolderSelectListener folderSelectListener) {
        this.folderSelectListener = folderSelectListener;
    }

    public interface FolderSelectListener {
        void onFolderSelected(FolderBean folderBean);
    }

    class FolderAdapter extends RecyclerView.Adapter<FolderHolder> {
        @NonNull
        @Override
        public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_folder, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final FolderHolder holder, int position) {
            final FolderBean folder = folders.get(position);
            holder.nameView.setText(folder.getName());
            // Appending "" turns the count into a String; setText with a bare int would look it up
            // as a resource id.
            holder.countView.setText(folder.getCount() + "");
            if (folder.getFirstImgPath() != null) {
                Glide.with(holder.coverView).load(new File(folder.getFirstImgPath())).into(holder.coverView);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before a listener is set do nothing.
                    if (folderSelectListener != null) {
                        folderSelectListener.onFolderSelected(folder);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return folders == null ? 0 : folders.size();
        }
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final ImageView coverView;
        final TextView nameView;
        final TextView countView;

        FolderHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_folder_cover);
            nameView = itemView.findViewById(R.id.tv_folder_name);
            countView = itemView.findViewById(R.id.tv_folder_count);
        }
    }
}
