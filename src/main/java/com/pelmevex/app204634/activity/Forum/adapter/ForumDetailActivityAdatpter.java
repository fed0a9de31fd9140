/*
 * Shows the top of a forum detail screen as a RecyclerView. A head row holds the logo, name, favor
 * count, description and a favorite toggle, and a second row with a horizontal moderator list
 * appears only when masters is non-empty. The item count and view types both come from whether
 * masters is empty, and appendModerators and clearData send the matching change notifications. The
 * favorite button sends users who are not logged in to LoginActivity. Otherwise it asks
 * ForumFavorApi to flip the favor state, shows the shared progress dialog from onBefore to
 * onAfter, and updates the model and button only on a successful reply.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.entity.forum.ForumResultEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.quadalio.qfimage.QfImage;
import com.pelmevex.app204634.api.ForumFavorApi;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailActivityAdatpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * 版主
     */
    public List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters = new ArrayList<>();
    /**
     * 活跃用户
     */
    public List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers = new ArrayList<>();

    public ForumResultEntity.ForumThreadEntity.ForumEntity forum;
    public LayoutInflater inflater;
    public ProgressDialog progressDialog;
    public ForumFavorApi<SimpleReplyEntity> favorRequest;
    /**
     * The constructor keeps the given lists themselves, not copies, so clearData and the append
     * methods change the caller's lists; those methods also expect the lists to be non-null.
     */
    public ForumDetailActivityAdatpter(Context context, List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers,
                                       List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters, ForumResultEntity.ForumThreadEntity.ForumEntity forum) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activeUsers = activeUsers;
        this.masters = masters;
        this.forum = forum;
        favorRequest = new ForumFavorApi<>();
        // One progress dialog is reused for every favorite request; its message is set again each
        // time in onBefore.
        progressDialog = new ProgressDialog(context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    public int getItemCount() {
        // The count is 2 when there are moderators and 1 otherwise; active users never get a row
        // of their own here.
        return masters != null && !masters.isEmpty() ? 2 : 1;
    }

    // 0: head, 1: moderators
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the head; position 1 is the moderator row only when masters has
        // entries, and any other case falls back to the head type.
        if (position == 0) {
            return 0;
        } else if (position == 1 && masters != null && !masters.isEmpty()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder head = (HeadViewHolder) holder;
            // The local copy is what the click listener below captures, so a tap acts on the forum
            // that was bound to this row.
            ForumResultEntity.ForumThreadEntity.ForumEntity forum = this.forum;
            if (forum != null) {
                QfImage.load(head.icon, forum.getLogo()+"", 100, 100);
                head.title.setText(forum.getName());
                head.focusNum.setText(context.getString(R.string.plat_collect_title) + "" + forum.getFavors());
                head.content.setText("" + forum.getDescrip());
                if (masters != null && !masters.isEmpty()) {
                    head.topLayout.setVisibility(View.VISIBLE);
                } else {
                    head.topLayout.setVisibility(View.GONE);
                }
                // An isfavor of 0 means not favored and shows the collect selector; any other
                // value shows the collected icon.
                if (forum.getIsfavor() == 0) {
                    head.collectButton.setBackgroundResource(R.drawable.selector_plat_collect);
                } else {
                    head.collectButton.setBackgroundResource(R.mipmap.icon_plat_has_collected);
                }
                head.collectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserDataUtils.getInstance().isLogin()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            // requestState is the target state: currently 0 asks for 1 (favor),
                            // anything else asks for 0. For example, isfavor 1 sends 0, and on
                            // success sets isfavor to 0 and restores the collect selector.
                            int requestState = forum.getIsfavor() == 0 ? 1 : 0;
                            favorRequest.favorForum(forum.getFid() + "", requestState, new ResultCallback<SimpleReplyEntity>() {
                                @Override
                                public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                                    super.onSuccess(simpleReplyEntity);
                                    // Only a ret of 0 changes the model and the button; any other
                                    // reply leaves both as they were.
                                    if (simpleReplyEntity.getRet() == 0) {
                                        if (requestState == 0) {
                                            forum.setIsfavor(0);
                                            head.collectButton.setBackgroundResource(R.drawable.selector_plat_collect);
                                        } else {
                                            forum.setIsfavor(1);
                                            head.collectButton.setBackgroundResource(R.mipmap.icon_plat_has_collected);
                                        }
                                    }
                                }

                                @Override
                                public void onAfter() {
                                    super.onAfter();
                                    // Closes the dialog that onBefore showed for this request.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onBefore(Request request) {
                                    super.onBefore(request);
                                    // The message is chosen from the target state: cancelling a
                                    // favorite when it is 0, adding one otherwise.
                                    if (requestState == 0) {
                                        progressDialog.setMessage("正在取消收藏...");
                                    } else {
                                        progressDialog.setMessage("正在收藏...");
                                    }
                                    progressDialog.show();
                                }
                            });
                        }
                    }
                });
            }
        } else if (holder instanceof ModeratorViewHolder) {
            ModeratorViewHolder moderator = (ModeratorViewHolder) holder;
            // 显示版主
            if (masters != null && !masters.isEmpty()) {
                // The moderators are copied into the row's own adapter, which fills its horizontal
                // list.
                moderator.adapter.setModerators(masters);
            }
        } else if (holder instanceof ActiveUserViewHolder) {
            ActiveUserViewHolder activeUser = (ActiveUserViewHolder) holder;
            // 显示活跃用户
            if (activeUsers != null && !activeUsers.isEmpty()) {
                activeUser.container.setVisibility(View.VISIBLE);
                activeUser.recycler.setVisibility(View.VISIBLE);
                activeUser.adapter.setActiveUsers(activeUsers);
            } else {
                activeUser.container.setVisibility(View.GONE);
                activeUser.recycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the head and type 1 the moderator row. getItemViewType only returns
        // these two, so the null fallback is never reached from this adapter's own types.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_forumdetail_activity_head, parent, false);
            return new HeadViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_forumdetail_activity, parent, false);
            ModeratorViewHolder holder = new ModeratorViewHolder(view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The moderator row scrolls horizontally inside the vertical list.
            holder.recycler.setLayoutManager(layoutManager);
            return holder;
        }
        return null;
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView icon;
        public TextView title;
        public TextView content;
        public TextView focusNum;
        public LinearLayout topLayout;//置顶窗
        public ImageButton collectButton;//收藏按钮

        public HeadViewHolder(View itemView) {
            super(itemView);
            LinearLayout head = (LinearLayout) itemView.findViewById(R.id.forumdetail_head);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.forumdetail_top_icon);
            title = (TextView) itemView.findViewById(R.id.forumdetail_title);
            focusNum = (TextView) itemView.findViewById(R.id.forumdetail_focusnum);
            itemView.findViewById(R.id.grayline);
            content = (TextView) itemView.findViewById(R.id.forumdetail_tv_content);
            itemView.findViewById(R.id.hardgrayline);
            // This layout is shown only while masters has entries.
            topLayout = (LinearLayout) itemView.findViewById(R.id.forum_zhiding);
            collectButton = (ImageButton) itemView.findViewById(R.id.btn_collect_plat);
        }
    }

    /**
     * This is an inner class because it needs the outer context to build its
     * ForumModeratorAdapter.
     */
    public class ModeratorViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycler;
        public ForumModeratorAdapter adapter;

        public ModeratorViewHolder(View itemView) {
            super(itemView);
            recycler = (RecyclerView) itemView.findViewById(R.id.recyclerview_moderator);
            adapter = new ForumModeratorAdapter(context);
            recycler.setAdapter(adapter);
        }
    }

    public class ActiveUserViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycler;
        public ForumActiveUserAdapter adapter;
        public LinearLayout container;

        protected ActiveUserViewHolder() {
            super(null);
        }
    }

    /**
     * The lists are emptied in place, so the count drops back to 1 (head only) and the whole list
     * is redrawn.
     */
    public void clearData() {
        masters.clear();
        activeUsers.clear();
        this.notifyDataSetChanged();
    }

    public void appendActiveUsers(List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> list) {
        this.activeUsers.addAll(list);
        // Active users add no rows, so only a general change is reported.
        this.notifyDataSetChanged();
    }

    public void refreshFooter(int currentState) {
        this.notifyItemChanged(getItemCount());
    }

    /**
     * Only row 0 shows forum data, so only it is rebound.
     */
    public void setForum(ForumResultEntity.ForumThreadEntity.ForumEntity forum) {
        this.forum = forum;
        this.notifyItemChanged(0);
    }

    public void appendModerators(List<ForumResultEntity.ForumThreadEntity.MasterEntity> list) {
        // The old emptiness is taken before addAll so that the change from no moderators to some
        // can be detected. For example, adding 3 to an empty list raises the count from 1 to 2,
        // and position 1 is reported as inserted. Adding an empty list to an empty list sends
        // nothing.
        boolean hadMasters = !this.masters.isEmpty();
        this.masters.addAll(list);
        // The moderator row, which is 1, is inserted only when the list first gains entries;
        // otherwise the existing row is changed.
        if (hadMasters) {
            this.notifyItemChanged(1);
        } else if (!this.masters.isEmpty()) {
            this.notifyItemInserted(getItemCount() - 1);
        }
    }
}
