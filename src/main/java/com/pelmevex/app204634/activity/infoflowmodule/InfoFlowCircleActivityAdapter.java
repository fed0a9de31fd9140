/*
 * Renders one activity card in a module-based feed: a cover image scaled to the screen width, the
 * creator's avatar, a grid of participant avatars, the participant count and a join/leave button.
 * changeBean keeps the full participant list, and dealWithData rebuilds the displayed
 * mEntity.join_users from it. When a join request succeeds, the callback edits changeBean, is_join
 * and join_num, then calls dealWithData and notifyDataSetChanged so the card redraws. The
 * constructor must copy join_users into changeBean before the first dealWithData call, because
 * that method clears join_users before refilling it.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.circle.CircleMemberActivity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.apiservice.TribeService;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCircleActivityEntity;
import com.pelmevex.app204634.util.IntentUtils;
import com.pelmevex.app204634.util.QfImageHelper;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Desc ${活动布局}
 */

public class InfoFlowCircleActivityAdapter extends QfModuleAdapter<InfoFlowCircleActivityEntity, BaseView> {
    private Context mContext;
    private InfoFlowCircleActivityEntity mEntity;

    public InfoFlowCircleActivityAdapter(Context mContext, InfoFlowCircleActivityEntity mEntity) {
        this.mContext = mContext;
        this.mEntity = mEntity;
        // Copies the server list before dealWithData runs, since dealWithData empties join_users
        // and refills it from changeBean.
        changeBean.addAll(mEntity.join_users);
        dealWithData();
    }

    /**
     * Full participant list behind the grid; a user who joins is inserted at index 0. join_users
     * only ever holds the displayed slice plus one marker cell.
     */
    List<InfoFlowCircleActivityEntity.JoinUsersBean> changeBean = new ArrayList<>();

    /**
     * Rebuilds join_users from changeBean. With six participants it keeps the first four and
     * appends an isMore marker, giving five cells for the five-column grid. With none it holds a
     * single isEmpty placeholder cell.
     */
    private void dealWithData() {
        mEntity.join_users.clear();
        mEntity.join_users.addAll(changeBean);
        if (mEntity.join_users != null && mEntity.join_users.size() > 0) {
            if (mEntity.join_users.size() > 4) {
                mEntity.join_users = mEntity.join_users.subList(0, 4);
            }
            InfoFlowCircleActivityEntity.JoinUsersBean bean = new InfoFlowCircleActivityEntity.JoinUsersBean();
            bean.isMore = true;
            mEntity.join_users.add(bean);
        } else {
            InfoFlowCircleActivityEntity.JoinUsersBean bean = new InfoFlowCircleActivityEntity.JoinUsersBean();
            bean.isEmpty = true;
            mEntity.join_users.add(bean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks this adapter's single card as one full-width row.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return layoutHelper;

    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.party_item, parent, false);
        BaseView baseView = new BaseView(view);
        return baseView;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int type) {
        holder.setTitleInfo(mContext, mEntity.category_name, mEntity.category_color, mEntity.name, 0, false);
        // show_join of 0 hides the participation block; any other value shows it.
        if (mEntity.show_join == 0) {
            holder.getView(R.id.ll_show_join).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_show_join).setVisibility(View.VISIBLE);
        }
        ImageView imageView = holder.getView(R.id.image);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Skipped when either cover dimension is 0, which also avoids dividing by zero. Otherwise
        // the height keeps the cover's aspect ratio over the screen width minus 44 dp; the
        // division is evaluated before the multiplication.
        if (mEntity.height != 0 && mEntity.width != 0) {
            layoutParams.height = (int) ((DeviceUtils.getScreenWidth((Activity) mContext) - DeviceUtils.dp2px(mContext, 44)) / mEntity.width * mEntity.height);
        }
        imageView.setLayoutParams(layoutParams);
        QfImage.INSTANCE.loadImage(imageView, mEntity.cover, ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build());
        QfImageHelper.INSTANCE.loadAvatar(holder.getView(R.id.fabu_user_icon), mEntity.create_user.avatar);
        // Tapping the creator avatar opens the same direct target as tapping the whole card.
        holder.getView(R.id.fabu_user_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, mEntity.direct, false);
            }
        });

        if (mEntity.show_join == 1) {
            holder.setVisible(R.id.ll_join, true);
        } else {
            holder.setGone(R.id.ll_join, false);
        }


        RecyclerView rvCanyuUserList = holder.getView(R.id.rv_canyu_user_list);
        // Five columns hold the at most four avatars plus the marker cell that dealWithData
        // produces.
        rvCanyuUserList.setLayoutManager(new GridLayoutManager(mContext, 5));
        // A new inner adapter over join_users is created on every bind, so each rebind shows the
        // list as last rebuilt by dealWithData.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<InfoFlowCircleActivityEntity.JoinUsersBean, BaseView>(R.layout.party_member_item, mEntity.join_users) {
            @Override
            protected void convert(BaseView helper, InfoFlowCircleActivityEntity.JoinUsersBean item) {
                // The marker cell shows only the "more" icon, which opens the member list for this
                // activity's id.
                if (item.isMore) {
                    helper.setVisible(R.id.iv_more, true);
                    helper.setVisible(R.id.user_icon, false);
                    helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CircleMemberActivity.naveToActivity(mContext,mEntity.id);
                        }
                    });
                } else if (item.isEmpty){
                    helper.setVisible(R.id.iv_more, false);
                    helper.setVisible(R.id.user_icon, true);
                    QfImage.INSTANCE.loadImage((ImageView) helper.getView(R.id.user_icon), R.mipmap.empty_weizi);

                } else {
                    // A real participant shows their avatar; tapping it opens the same member list
                    // as the marker cell.
                    helper.setVisible(R.id.iv_more, false);
                    helper.setVisible(R.id.user_icon, true);
                    QfImageHelper.INSTANCE.loadAvatar(helper.getView(R.id.user_icon), item.avatar);
                    helper.getView(R.id.user_icon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CircleMemberActivity.naveToActivity(mContext,mEntity.id);
                        }
                    });
                }
            }
        };
        rvCanyuUserList.setAdapter(baseQuickAdapter);
        // Builds the count line with the number span in its own foreground colour, between the two
        // text pieces.
        holder.setText(R.id.tv_personNum, new SpanUtils()
                .append("已有")
                .append(""+mEntity.join_num).setForegroundColor(Color.parseColor("#C30D23"))
                .append("人参与")
                .create());

        final RTextView rtextView = holder.getView(R.id.tv_join);
        // A tap on the card sends two analytics events tagged with the activity id and name, then
        // opens the direct target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengAnalyticsUtils.umengAdvertClick(mContext,0,"9",String.valueOf(mEntity.id));
                UmengAnalyticsUtils.umengAdClick(mEntity.id,"9",mEntity.name);
                Utils.jumpIntent(mContext, mEntity.direct, false);
            }
        });
        // When joining is allowed, the label depends on is_join: the leave label if already
        // joined, otherwise the join label. Otherwise the button is disabled at 30% alpha and
        // labelled from status 1 to 4; any other status leaves the text as it was.
        if (mEntity.can_join == 1) {
            rtextView.setEnabled(true);
            rtextView.setAlpha(1f);
            if (mEntity.is_join == 1) {
                rtextView.setText("取消参与");
            } else {
                rtextView.setText("我要参与");
            }
        } else {
            rtextView.setEnabled(false);
            rtextView.setAlpha(0.3f);
            switch (mEntity.status) {
                case 1:
                    rtextView.setText("立即参加");
                    break;
                case 2:
                    rtextView.setText("尚未开始");
                    break;
                case 3:
                    rtextView.setText("已结束");
                    break;
                case 4:
                    rtextView.setText("截止报名");
                    break;
                default:
                    break;
            }
        }
        rtextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to the login screen and no request is sent.
                if (!UserDataUtils.getInstance().isLogin()) {
                    IntentUtils.go2Login();
                } else {
                    // Both join and leave send this same request; the success branch picks which
                    // it was from the local is_join value.
                    RetrofitUtils.getInstance().creatBaseApi(TribeService.class).join("" + mEntity.id).enqueue(new QfCallback<BaseEntity<String>>() {
                        @Override
                        public void onSuc(BaseEntity<String> baseEntity) {
                            if (mEntity.is_join == 1) {
                                mEntity.is_join = 0;
                                Toast.makeText(mContext, "取消参与成功", Toast.LENGTH_SHORT).show();
                                // Walks backwards so that removing an entry does not shift entries
                                // that have not been checked yet. Every entry matching the current
                                // uid is removed.
                                for (int i = changeBean.size() - 1; i >= 0; i--) {
                                    if (changeBean.get(i).user_id == UserDataUtils.getInstance().getUid()) {
                                        changeBean.remove(i);
                                    }
                                }
                                mEntity.join_num--;
                            } else {
                                mEntity.is_join = 1;
                                InfoFlowCircleActivityEntity.JoinUsersBean bean = new InfoFlowCircleActivityEntity.JoinUsersBean();
                                bean.user_id = UserDataUtils.getInstance().getUserDataEntity().getUser_id();
                                bean.avatar = UserDataUtils.getInstance().getUserDataEntity().getAvatar();
                                // Puts the new participant first, so after dealWithData they
                                // appear in the first visible grid cell.
                                changeBean.add(0, bean);
                                mEntity.join_num++;
                            }
                            // dealWithData must run before the notify, so the redraw sees the
                            // rebuilt list, the new count and the new label.
                            dealWithData();
                            notifyDataSetChanged();

                        }

                        @Override
                        public void onAfter() {
                        }

                        // Failures and other return codes leave is_join, join_num and changeBean
                        // unchanged.
                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> baseEntity, int ret) {
                        }
                    });
                }

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type shared by every card from this adapter.
        return 506;
    }

    @Override
    public int getItemCount() {
        // The adapter always supplies exactly one card.
        return 1;
    }

    @Override
    public InfoFlowCircleActivityEntity getBindData() {
        return mEntity;
    }
}
