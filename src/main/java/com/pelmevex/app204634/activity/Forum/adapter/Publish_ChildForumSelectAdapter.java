/*
 * Shows the child forums of the chosen parent forum in the picker's right list, and reports taps
 * back to the screen that owns it. Picking a row goes straight to OnSelectForumListener. Follow
 * changes and "load more" are sent as Message objects to the Handler given in the constructor. The
 * footer row exists only while showExtra is 1, and its Button is kept in loadMoreButton so a
 * caller can reach it after it has been bound. Callers fill the list with clear and addData, and
 * every change calls notifyDataSetChanged.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.forum.ResultAllForumEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.quadalio.qfimage.QfImage;

import app.api.ForumApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Right pane of the forum picker: the child forums of the selected parent, with a follow button
 * each and, while showExtra is 1, a "load more" button as the last row.
 */
public class Publish_ChildForumSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FORUM = 0;
    private static final int TYPE_FOOTER = 1;

    public Context context;
    public Handler handler;
    public List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforums = new ArrayList<>();
    /**
     * Only the value 1 adds the footer row; any other value hides it.
     */
    public int showExtra;
    public OnSelectForumListener onSelectForumListener;
    /**
     * Set each time the footer is bound, so it is null until the footer row has been shown at
     * least once.
     */
    public Button loadMoreButton;

    public interface OnSelectForumListener {
        void onSelect(String fid, String fname, int threadTypes, ThemeTypeEntity themeTypeEntity);
    }

    public interface LoadMoreButtonCallback {
        void onButton(Button button);
    }

    public Publish_ChildForumSelectAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setOnSelectForumListener(OnSelectForumListener onSelectForumListener) {
        this.onSelectForumListener = onSelectForumListener;
    }

    /**
     * The callback runs only if the footer has already been bound. Otherwise it is neither called
     * nor stored, so calling this before the first bind has no effect.
     */
    public void setLoadMoreButtonCallback(LoadMoreButtonCallback callback) {
        if (loadMoreButton != null) {
            callback.onButton(loadMoreButton);
        }
    }

    public void setShowExtra(int showExtra) {
        this.showExtra = showExtra;
        notifyDataSetChanged();
    }

    public void clear() {
        subforums.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows; call clear first to replace them.
     */
    public void addData(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> list) {
        subforums.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 5 subforums with showExtra 1 gives 6 rows, and position 5 is the footer.
        return subforums.size() + (showExtra == 1 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < subforums.size() ? TYPE_FORUM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_child_forum_footer, parent, false));
        }
        return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_child_forum, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            // The reference is refreshed on every bind, so it always points at the button
            // currently on screen.
            loadMoreButton = ((FooterViewHolder) holder).btn_load_more;
            loadMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message carries only the event code; the screen that receives it decides
                    // what to load next.
                    Message message = new Message();
                    message.what = ForumPublishSelectActivity.EVENT_LOAD_MORE_FORUM;
                    handler.sendMessage(message);
                }
            });
            return;
        }
        final ChildViewHolder childHolder = (ChildViewHolder) holder;
        final ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity forum = subforums.get(position);
        childHolder.tv_name.setText(forum.getName());
        childHolder.tv_favors.setText(forum.getFavors() + "人关注");
        QfImage.INSTANCE.loadImage(childHolder.iv_logo, forum.getLogo());
        bindFollow(childHolder.tv_follow, forum.getIsfavor());
        childHolder.tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to LoginActivity and no request is made.
                if (!UserDataUtils.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // Asks for the opposite of the current state: isfavor 1 sends 0, and any other
                // value sends 1.
                final int isFollow = forum.getIsfavor() == 1 ? 0 : 1;
                // Disabled so repeated taps cannot send overlapping requests; onAfter turns it
                // back on whether the call succeeds or fails.
                childHolder.tv_follow.setEnabled(false);
                RetrofitUtils.getInstance().create(ForumApi.class).collectForum(forum.getFid(), isFollow).enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {
                        childHolder.tv_follow.setEnabled(true);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                        Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> response, int ret) {
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        // The entity is updated so a later rebind shows the new state and the next
                        // tap toggles from it.
                        forum.setIsfavor(isFollow);
                        bindFollow(childHolder.tv_follow, isFollow);
                        Message message = new Message();
                        message.what = ForumPublishSelectActivity.EVENT_FOLLOW_CHILD_FORUM;
                        // arg1 is the position captured when the row was bound, and arg2 is the
                        // new follow state (0 or 1).
                        message.arg1 = position;
                        message.arg2 = isFollow;
                        handler.sendMessage(message);
                    }
                });
            }
        });
        childHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectForumListener != null) {
                    // getIs_sort is passed as the threadTypes argument and getType as the theme
                    // type entity.
                    onSelectForumListener.onSelect(forum.getFid(), forum.getName(), forum.getIs_sort(), forum.getType());
                }
            }
        });
    }

    /**
     * isFavor 1 shows the followed label in grey; any other value shows the follow label in the
     * skin's main color.
     */
    private void bindFollow(TextView tv_follow, int isFavor) {
        if (isFavor == 1) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_follow.setText("关注");
            tv_follow.setTextColor(ContextCompat.getColor(context, R.color.qf_skin_color_main));
        }
    }

    /**
     * The child views are looked up once when the holder is created, so binding only sets their
     * values.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_logo;
        public TextView tv_name;
        public TextView tv_favors;
        public TextView tv_follow;

        public ChildViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_favors = itemView.findViewById(R.id.tv_favors);
            tv_follow = itemView.findViewById(R.id.tv_follow);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public Button btn_load_more;

        public FooterViewHolder(View itemView) {
            super(itemView);
            btn_load_more = itemView.findViewById(R.id.btn_load_more);
        }
    }
}
