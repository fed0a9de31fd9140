/*
 * Drives the reply editor, a list of blocks that each hold an entity's text and a three-column
 * grid of its images. The adapter edits the caller's list in place: typing stores the text and
 * recomputes atContent, insertAtUser splices a mention into the focused block, and the image grid
 * adds or removes ForumQiNiuKeyEntity items. Focus changes and the first block's EditText are
 * posted on the app bus as ForumEvent, while picked videos go to the handler for compression.
 * ensureAddTile runs after each image change so a block shows its add tile while it has room.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.miterix.imageloader.ImageLoader;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.PostPublicActivity;
import com.pelmevex.app204634.activity.photo.PhotoActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.event.ForumEvent;
import com.pelmevex.app204634.util.ConfigUtils;
import com.pelmevex.app204634.wedgit.PasteEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.setting.AppSettings;

/**
 * The image-text blocks of the reply editor: a text field each, with its own images below it.
 * "add" in a block's image list is the add-photo tile. Mentions are kept per block and written
 * into atContent as [qf_at=uid]name[/qf_at].
 */
public class AddImgTextAdapter extends RecyclerView.Adapter<AddImgTextAdapter.ItemViewHolder> {
    public Context context;
    /**
     * list is the caller's list, kept by reference; addItem and every edit change it in place.
     */
    public List<AddImgTextEntity> list;
    public int type;
    /**
     * handler receives the MSG_COMPRESS_ING messages built in refreshImages.
     */
    public Handler handler;
    public boolean loadAll;
    /**
     * focusedPosition is the block that last gained focus and starts at 0; losing focus does not
     * change it, so insertAtUser writes into the last focused block.
     */
    public int focusedPosition;
    /**
     * mentions maps a block position to nickname and user id; a second mention of the same
     * nickname in a block replaces the id.
     */
    public Map<Integer, Map<String, Integer>> mentions = new HashMap<>();

    public AddImgTextAdapter(Context context, List<AddImgTextEntity> list, int type, Handler handler) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.handler = handler;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public PasteEditText et_content;
        public RecyclerView rv_images;
        /**
         * The holder keeps its own watcher so the next bind can detach it.
         */
        public TextWatcher watcher;

        public ItemViewHolder(View itemView) {
            super(itemView);
            et_content = itemView.findViewById(R.id.et_content);
            rv_images = itemView.findViewById(R.id.rv_images);
            rv_images.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_img_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final AddImgTextEntity entity = list.get(position);
        // Each bind makes sure the block has an image list and, if there is room, an add tile.
        ensureAddTile(entity);
        if (holder.watcher != null) {
            // Removing the old watcher keeps watchers from piling up on a recycled field and stops
            // setText below from firing it.
            holder.et_content.removeTextChangedListener(holder.watcher);
        }
        if (!TextUtils.isEmpty(entity.getHintName())) {
            holder.et_content.setHint(entity.getHintName());
        }
        holder.et_content.setText(entity.getInputContent() == null ? "" : entity.getInputContent());
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not fixed at bind time, so it stays
                // right after blocks are inserted; NO_POSITION during a layout change skips the
                // update.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    list.get(index).setInputContent(s.toString());
                    updateAtContent(index);
                }
            }
        };
        holder.et_content.addTextChangedListener(holder.watcher);
        holder.et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only gaining focus moves focusedPosition; the event below is posted on both
                    // gain and loss.
                    focusedPosition = holder.getAdapterPosition();
                }
                ForumEvent event = new ForumEvent("type_focus", null);
                event.setPosition(holder.getAdapterPosition());
                event.setEditText(holder.et_content);
                event.setFocused(hasFocus);
                MyApplication.getBus().post(event);
            }
        });
        // Every time block 0 is bound, its EditText is posted as TYPE_FIRST_ITEM.
        if (position == 0) {
            ForumEvent event = new ForumEvent("TYPE_FIRST_ITEM", null);
            event.setEditText(holder.et_content);
            MyApplication.getBus().post(event);
        }
        // A new ImageAdapter on each bind points the grid at this block's entity and holder.
        holder.rv_images.setAdapter(new ImageAdapter(entity, holder));
    }

    /**
     * Math.min keeps an empty list at 0 items whether or not loadAll is set.
     */
    @Override
    public int getItemCount() {
        // Until everything is to be shown only the first (text) block is listed.
        return loadAll ? list.size() : Math.min(1, list.size());
    }

    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
        notifyDataSetChanged();
    }

    public void addItem(AddImgTextEntity entity) {
        list.add(entity);
        // Only the new last item is announced, so existing blocks are not rebound.
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Puts "@name " into the focused block at the given cursor position and remembers the uid.
     */
    public void insertAtUser(String nickname, int userId, int position) {
        // A pick is ignored when focusedPosition lies outside the list.
        if (focusedPosition < 0 || focusedPosition >= list.size()) {
            return;
        }
        AddImgTextEntity entity = list.get(focusedPosition);
        String text = entity.getInputContent() == null ? "" : entity.getInputContent();
        // The cursor is clamped to the text: with text "hi", position 5 gives at = 2 and "hi@Tom
        // ", and -1 inserts at the start.
        int at = Math.max(0, Math.min(position, text.length()));
        entity.setInputContent(text.substring(0, at) + "@" + nickname + " " + text.substring(at));
        Map<String, Integer> users = mentions.get(focusedPosition);
        if (users == null) {
            users = new HashMap<>();
            mentions.put(focusedPosition, users);
        }
        // The trailing space in "@name " is what updateAtContent searches for.
        users.put(nickname, userId);
        updateAtContent(focusedPosition);
    }

    /**
     * After a pick: a new video of the block goes to the page for compression first.
     */
    public void refreshImages(int position) {
        List<ForumQiNiuKeyEntity> urls = list.get(position).getImagePath();
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i).getUrl();
            // Only type 1 URLs ending in .mp4 are sent for compression; URLs ending in comp.mp4
            // are left out.
            if (urls.get(i).getType() == 1 && url.endsWith(".mp4") && !url.endsWith("comp.mp4")) {
                Message message = new Message();
                message.what = PostPublicActivity.MSG_COMPRESS_ING;
                Bundle bundle = new Bundle();
                bundle.putString("video_path", url.startsWith("file://") ? url : "file://" + url);
                bundle.putInt("ADD_POSITION", position);
                bundle.putBoolean("IS_DELETE", false);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }
        // After the pick the add tile is checked and the block is rebound, which also gives it a
        // new ImageAdapter.
        ensureAddTile(list.get(position));
        notifyItemChanged(position);
    }

    /**
     * atContent is the block's text with each remembered "@name " in tag form; empty when the
     * text holds no mention any more.
     */
    public final void updateAtContent(int position) {
        AddImgTextEntity entity = list.get(position);
        Map<String, Integer> users = mentions.get(position);
        // For example, text "hi @Tom ok" with {Tom=5} gives "hi [qf_at=5]Tom[/qf_at] ok"; "@Tom"
        // at the very end, with no space after it, is not matched.
        String text = entity.getInputContent() == null ? "" : entity.getInputContent();
        String atContent = text;
        boolean found = false;
        if (users != null) {
            for (Map.Entry<String, Integer> user : users.entrySet()) {
                String mention = "@" + user.getKey() + " ";
                if (atContent.contains(mention)) {
                    atContent = atContent.replace(mention, "[qf_at=" + user.getValue() + "]" + user.getKey() + "[/qf_at] ");
                    found = true;
                }
            }
        }
        // found stays false when the text holds none of the remembered mentions, and atContent
        // then becomes "".
        entity.setAtContent(found ? atContent : "");
    }

    public final void ensureAddTile(AddImgTextEntity entity) {
        if (entity.getImagePath() == null) {
            entity.setImagePath(new ArrayList<ForumQiNiuKeyEntity>());
        }
        List<ForumQiNiuKeyEntity> urls = entity.getImagePath();
        for (int i = 0; i < urls.size(); i++) {
            // A block never gets a second add tile.
            if ("add".equals(urls.get(i).getUrl())) {
                return;
            }
        }
        // The tile is added only while the list, images included, is shorter than getBbsUploadNum:
        // with a limit of 9, eight images get a tile as the ninth cell and nine images get none.
        if (urls.size() < AppSettings.getInstance().getBbsUploadNum()) {
            ForumQiNiuKeyEntity add = new ForumQiNiuKeyEntity();
            add.setUrl("add");
            urls.add(add);
        }
    }

    /**
     * The images of one block; the add tile opens the picker with this block's images selected.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
        public AddImgTextEntity entity;
        public ItemViewHolder parent;

        public ImageAdapter(AddImgTextEntity entity, ItemViewHolder parent) {
            this.entity = entity;
            this.parent = parent;
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            public SimpleDraweeView image;
            public SimpleDraweeView icon_pic_del;

            public ImageHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.item_image);
                icon_pic_del = itemView.findViewById(R.id.icon_pic_del);
            }
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_forum_publish_recyclerview, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            final ForumQiNiuKeyEntity item = entity.getImagePath().get(position);
            if ("add".equals(item.getUrl())) {
                holder.image.setActualImageResource(R.mipmap.add_beauty_pic);
                holder.icon_pic_del.setVisibility(View.GONE);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int block = parent.getAdapterPosition();
                        // The app-wide selection is cleared and refilled with only this block's
                        // real image URLs before the picker starts.
                        MyApplication.getmSeletedImg().clear();
                        for (ForumQiNiuKeyEntity selected : entity.getImagePath()) {
                            if (!"add".equals(selected.getUrl())) {
                                MyApplication.getmSeletedImg().add(selected.getUrl());
                            }
                        }
                        Intent intent = new Intent(context, PhotoActivity.class);
                        intent.putExtra("SHOW_VIDEO", ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.FORUM));
                        // ADD_POSITION carries the block's position at click time, so the picked
                        // result can be matched to this block.
                        intent.putExtra("ADD_POSITION", block);
                        ((Activity) context).startActivityForResult(intent, PostPublicActivity.REQUEST_CODE_ADD_PHOTO);
                    }
                });
            } else {
                holder.icon_pic_del.setVisibility(View.VISIBLE);
                ImageLoader.loadResize(holder.image, item.getUrl().startsWith("file://") ? item.getUrl() : UriUtil.LOCAL_FILE_SCHEME + "://" + item.getUrl(), 200, 200);
                // A recycled holder may still carry the add tile's click listener, so it is
                // cleared here.
                holder.image.setOnClickListener(null);
                holder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting removes the item from the block and its URL from the app-wide
                        // image list; ensureAddTile may then bring the add tile back, and the
                        // whole grid is redrawn.
                        entity.getImagePath().remove(item);
                        MyApplication.getAllImageList().remove(item.getUrl());
                        ensureAddTile(entity);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return entity.getImagePath().size();
        }
    }
}
