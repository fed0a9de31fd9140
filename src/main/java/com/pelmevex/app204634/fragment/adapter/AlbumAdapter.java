/*
 * Lists a user's photo albums, one row per album with its date and attachments, always followed by
 * a single footer row. Albums arrive through setAlbums, which replaces them, or appendAlbums,
 * which adds to them; footerState and footerMessage decide what the footer shows. Tapping a photo
 * copies every loaded album into PhotoSeeAndSaveActivity's static photoList and opens it at that
 * photo's index counted across all albums. The retry and load-more footer views both call the
 * listener's onRetry.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.wedgit.listener.OnAlbumClickListener;


import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app204634.wedgit.AlbumLayout.AlbumLayout;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.pai.UserAlbumEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter {
    public static int ITEM_TYPE_CONTENT = 0;
    public static int ITEM_TYPE_FOOTER = 1;
    /**
     * Footer mode: 0 hides everything, 1 shows the progress bar, 2 shows "no more" or the
     * permission message, 3 shows retry, 4 shows load-more. It starts at 1, so a new list shows
     * the spinner.
     */
    public int footerState = 1;
    public List<UserAlbumEntity.DataEntity> albums = new ArrayList<>();
    public Context context;
    /**
     * When non-empty and footerState is 2, this text replaces the "no more" view.
     */
    public String footerMessage;
    /**
     * Passed to the photo viewer as the "uid" extra.
     */
    public int uid;
    /**
     * Receives footer retry and load-more taps; may be null, in which case taps do nothing.
     */
    public AlbumCallbacks.OnAlbumActionListener listener;

    public AlbumAdapter(Context context, int uid) {
        this.context = context;
        this.uid = uid;
    }

    @Override
    public int getItemCount() {
        // The footer adds one row, so an empty list still has a count of 1.
        return albums.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, e.g. 3 albums give a count of 4 and position 3 is
        // the footer.
        if (position + 1 == getItemCount()) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    public void appendAlbums(List<UserAlbumEntity.DataEntity> albums) {
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    public void setListener(AlbumCallbacks.OnAlbumActionListener listener) {
        this.listener = listener;
    }

    /**
     * Sends no change notification, so the screen updates only after a later notify such as
     * setFooterState or setAlbums.
     */
    public void clearAlbums() {
        if(albums!=null){
            albums.clear();
        }
    }

    /**
     * Returns the side_id of the last attachment in the last album, or 0 when there are no albums
     * or that album has no attachments.
     */
    public int getLastSideId() {
        int size = albums.size();
        int sideId = 0;
        if (albums.size() > 0) {
            if (albums.get(size - 1).getAttaches().size() > 0) {
                List<AttachesEntity> tmpAttaches = albums.get(size - 1).getAttaches();
                if (tmpAttaches.size() > 0) {
                    sideId = tmpAttaches.get(tmpAttaches.size() - 1).getSide_id();
                }
            }
        }
        return sideId;
    }


    public void setFooterMessage(String message) {
        this.footerMessage = message;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == ITEM_TYPE_FOOTER) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The label is set again on every bind because recycled footer views may be reused.
            footerViewHolder.loadMoreView.setText("加载更多");

            switch (footerState) {
                case 0:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.retryView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryView.setVisibility(View.GONE);
                    // With a footerMessage the permission layout shows it; without one the plain
                    // "no more" view is shown.
                    if (!StringUtils.isEmpty(footerMessage)) {
                        footerViewHolder.permissionLayout.setVisibility(View.VISIBLE);
                        footerViewHolder.messageView.setText(footerMessage);
                        footerViewHolder.noMoreView.setVisibility(View.GONE);
                    } else {
                        footerViewHolder.permissionLayout.setVisibility(View.GONE);
                        footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryView.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                case 4:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.permissionLayout.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Both click listeners are set on each bind and read listener when clicked, so a
            // listener set later still gets the taps.
            footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });

            footerViewHolder.loadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });

        } else {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            // Safe to index albums directly, because the footer position was handled above and
            // every other position is below albums.size().
            UserAlbumEntity.DataEntity dataEntity = albums.get(position);
            albumViewHolder.dateView.setText(dataEntity.getDateline());
            albumViewHolder.albumLayout.setAttaches(dataEntity.getAttaches());
            albumViewHolder.albumLayout.setOnAlbumClickListener(new OnAlbumClickListener() {
                @Override
                public void onAlbumClick(int index) {
                    Intent goP = new Intent(context, PhotoSeeAndSaveActivity.class);
                    // photoList is static and shared, so it is cleared first and then filled with
                    // every loaded album, not only the tapped one.
                    PhotoSeeAndSaveActivity.photoList.clear();
                    PhotoSeeAndSaveActivity.photoList.addAll(albums);
                    goP.putExtra("uid",uid);
                    goP.putExtra("fromalbum", true);
                    // Counts the photos in all albums before this row and adds the tapped index.
                    // For example, if albums 0 and 1 hold 3 and 2 photos, tapping index 1 in album
                    // 2 gives 3+2+1 = 6.
                    int ii=0;
                    for (int j = 0; j <position ; j++) {
                        ii+=albums.get(j).getAttaches().size();
                    }
                    goP.putExtra("position",ii+ index);
                    context.startActivity(goP);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The footer and album rows use different layouts, item_footer and item_person_album.
        if (viewType == ITEM_TYPE_FOOTER) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false);
            return new FooterViewHolder(footerView);
        } else {
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_person_album, viewGroup, false);
            return new AlbumViewHolder(contentView);
        }
    }

    /**
     * Replaces the whole list, unlike appendAlbums, and redraws every row.
     */
    public void setAlbums(List<UserAlbumEntity.DataEntity> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    /**
     * Redraws the whole list even though only the footer depends on the state.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreView;
        public TextView retryView;
        public ProgressBar progressBar;
        public TextView loadMoreView;
        public RelativeLayout permissionLayout;
        public TextView messageView;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            permissionLayout = (RelativeLayout) itemView.findViewById(R.id.ll_permission_msg);
            messageView = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * An inner, non-static class; it looks up its views once, when it is created.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public AlbumLayout albumLayout;
        public View root;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            bindViews();
        }

        public final void bindViews() {
            dateView = (TextView) root.findViewById(R.id.tv_date);
            albumLayout = (AlbumLayout) root.findViewById(R.id.albumLayout);
        }
    }

    /**
     * A single callback with no arguments, separate from the AlbumCallbacks listener this adapter
     * calls.
     */
    public interface OnAlbumActionListener {
        void onAction();
    }
}
