/*
 * Shows recommended users, each with an avatar, a name and a follow button, and supports following
 * a user in place. setData replaces the list. On bind, the follow icon reflects the item's
 * isFollow flag. A follow tap goes to the login screen when logged out. When logged in and not yet
 * following, follow calls the API. A success result with ret 0 updates both the model and the
 * icon. Tapping elsewhere on the item opens the user's target and reports a module click with code
 * 211.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app204634.util.GuideUtil;
import com.pelmevex.app204634.util.QfImageHelper;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Decs:大咖推荐
 */
public class MasterRecommendAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Created lazily on the first follow and reused for later ones.
     */
    private ProgressDialog followUserDialog;
    private LayoutInflater mLayoutInflater;
    /**
     * Module position recorded by setData.
     */
    private int position;
    private List<InfoFlowMasterEntity.ItemsBean> infos;

    public MasterRecommendAdapter(Context context) {
        mContext = context;
        infos = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_master_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final InfoFlowMasterEntity.ItemsBean info = infos.get(position);
        viewHolder.tvTitle.setText(info.getUsername());
        QfImageHelper.INSTANCE.loadAvatar(viewHolder.simpleDraweeView, info.getAvatar());
        // The icon comes from the model at every bind, so recycled views show the current follow
        // state.
        changeButtonStatus(info.isFollow(), viewHolder.ivFollow);
        viewHolder.ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (UserDataUtils.getInstance().isLogin()) {
                    // Tapping the button for a user who is already followed does nothing;
                    // unfollowing is not offered here.
                    if (!info.isFollow()) {
                        follow(info.getUser_id(), viewHolder.ivFollow, position);
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        viewHolder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, info.getDirect(), info.getNeed_login());
                // Reports the item's bind-time position under module code 211, not the stored
                // module position.
                UmengAnalyticsUtils.umengModuleClick(211, 0, position, 0);
            }
        });
    }

    /**
     * false shows the follow icon and true shows the followed icon.
     */
    private void changeButtonStatus(boolean status, ImageView ivFollow) {
        if (!status) {
            ivFollow.setImageResource(R.mipmap.icon_info_follow);
        } else {
            ivFollow.setImageResource(R.mipmap.icon_info_followed);
        }
    }

    /**
     * Replaces the whole list and redraws everything; items must be non-null because addAll is
     * used.
     */
    public void setData(List<InfoFlowMasterEntity.ItemsBean> items, int position) {
        this.infos.clear();
        this.infos.addAll(items);
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (null != infos) {
            return infos.size();
        }
        return 0;
    }

    /**
     * Shows the spinner dialog, then sends the follow request for uid with action 1
     * asynchronously. p is the index into infos taken at bind time.
     */
    private void follow(int uid, final ImageView tvFollow, final int p) {
        if (followUserDialog == null) {
            followUserDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            followUserDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            followUserDialog.setMessage("正在关注...");
        }
        followUserDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser("" + uid, 1).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Only ret 0 counts as success. The model flag is set as well as the icon, so
                // later rebinds stay followed. A notification-permission guide of type 2 is then
                // offered.
                if (entity.getRet() == 0) {
                    infos.get(p).setFollow(true);
                    changeButtonStatus(true, tvFollow);
                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int code) {

            }

            // Dismisses the spinner if it is still showing. The failure and other-ret callbacks
            // above leave the button unchanged.
            @Override
            public void onAfter() {
                if (followUserDialog != null && followUserDialog.isShowing()) {
                    followUserDialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Single view type, 1003.
        return 1003;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        View cover;
        ImageView ivFollow;
        ImageView simpleDraweeView;
        TextView tvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivFollow = itemView.findViewById(R.id.tv_follow);
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            // cover is the whole item view, so taps outside the follow button, which has its own
            // listener, open the user's target.
            cover = itemView;
        }
    }
}
