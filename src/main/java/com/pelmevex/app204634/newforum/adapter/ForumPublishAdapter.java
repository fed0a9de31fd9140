/*
 * The header, if set, takes adapter position 0, so every item index is shifted by headerCount()
 * when reading, binding and moving. Text-image rows hold an EditText and an image strip. Other
 * rows show summaryOf and remove their item when deleted. Text rows write their text back into the
 * item as it changes and record themselves in focusedItem and focusedEditText. insertText and the
 * add methods then write into that field. onMove swaps entries during a drag so the list order
 * matches what is shown.
 */
package com.pelmevex.app204634.newforum.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app204634.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.pelmevex.app204634.newforum.entity.ForumItemType;
import com.pelmevex.app204634.newforum.widget.ChooseImagesWithDragRecycleView;

import java.util.Collections;
import java.util.List;

/**
 * Body of the post editor: a pinned header (title, type), then the post items. Text-image items
 * are edited in place; other items (attachment, vote, goods, address, activity) show a one-line
 * summary with a delete button. Emoji, topics and @ users go into the text item last focused.
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PostItemTouchCallback.ItemTouchAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TEXT_IMAGE = 1;
    private static final int TYPE_OTHER = 2;

    /**
     * The caller's list itself, not a copy, so deletions and drags change it directly.
     */
    public List<ForumItemEntity> items;
    public RecyclerView recyclerView;
    public View headerView;
    public ForumItemEntity focusedItem;
    /**
     * Null until a text row has been bound or focused; insertText does nothing while it is null.
     */
    public EditText focusedEditText;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        // A full refresh, because adding the header shifts every item position by one.
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header and item i sits at position i + 1.
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return items.get(position - headerCount()).type == ForumItemType.TEXTIMAGE ? TYPE_TEXT_IMAGE : TYPE_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Wraps the single header view; onBindViewHolder leaves it untouched.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TEXT_IMAGE) {
            return new TextImageHolder(inflater.inflate(R.layout.item_forum_publish_text_image, parent, false));
        }
        return new OtherHolder(inflater.inflate(R.layout.item_forum_publish_other, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headerCount()) {
            return;
        }
        final ForumItemEntity item = items.get(position - headerCount());
        if (holder instanceof TextImageHolder) {
            final TextImageHolder textHolder = (TextImageHolder) holder;
            textHolder.bind(item);
            // The image strip is rebuilt from the item on every bind.
            textHolder.images.dealWithData(item, 0);
        } else {
            OtherHolder otherHolder = (OtherHolder) holder;
            otherHolder.tvItem.setText(summaryOf(item));
            // The listener captures this bind's item, so delete removes exactly that entry even if
            // positions have since shifted.
            otherHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    items.remove(item);
                    notifyDataSetChanged();
                }
            });
        }
    }

    private String summaryOf(ForumItemEntity item) {
        // Falls back from title to content, and then to an empty string.
        String title = item.title != null ? item.title : (item.content != null ? item.content : "");
        switch (item.type) {
            case ForumItemType.FUJIAN:
                // Attachments prefer reName; for example, a file with reName "a.pdf" shows
                // 附件：a.pdf. A null or empty reName shows the title instead.
                return "附件：" + (item.reName == null || item.reName.isEmpty() ? title : item.reName);
            case ForumItemType.TOUPIAO:
                return "投票：" + title;
            case ForumItemType.PRODUCT:
                return "商品：" + title;
            case ForumItemType.ADDRESS:
                return "位置：" + title;
            // Types without a case show the bare text with no prefix.
            default:
                return title;
        }
    }

    private void insertText(String text) {
        if (focusedEditText == null) {
            return;
        }
        // getSelectionStart returns -1 when the field has no cursor, so that value is clamped to
        // the start of the text.
        int start = Math.max(focusedEditText.getSelectionStart(), 0);
        // Inserts at the cursor position without replacing any selected range.
        focusedEditText.getText().insert(start, text);
    }

    public void addEmojicon(Emojicon emojicon) {
        insertText(emojicon.getEmojiStr());
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        insertText("#" + topic.getTitle() + "#");
    }

    public void addAtPerson(ContactsDetailEntity contact) {
        // Each user id is stored once per item, however often the user is mentioned, but the @name
        // text is inserted every time.
        if (focusedItem != null && !focusedItem.at_uid.contains(contact.getUser_id())) {
            focusedItem.at_uid.add(contact.getUser_id());
        }
        insertText("@" + contact.getNickname() + " ");
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder) {
        // Adapter positions include the header, so both are shifted by headerCount() before the
        // entries are swapped.
        Collections.swap(items, fromPosition - headerCount(), toPosition - headerCount());
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    public class TextImageHolder extends RecyclerView.ViewHolder {
        public EditText etContent;
        public ChooseImagesWithDragRecycleView images;
        /**
         * The entity currently shown; the text watcher and the focus listener write to it.
         */
        private ForumItemEntity item;

        public TextImageHolder(View itemView) {
            super(itemView);
            etContent = itemView.findViewById(R.id.et_content);
            images = itemView.findViewById(R.id.choose_images);
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        // Keeps the entity in step with every keystroke, so items always holds the
                        // typed text without reading the views.
                        item.content = s.toString();
                    }
                }
            });
            etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && item != null) {
                        // Only gaining focus moves the insert target. Losing focus leaves it in
                        // place, so inserts still go to the last focused field.
                        focusedItem = item;
                        focusedEditText = etContent;
                    }
                    if (item != null) {
                        // isFoucs follows focus both ways, unlike focusedItem.
                        item.isFoucs = hasFocus;
                    }
                }
            });
        }

        void bind(ForumItemEntity entity) {
            // Detaches the old item first, so the watcher does not copy the new text into the
            // previous entity during setText.
            item = null;
            etContent.setText(entity.content);
            item = entity;
            // Binding claims the insert target only when there is none yet or this holder already
            // owns it. So the first bound row becomes the default target before any tap, and a
            // recycled owner moves the target to its new item.
            if (focusedEditText == null || focusedEditText == etContent) {
                focusedItem = entity;
                focusedEditText = etContent;
            }
        }
    }

    public static class OtherHolder extends RecyclerView.ViewHolder {
        public TextView tvItem;
        public ImageView ivDelete;

        public OtherHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
