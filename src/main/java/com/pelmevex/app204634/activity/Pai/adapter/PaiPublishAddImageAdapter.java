/*
 * Shows the photos or videos chosen for a post as a grid of square tiles, with an add tile at the
 * end while fewer than maxCount files are chosen. Each photo tile tracks its FileEntity's upload
 * state through a listener set at bind time. It can be deleted, which also drops its upload task
 * from publishTask, or opened in a preview screen whose result prunes the list, and drag moves
 * reorder it. The files list is mutated in place, so adapter positions and indexes in files must
 * stay aligned.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.explosion.ExplosionField;
import com.pelmevex.app204634.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app204634.entity.pai.PaiPublishTask;
import com.pelmevex.app204634.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app204634.newforum.callback.GetDataListener;
import com.pelmevex.app204634.wedgit.ScreenUtils;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.wedgit.custom.JsReplyProgressBar;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;

import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class PaiPublishAddImageAdapter extends RecyclerView.Adapter<PaiPublishAddImageAdapter.ViewHolder>
        implements ChooseImageTouchCallback.ItemTouchAdapter {
    public static final int itemTypeAdd = 1;
    public static final int itemTypePhoto = 2;
    /**
     * Upper limit of chosen files; once files reaches it the add tile disappears.
     */
    public int maxCount = 9;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolder.this, itemView);
        }

        @BindView(R.id.sdv_photo)
        ImageView sdv_photo;
        @BindView(R.id.sdv_del)
        ImageView sdv_del;
        @BindView(R.id.imv_center)
        ImageView imv_center;
        @BindView(R.id.progressBar)
        JsReplyProgressBar progressBar;
    }

    public List<FileEntity> files;

    /**
     * Tile edge in pixels, fixed at construction from the screen width.
     */
    public int itemSize;
    public NoDoubleClickListener addClickListener;
    public LayoutInflater inflater;
    public Context context;
    public ExplosionField explosionField;
    public PaiPublishTask publishTask;
    /**
     * Cleared while a delete animation runs, so a second delete cannot remove another entry before
     * the list is refreshed.
     */
    public boolean canDelete = true;

    public PaiPublishAddImageAdapter(Context context, List<FileEntity> files, PaiPublishTask publishTask) {
        this.files = files;
        this.context = context;
        this.publishTask = publishTask;
        // Four tiles per row after 50dp of margins: on a 1080px screen at density 3, (1080 - 150)
        // / 4 = 232 by integer division.
        this.itemSize = (ScreenUtils.getInstance(context).getScreenWidth() - DensityUtil.dp2px(context, 50.0f)) / 4;
        inflater = LayoutInflater.from(context);
        this.explosionField = new ExplosionField(context);
    }

    @Override
    public int getItemCount() {
        // With 3 files this gives 4 items, the last being the add tile; with 9 files (maxCount) it
        // gives 9 and there is no add tile.
        if (files.size() < maxCount) {
            return files.size() + 1;
        } else {
            return files.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The only position past the photos is files.size(), which exists only while getItemCount
        // added the extra tile.
        if (position == files.size()) {
            return itemTypeAdd;
        }
        return itemTypePhoto;
    }

    public final boolean isShowAddItem(int position) {
        int size = files.size() == 0 ? 0 : files.size();
        return position == size;
    }

    public NoDoubleClickListener getAddClickListener() {
        return addClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The cast requires sdv_photo's parent in item_photo_nine to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.sdv_photo.getLayoutParams();
        layoutParams.height = layoutParams.width = itemSize;
        holder.sdv_photo.setLayoutParams(layoutParams);
        // Holders are recycled, so the centre icon is reset here and shown again only by
        // updateUploadState.
        holder.imv_center.setVisibility(View.GONE);

        if (getItemViewType(position) == itemTypeAdd) {
            //添加
            QfImage.INSTANCE.loadResource(holder.sdv_photo, R.mipmap.ic_photoboard_add_press);
            holder.sdv_del.setVisibility(View.GONE);
            holder.sdv_photo.setOnClickListener(addClickListener);
        } else {
            final FileEntity entity = files.get(holder.getAdapterPosition());
            holder.sdv_del.setVisibility(View.VISIBLE);
            String url = entity.getPath();
            LogUtils.d("当前url为" + url);
            QfImage.INSTANCE.loadPath(holder.sdv_photo, url);
            holder.sdv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!canDelete) {
                        return;
                    }
                    //删除任务
                    if (publishTask != null) {
                        // The task is removed before files.remove because its entry is looked up
                        // by the same position.
                        publishTask.removeUploadTask(files.get(holder.getAdapterPosition()));
                    }
                    view.setVisibility(View.INVISIBLE);
                    explosionField.explode(holder.sdv_photo);
                    canDelete = false;
                    files.remove(holder.getAdapterPosition());
                    //延迟刷新列表
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            canDelete = true;
                        }
                    }, 490L);
                }
            });

            // Listener is attached on every bind, so upload events drive whichever holder last
            // bound this entity.
            entity.setUploadListener(new FileEntity.UploadListener() {
                @Override
                public void onProgressUpdate(double progress) {
                    updateUploadState(holder, entity);
                    holder.progressBar.setMProgress(100);
                    // Progress arrives as a fraction scaled to an int percent against the 100 set
                    // just above: 0.456 becomes 45.
                    holder.progressBar.setProgress((int) (progress * 100));
                }

                @Override
                public void onUploadStateChange(FileEntity entity) {
                    updateUploadState(holder, entity);
                }
            });
            updateUploadState(holder, entity);

            holder.sdv_photo.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    int position = holder.getAdapterPosition();
                    ArrayList<String> paths = new ArrayList<>();
                    for (FileEntity file : files) {
                        paths.add(file.getPath());
                    }
                    // paths is built in files order, so the tapped adapter position indexes the
                    // same photo in the preview.
                    SeeSelectedPhotoActivity.navToActivity(context, paths, position, new GetDataListener<ArrayList<String>>() {
                        @Override
                        public void getData(ArrayList<String> left) {
                            // left is what the preview screen kept; the files deleted there are
                            // removed here.
                            for (int data = files.size() - 1; data >= 0; data--) {
                                // The loop runs from the end so that files.remove(data) never
                                // shifts an entry not yet checked.
                                if (left.contains(files.get(data).getPath())) {
                                    continue;
                                }
                                if (publishTask != null) {
                                    publishTask.removeUploadTask(files.get(data));
                                }
                                files.remove(data);
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }

    public final void updateUploadState(@NonNull ViewHolder holder, final FileEntity entity) {
        // State 1 shows the progress bar, 2 and 4 hide it, and 3 shows a retry icon; any other
        // value only makes the centre icon unclickable and keeps the visibility set in
        // onBindViewHolder.
        int state = entity.getUploadState();
        switch (state) {
            case 1:
                // 上传中
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.imv_center.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                holder.imv_center.setClickable(false);
                holder.progressBar.setVisibility(View.GONE);
                // Only type 2 entries get the play overlay once finished; others show no centre
                // icon.
                if (entity.getType() == 2) {
                    // 视频
                    holder.imv_center.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    holder.imv_center.setVisibility(View.VISIBLE);
                } else {
                    holder.imv_center.setVisibility(View.GONE);
                }
                break;
            case 3:
                // 上传失败
                holder.imv_center.setImageResource(R.mipmap.ic_js_attach_resend);
                holder.imv_center.setVisibility(View.VISIBLE);
                holder.imv_center.setClickable(true);
                holder.imv_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //刷新任务
                        publishTask.restartTask(entity);
                    }
                });
                holder.progressBar.setVisibility(View.GONE);
                break;
            default:
                holder.imv_center.setClickable(false);
                break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder decides what the tile shows.
        View view = inflater.inflate(R.layout.item_photo_nine, parent, false);
        return new ViewHolder(view);
    }

    public void setAddClickListener(NoDoubleClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    @Override
    public void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder viewHolder) {
        // Adjacent swaps shift the items in between: moving 0 to 2 swaps (0,1) then (1,2), so
        // A,B,C becomes B,C,A.
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++) {
                Collections.swap(files, i, i + 1);
            }
        } else {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(files, i, i - 1);
            }
        }
        notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onSwiped(int position) {
        files.remove(position);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {
    }

    public void updateData(List<FileEntity> list) {
        // The adapter now holds and mutates the new list, not the one passed to the constructor.
        this.files = list;
        notifyDataSetChanged();
    }

}
