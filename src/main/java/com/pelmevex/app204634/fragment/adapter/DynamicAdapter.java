/*
 * Feeds an AdapterView a user's list of dynamic entries followed by one footer row, turning each
 * entry into a date column, content text, read count, like button and optional thumbnail. Callers
 * change the shared mList through addData or clear and drive the footer through setFooterState and
 * setFooterStateMsg; all but setFooterStateMsg call notifyDataSetChanged so getView redraws.
 * Tapping the like area plays an animation, then marks the entry liked locally and sends a like
 * request whose endpoint depends on the entry's source. A non-success reply to that request undoes
 * the local change. Tapping a row hands the entry's direct target to Utils.jumpIntent.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.forum.ThumbsUpEntity;
import com.pelmevex.app204634.entity.my.ResultUserDynamicEntity;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.dialog.RedPacketDialog.NewOpenRedPacketDialog;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.List;

import retrofit2.Call;

public class DynamicAdapter extends BaseAdapter {
    /**
     * Backing list shared with callers via getUserDynamicList; clear, addData and the like
     * callbacks all mutate it in place, and positions captured in listeners index into it.
     */
    private List<ResultUserDynamicEntity.UserDynamicEntity> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Footer mode read by getView: 1 shows the loading spinner, 2 shows the end-of-list text or
     * the permission message, 3 shows the retry text; any other value leaves the footer views as
     * they were.
     */
    private int state = 1;
    /**
     * View type codes returned by getItemViewType and compared in getView to pick the layout and
     * holder.
     */
    private static int TYPE_ITEM = 0;
    private static int TYPE_FOOTER = 1;
    private OnFooterClickListener onFooterClickListener;
    /**
     * Shown in the footer in state 2 in place of the end-of-list text when non-empty; setting it
     * does not redraw by itself.
     */
    private String checkMsg;

    public DynamicAdapter(Context context, List<ResultUserDynamicEntity.UserDynamicEntity> list) {
        mList = list;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // One extra row for the footer, so an empty list still yields one row; for 10 entries this
        // returns 11 and position 10 is the footer.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
      // The last position is the footer and has no entry behind it, so null is returned.
      if (position + 1 == getCount()) {
            return null;
        } else {
            return mList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Number of recycling pools the AdapterView keeps; getItemViewType only yields 0 and 1.
        return 4;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        int type = getItemViewType(position);

        final ResultUserDynamicEntity.UserDynamicEntity dynamicEntity;
        // The footer position equals mList.size(), so it gets a null entry here; only the item
        // branch below uses the entry.
        if (mList.size() > 0 && mList.size() > position) {
            dynamicEntity = mList.get(position);
        } else {
            dynamicEntity = null;
        }


        ViewHolder holder = null;
        FooterViewHolder footerHolder = null;
        // A fresh row inflates the layout for its type and caches its looked-up views in a holder
        // stored as the tag; a recycled view reuses that tag, which matches because views are
        // recycled per type.
        if (view == null) {
            if (type == TYPE_ITEM) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_first, viewGroup, false);
                holder.tv_day = (TextView) view.findViewById(R.id.tv_day);
                holder.tv_month = (TextView) view.findViewById(R.id.tv_month);
                holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                holder.tv_read_num = (TextView) view.findViewById(R.id.tv_read_num);
                holder.tv_like_name = (TextView) view.findViewById(R.id.tv_like_name);
                holder.iv_like = (ImageView) view.findViewById(R.id.iv_like);
                holder.fl_image = (FrameLayout) view.findViewById(R.id.fl_image);
                holder.ll_num = (LinearLayout) view.findViewById(R.id.ll_num);
                holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
                holder.tv_number = (TextView) view.findViewById(R.id.tv_hot_score);
                holder.ll_first = (LinearLayout) view.findViewById(R.id.ll_first);
                holder.ll_second = (LinearLayout) view.findViewById(R.id.ll_second);
                holder.ll_zan_operation = (LinearLayout) view.findViewById(R.id.ll_zan_operation);
                holder.ll_old_year = (LinearLayout) view.findViewById(R.id.ll_old_year);
                holder.tv_old_year = (TextView) view.findViewById(R.id.tv_old_year);
                view.setTag(holder);
            } else if (type == TYPE_FOOTER) {
                footerHolder = new FooterViewHolder();
                view = inflater.inflate(R.layout.item_footer, viewGroup, false);
                footerHolder.tv_footer_nomore = (TextView) view.findViewById(R.id.tv_footer_nomore);
                footerHolder.tv_footer_again = (TextView) view.findViewById(R.id.tv_footer_again);
                footerHolder.footer_loading = (ProgressBar) view
                        .findViewById(R.id.pro_footer);
                footerHolder.ll_permission_msg = view.findViewById(R.id.ll_permission_msg);
                footerHolder.tv_msg = view.findViewById(R.id.tv_msg);
                view.setTag(footerHolder);
            }
        } else {
            if (type == TYPE_FOOTER) {
                footerHolder = (FooterViewHolder) view.getTag();
            } else {
                holder = (ViewHolder) view.getTag();
            }
        }
        //数据
        if (type == TYPE_FOOTER) {
            switch (state) {
                case 1:
                    footerHolder.footer_loading.setVisibility(View.VISIBLE);
                    footerHolder.tv_footer_again.setVisibility(View.GONE);
                    footerHolder.tv_footer_nomore.setVisibility(View.GONE);
                    footerHolder.ll_permission_msg.setVisibility(View.GONE);
                    break;
                case 2:
                    footerHolder.footer_loading.setVisibility(View.GONE);
                    footerHolder.tv_footer_again.setVisibility(View.GONE);
                    // A non-empty checkMsg replaces the end-of-list text with the permission
                    // message.
                    if (!StringUtils.isEmpty(checkMsg)) {
                        footerHolder.ll_permission_msg.setVisibility(View.VISIBLE);
                        footerHolder.tv_msg.setText(checkMsg);
                        footerHolder.tv_footer_nomore.setVisibility(View.GONE);
                    } else {
                        footerHolder.ll_permission_msg.setVisibility(View.GONE);
                        footerHolder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    footerHolder.footer_loading.setVisibility(View.GONE);
                    footerHolder.tv_footer_again.setVisibility(View.VISIBLE);
                    footerHolder.tv_footer_nomore.setVisibility(View.GONE);
                    footerHolder.ll_permission_msg.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Retry taps go to the registered listener, if any; the click listener is set again on
            // every bind.
            footerHolder.tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onFooterClickListener != null) {
                        onFooterClickListener.OnTryAgain();
                    }
                }
            });
        } else if (type == TYPE_ITEM) {
            String content;
            // Source 1 entries show their content, others their subject; a null or empty result
            // becomes an empty string before formatting.
            if (dynamicEntity.getSource() == 1) {
                content = dynamicEntity.getContent();
            } else {
                content = dynamicEntity.getSubject();
            }
            if (StringUtils.isEmpty(content)) {
                content = "";
            }
            if (!StringUtils.isEmpty(dynamicEntity.getShow_year())) {
                holder.ll_old_year.setVisibility(View.VISIBLE);
                holder.tv_old_year.setText(dynamicEntity.getShow_year());
            } else {
                holder.ll_old_year.setVisibility(View.GONE);
            }
            holder.tv_content.setText(MatcherStringUtils.getWeiboContentAT(mContext, holder.tv_content, content + "", content + "", true, null, 0, 0, true));
            holder.tv_read_num.setText(dynamicEntity.getHits());
            // The day/month block is shown only when both parts are present; otherwise the
            // alternate block ll_second takes its place.
            if (StringUtils.isEmpty(dynamicEntity.getDate_day()) || StringUtils.isEmpty(dynamicEntity.getDate_month())) {
                holder.ll_first.setVisibility(View.GONE);
                holder.ll_second.setVisibility(View.VISIBLE);
            } else {
                holder.ll_first.setVisibility(View.VISIBLE);
                holder.ll_second.setVisibility(View.GONE);
                holder.tv_day.setText(dynamicEntity.getDate_day());
                holder.tv_month.setText(dynamicEntity.getDate_month());
            }
            // A zero count shows the fixed label text instead of the number.
            if (dynamicEntity.getPingcount() == 0) {
                holder.tv_like_name.setText("点赞");
            } else {
                holder.tv_like_name.setText(String.valueOf(dynamicEntity.getPingcount()));
            }
            // Liked entries get the small pressed icon tinted with the theme's main color and the
            // same color for the count; others get the normal icon and grey text.
            if (dynamicEntity.getIs_liked() == 1) {
                holder.iv_like.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)));
                holder.tv_like_name.setTextColor(ConfigHelper.getColorMainInt(mContext));
            } else {
                holder.iv_like.setImageResource(R.mipmap.icon_like_small_normal);
                holder.tv_like_name.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
            }

            // Final copies so the click and animation callbacks reach this row's entry and holder.
            final ResultUserDynamicEntity.UserDynamicEntity info = dynamicEntity;
            final ViewHolder itemViewHolder = holder;
            holder.ll_zan_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users are sent to LoginActivity; for logged-in users a tap on an
                    // already liked entry does nothing.
                    if (UserDataUtils.getInstance().isLogin()) {
                        if (info.getIs_liked() == 0) {
                            // Clicks stay disabled while the animation plays, so a second tap
                            // cannot start another like before the first one is recorded.
                            itemViewHolder.ll_zan_operation.setClickable(false);
                            // The like animator set is inflated per tap and aimed at the like
                            // icon; the listener added after start still receives its end.
                            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                            animatorSet.setTarget(itemViewHolder.iv_like);
                            animatorSet.start();
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Optimistic update: mark liked and add one to the count, so 4
                                    // becomes 5, and redraw before the request is sent; the
                                    // request callbacks subtract it back on a non-success reply.
                                    mList.get(position).setIs_liked(1);
                                    int praise_num = mList.get(position).getPingcount();
                                    mList.get(position).setPingcount(praise_num + 1);
                                    notifyDataSetChanged();
                                    itemViewHolder.ll_zan_operation.setClickable(true);

                                    // Source 0 entries are liked through the forum service with
                                    // author, thread and forum ids; every other source goes
                                    // through the other service with only the thread id.
                                    if (info.getSource() == 0) {
                                        requestTiePing(String.valueOf(info.getAuthorid()), String.valueOf(info.getTid()), info.getSubject(), position, mList.get(position).getFid());
                                    } else {
                                        requestLocalPing(String.valueOf(info.getTid()), position, info.getContent());
                                    }
                                }
                            });
                        }

                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }

                }
            });

            // With a video URL the frame shows without the count badge and the first attachment,
            // if it has a URL, loads as cover; with only an attachment URL the badge also shows
            // that attachment's number; otherwise the frame is hidden.
            if (dynamicEntity.getVideo() != null && dynamicEntity.getVideo().size() > 0 && !StringUtils.isEmpty(dynamicEntity.getVideo().get(0).getUrl())) {
                holder.fl_image.setVisibility(View.VISIBLE);
                holder.ll_num.setVisibility(View.GONE);
                if (dynamicEntity.getAttaches() != null && dynamicEntity.getAttaches().size() > 0 && !StringUtils.isEmpty(dynamicEntity.getAttaches().get(0).getUrl())) {
                    QfImage.INSTANCE.loadImage(holder.iv_image, dynamicEntity.getAttaches().get(0).getUrl(),
                            ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3)
                                    .placeholder(R.color.color_c3c3c3)
                                    .crossFadeEnable(true)
                                    .build());
                }
            } else if (dynamicEntity.getAttaches() != null && dynamicEntity.getAttaches().size() > 0 && !StringUtils.isEmpty(dynamicEntity.getAttaches().get(0).getUrl())) {
                holder.fl_image.setVisibility(View.VISIBLE);
                holder.ll_num.setVisibility(View.VISIBLE);
                QfImage.INSTANCE.loadImage(holder.iv_image, dynamicEntity.getAttaches().get(0).getUrl(),
                        ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3)
                                .placeholder(R.color.color_c3c3c3)
                                .crossFadeEnable(true)
                                .build());
                holder.tv_number.setText(dynamicEntity.getAttaches().get(0).getNum());
            } else {
                holder.fl_image.setVisibility(View.GONE);
            }
        }
        // Row taps open the entry's direct target; the bounds check makes the footer row, whose
        // position equals mList.size(), do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position >= 0 && mList.size() > 0 && mList.size() > position) {
                    ResultUserDynamicEntity.UserDynamicEntity userDynamicEntity = mList.get(position);

                    Utils.jumpIntent(mContext, userDynamicEntity.getDirect(), false);

                }
            }
        });
        return view;
    }

    /**
     * Sends a forum like for one thread after recording an analytics rate event. On success it
     * logs the like with the media provider under the current user's id and passes the returned
     * data to the red packet dialog. On a non-success reply it reverts the optimistic change made
     * in getView at the same position; onFail and onAfter do nothing.
     */
    private void requestTiePing(String authorid, String tid, final String subject, final int position, int fid) {
        UmengAnalyticsUtils.contentRate("" + tid, "帖子", "" + fid, 1);
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestPingForum(1, "" + authorid, "" + tid, subject, 2)
                .enqueue(new QfCallback<BaseEntity<ThumbsUpEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                        ThumbsUpEntity thumbsUpEntity = data.getData();

                        RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), tid, subject, 1);

                        NewOpenRedPacketDialog.showDialogWithThumbUp(thumbsUpEntity);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int code) {
                        mList.get(position).setIs_liked(0);
                        int praise_num = mList.get(position).getPingcount();
                        mList.get(position).setPingcount(praise_num - 1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errorCode) {

                    }
                });
    }

    /**
     * Sends the like for entries whose source is not 0, by thread id; success logs it with the
     * media provider, passing the entry content, and a non-success reply reverts the local like in
     * the same way as requestTiePing.
     */
    private void requestLocalPing(String tid, final int position, final String content) {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLike(tid + "", 0, 2).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(tid), content, 1);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {
                // The position was captured when the row was bound, so the entry at that index in
                // mList is the one reverted.
                mList.get(position).setIs_liked(0);
                int praise_num = mList.get(position).getPingcount();
                mList.get(position).setPingcount(praise_num - 1);
                notifyDataSetChanged();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorCode) {

            }
        });
    }

    /**
     * Cached views of an entry row, filled once when the row is inflated and reused through the
     * view tag.
     */
    public static class ViewHolder {
        private TextView tv_day;
        private TextView tv_month;
        private TextView tv_content;
        private TextView tv_read_num;
        private TextView tv_like_name;
        private ImageView iv_like;
        private FrameLayout fl_image;
        private LinearLayout ll_num;
        private ImageView iv_image;
        private TextView tv_number;
        private LinearLayout ll_first;
        private LinearLayout ll_second;
        private LinearLayout ll_zan_operation;
        private LinearLayout ll_old_year;
        private TextView tv_old_year;

    }

    /**
     * Cached views of the footer row, filled once when the footer is inflated.
     */
    public static class FooterViewHolder {
        TextView tv_footer_nomore;
        TextView tv_footer_again;
        ProgressBar footer_loading;
        RelativeLayout ll_permission_msg;
        TextView tv_msg;
    }

    //监听回调，暴露给Activity
    public interface OnFooterClickListener {
        void OnTryAgain();
    }

    //提供给外部的监听的方法，记录Activity传过来的引用
    public void addOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener;
    }

    public void clear() {
        // Empties the shared list in place, so callers holding getUserDynamicList see it empty
        // too; only the footer row remains.
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<ResultUserDynamicEntity.UserDynamicEntity> datas) {
        // Appends after the existing entries and redraws; a null list makes addAll throw.
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    public List<ResultUserDynamicEntity.UserDynamicEntity> getUserDynamicList() {
        // Returns the live list, not a copy; changes made through it show after the next
        // notifyDataSetChanged.
        return mList;
    }

    //设置当前上拉加载的状态
    public void setFooterState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    public void setFooterStateMsg(String msg) {
        // Only stores the message; it appears when the footer is next drawn in state 2, for
        // example after setFooterState(2).
        checkMsg = msg;
    }
}
