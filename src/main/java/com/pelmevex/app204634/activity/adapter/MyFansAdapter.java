/*
 * Feeds a RecyclerView a list of fan rows followed by one footer row that shows a loading, no-more
 * or retry state. Callers fill fanList through addFans, replaceFans, addFan or insertFan, and
 * switch the footer with setFooterState. Tapping a row opens that user's home page. The follow
 * button either opens a chat, when the user is already followed, or sends a follow request; the
 * remove text sends a request to drop the fan and deletes the row on success. Both requests share
 * one ProgressDialog, shown by showProgressDialog before the call and dismissed in the callback's
 * onAfter.
 */
package com.pelmevex.app204634.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.MyFriendsEntity;
import com.cyrofen.base.util.ActionReporter;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import app.dialog.ProgressDialogFactory;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;

import retrofit2.Call;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

/**
 * 我的粉丝适配器
 */
public class MyFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //有更多
    public static final int STATE_LOADING = 1;
    //没有更多
    public static final int STATE_NO_MORE = 2;
    //网络
    public static final int STATE_RETRY = 3;
    //粉丝页面
    public static final int TYPE_FANS = 0;
    /**
     * View type of the single trailing row; getItemViewType returns it only for the last position.
     */
    public static final int TYPE_FOOTER = 1;
    //关注或移除粉丝时的进度框
    public ProgressDialog progressDialog;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Backing list for the fan rows; positions 0..size-1 map directly to adapter positions, and
     * the footer sits at index size.
     */
    public List<MyFriendsEntity.FeedBean> fanList;
    //尾部布局状态
    public int footerState = STATE_LOADING;
    //用于通知页面重新加载
    public Handler handler;

    /**
     * The handler is kept only so the footer's retry text can post a message to the owning screen.
     */
    public MyFansAdapter(Context context, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        fanList = new ArrayList<>();
        this.handler = handler;
        // Created up front with the follow message; showProgressDialog resets the message before
        // each use, so this initial text matters only if the dialog is shown some other way.
        progressDialog = ProgressDialogFactory.create(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("" + this.context.getString(R.string.dialog_following));
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still yields one row: the footer alone.
        return fanList.size() + 1;
    }

    /**
     * With 3 fans the count is 4, so position 3 gives TYPE_FOOTER and positions 0 to 2 give
     * TYPE_FANS.
     */
    @Override
    public int getItemViewType(int position) {
        //通过item布局类型，显示尾部布局
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_FANS;
    }

    /**
     * 添加关注或粉丝
     */
    public void addFans(List<MyFriendsEntity.FeedBean> list) {
        // Appends to the existing rows; a full refresh is signalled because the inserted range is
        // not reported.
        this.fanList.addAll(list);
        notifyDataSetChanged();
    }

    public void addFan(MyFriendsEntity.FeedBean feedBean) {
        fanList.add(feedBean);
        // indexOf returns the first matching element, which is the one just appended unless an
        // equal bean is already in the list.
        notifyItemInserted(fanList.indexOf(feedBean));
    }

    /**
     * Position must be between 0 and fanList.size(), or List.add throws IndexOutOfBoundsException.
     */
    public void insertFan(MyFriendsEntity.FeedBean feedBean, int position) {
        fanList.add(position, feedBean);
        notifyItemInserted(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder class, which follows from the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof FansViewHolder) {
            final MyFriendsEntity.FeedBean bean = fanList.get(position);
            final FansViewHolder fansViewHolder = (FansViewHolder) holder;
            // Concatenating with an empty string turns a null username into the text "null"
            // instead of throwing.
            fansViewHolder.usernameText.setText("" + bean.getData().getUsername());
            //自己不能关注自己,隐藏关注
            if (UserDataUtils.getInstance().isLogin() && ("" + bean.getData().getUid()).equals("" + UserDataUtils.getInstance().getUid())) {
                fansViewHolder.followButton.setVisibility(View.INVISIBLE);
                fansViewHolder.unfollowText.setVisibility(View.GONE);
            } else {
                // When the flag is 1 the row shows the remove text and hides the follow button;
                // any other value shows the follow button. This check only runs for rows that are
                // not the logged-in user.
                if (bean.getData().getIs_delete() == 1) {
                    fansViewHolder.followButton.setVisibility(View.GONE);
                    fansViewHolder.unfollowText.setVisibility(View.VISIBLE);
                } else {
                    fansViewHolder.followButton.setVisibility(View.VISIBLE);
                    fansViewHolder.unfollowText.setVisibility(View.GONE);
                }
            }



            // The remark line is shown only when show_name is non-empty, with the resource prefix
            // placed before the name.
            if (!TextUtils.isEmpty(bean.getData().getShow_name())) {
                fansViewHolder.remarkText.setVisibility(View.VISIBLE);
                fansViewHolder.remarkText.setText(context.getResources().getString(R.string.text_bak_name) + bean.getData().getShow_name());
            } else {
                fansViewHolder.remarkText.setVisibility(View.GONE);
            }

            fansViewHolder.userLevelLayout.setTags(bean.getData().getTags());

            // Falls back to a resource string when the signature is empty, so the sign line is
            // never blank.
            String sign = StringUtils.isEmpty(bean.getData().getSignature()) ? context.getString(R.string.person_no_activity_info) : bean.getData().getSignature() + "";
            fansViewHolder.signText.setText(sign);

            // 0 gives the follow background and 1 the chat background; any other value leaves
            // whatever background the view already had.
            switch (bean.getData().getIs_followed()) {
                case 0:
                    fansViewHolder.followButton.setBackgroundResource(R.drawable.selector_bg_follow);
                    break;
                case 1:
                    fansViewHolder.followButton.setBackgroundResource(R.drawable.selector_btn_chat);
                    break;
            }
            //头像
            fansViewHolder.avatarView.loadSelf(bean.getData().getAvatar(), bean.getData().getBadges());
            //移除粉丝
            fansViewHolder.unfollowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //使用当前位置，之前的条目被移除后绑定时的位置已过期
                    int currentPosition = fansViewHolder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an item, so the click is
                    // ignored.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // getUser_id must be a numeric string, or Integer.parseInt throws
                    // NumberFormatException on the click.
                    removeFan(currentPosition, Integer.parseInt(bean.getData().getUser_id()));
                }
            });
            //关注和聊天
            fansViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getData().getIs_followed() == 1) {//聊天
                        //执行进入聊天的方法
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("uid", "" + bean.getData().getUid());
                        intent.putExtra("nickname", "" + bean.getData().getUsername());
                        intent.putExtra("headimagename", "" + bean.getData().getAvatar());
                        context.startActivity(intent);
                    } else {//关注
                        //显示ProgressDialog
                        showProgressDialog(true);
                        // The second argument 1 is sent with the follow request; removeFan sends 2
                        // on its own request.
                        RetrofitUtils.getInstance().create(UserApi.class).followUser("" + bean.getData().getUid(), 1).enqueue(new QfCallback<BaseEntity<String>>() {
                            @Override
                            public void onSuc(BaseEntity<String> data) {
                                // Only ret == 0 flips the bean to followed and swaps the button to
                                // chat. Because the bean itself is changed, a later rebind keeps
                                // the chat look and a second tap opens the chat.
                                if (data.getRet() == 0) {
                                    bean.getData().setIs_followed(1);
                                    fansViewHolder.followButton.setBackgroundResource(R.drawable.selector_btn_chat);

                                    // 任务统计 关注别人  参数2
                                    ActionReporter.INSTANCE.report(context, 2);

                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<String>> call, Throwable err, int failStatus) {

                            }

                            @Override
                            public void onAfter() {
                                // onAfter dismisses the dialog once the request has finished,
                                // whether the body reported success or not.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<String> data, int ret) {

                            }
                        });
                    }
                }
            });

            // The whole row opens the person's home page, passing the uid as a string extra.
            fansViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入用户主页
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + bean.getData().getUid());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            //根据不同的状态，显示不同的尾部布局
            switch (footerState) {
                // Exactly one of the three footer views is visible in each known state; an unknown
                // state leaves the visibilities as they were.
                case STATE_LOADING:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
                case STATE_NO_MORE:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case STATE_RETRY:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
            }
            // The listener is set on every bind, whatever the state, but the text can only be
            // tapped when STATE_RETRY made it visible.
            footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新加载
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView can attach the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FANS) {
            //我的粉丝item
            return new FansViewHolder(inflater.inflate(R.layout.item_fans_detail, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return null;
    }

    /**
     * 清除粉丝
     */
    public void clearFans() {
        // The footer row stays after clearing, so the list still shows one item.
        this.fanList.clear();
        notifyDataSetChanged();
    }

    /**
     * 移除粉丝
     */
    public final void removeFan(final int position, int uid) {
        // Shows the shared dialog with the removal message before the request.
        showProgressDialog(false);
        // Sends the logged-in user's uid, action code 2 and the fan's uid.
        RetrofitUtils.getInstance().create(UserApi.class).followUserWithUser("" + UserDataUtils.getInstance().getUid(), 2, uid).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {

                // onSuc removes the row without checking ret; the index is the position captured
                // when removeFan was called.
                Toast.makeText(context, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                fanList.remove(position);
                notifyItemRemoved(position);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable err, int failStatus) {

            }

            @Override
            public void onAfter() {
                // Unlike the follow callback there is no null check here; progressDialog is
                // non-null after the constructor unless something outside sets the public field to
                // null.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }
        });
    }

    /**
     * 移除指定位置的条目
     */

    public void removeFanAt(int position) {
        // Removes the row with an animation and no network call; the position must be a valid list
        // index.
        fanList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 替换粉丝或关注
     */
    public void replaceFans(List<MyFriendsEntity.FeedBean> fanList) {
        // Clears before adding, so passing the adapter's own fanList would empty it.
        this.fanList.clear();
        this.fanList.addAll(fanList);
        notifyDataSetChanged();
    }

    /**
     * A full refresh rebinds every row, not only the footer, so the new state shows at once.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    /**
     * 显示progressDialog
     *
     * @param follow 是否需要关注
     */
    public final void showProgressDialog(boolean follow) {
        // Rebuilds the dialog only if the public field was set to null; the message is set below
        // in either case.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Dismissing an open dialog first lets the same instance be reused with a new message.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // true selects the follow message and false the fixed removal message used by removeFan.
        if (follow) {
            progressDialog.setMessage("" + context.getString(R.string.dialog_following));
        } else {
            progressDialog.setMessage("正在移除粉丝...");
        }
        progressDialog.show();
    }

    /**
     * Holds the views of one fan row, looked up once per inflated view so binding does no lookups.
     */
    public class FansViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public LayerIconsAvatar avatarView;
        public TextView remarkText, usernameText, signText, unfollowText;
        public ImageView followButton;
        public UserLevelLayout userLevelLayout;

        public FansViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarView = (LayerIconsAvatar) itemView.findViewById(R.id.ca_avatar);
            followButton = (ImageView) itemView.findViewById(R.id.follow_participate);
            signText = (TextView) itemView.findViewById(R.id.tv_sign);
            usernameText = (TextView) itemView.findViewById(R.id.tv_username);
            userLevelLayout = (UserLevelLayout) itemView.findViewById(R.id.user_level);
            remarkText = (TextView) itemView.findViewById(R.id.tv_bak_name);
            unfollowText = (TextView) itemView.findViewById(R.id.tv_cancle_participate);
        }
    }

    /**
     * Holds the footer's three views; onBindViewHolder toggles their visibility from footerState.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView retryText, noMoreText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
