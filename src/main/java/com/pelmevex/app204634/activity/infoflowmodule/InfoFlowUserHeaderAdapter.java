/*
 * Shows one header row for the current user in a vlayout list, filling avatar, name, signature and
 * group tags from an InfoFlowUserHeaderEntity when logged in, and login prompts when not. Login
 * state from UserDataUtils is read on each bind, so a re-bind (triggered by setData or updateSign
 * through notifyDataSetChanged) is what refreshes the header after the session or the entity
 * changes. Tapping the root opens the login screen for guests and the entity's direct link for
 * logged-in users.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.miterix.dbhelper.utils.UserDataUtils;

public class InfoFlowUserHeaderAdapter extends QfModuleAdapter<InfoFlowUserHeaderEntity, InfoFlowUserHeaderAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount;
    private InfoFlowUserHeaderEntity data;
    private LayoutInflater mLayoutInflater;

    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity data) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        // The header is always a single row.
        this.mCount = 1;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports this same fixed view type, so holders created here are only reused for
        // rows of this type.
        return 132;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_user_info_header, viewGroup, false);
        return new MainViewHolder(view);
    }

    @Override
    public InfoFlowUserHeaderEntity getBindData() {
        return this.data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, int totalItemCount) {
        // Login is checked at bind time rather than cached, so the same entity renders two
        // different ways depending on the session.
        if (UserDataUtils.getInstance().isLogin()) {
            holder.customAvatar.isShowIcons(true);
            holder.customAvatar.loadSelf(data.getAvatar(), data.getBadges());
            // Keeps the session user's stored avatar in step with the avatar this header data
            // carries; the write happens only when the two differ.
            if (!UserDataUtils.getInstance().getFaceurl().equals(data.getAvatar())) {
                UserDataUtils.getInstance().getUserDataEntity().setAvatar(data.getAvatar());
            }
            // Only the value 1 shows the audit mark; any other value hides it.
            if (data.getIs_avatar_verify() == 1) {
                holder.ivAudit.setVisibility(View.VISIBLE);
            } else {
                holder.ivAudit.setVisibility(View.GONE);
            }
            holder.tv_name.setText(data.getUsername());
            // A null or empty signature falls back to the placeholder tip string.
            if (!TextUtils.isEmpty(data.getSignature())) {
                holder.tv_sign.setText(data.getSignature());
            } else {
                holder.tv_sign.setText(mContext.getString(R.string.empty_signature_tip));
            }
            holder.user_level.addUserGroup(data.getTags());
            holder.user_level.setVisibility(View.VISIBLE);
        } else {
            try {
                // The guest view resets the avatar to a bundled resource URI built from the
                // package name, hides the badge icons and clears layers left over from a logged-in
                // bind. A failure in any of these steps is only logged, and binding continues with
                // the name and signature.
                Uri uri = Uri.parse("res://" + mContext.getString(R.string.package_name) +
                        "/2131559165");
                holder.customAvatar.setUserAvatar(uri);
                holder.customAvatar.isShowIcons(false);
                holder.customAvatar.clearLayers();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Guest name and signature still prefer the entity's values and fall back to login
            // prompts only when those are empty.
            if (!TextUtils.isEmpty(data.getUsername())) {
                holder.tv_name.setText(data.getUsername());
            } else {
                holder.tv_name.setText(mContext.getResources().getString(R.string.click_for_login));
            }
            if (!TextUtils.isEmpty(data.getSignature())) {
                holder.tv_sign.setText(data.getSignature());
            } else {
                holder.tv_sign.setText(mContext.getResources().getString(R.string.login_for_more_operation));
            }
            // Group tags are shown only for logged-in users.
            holder.user_level.setVisibility(View.GONE);
        }
        // The root is disabled only for a logged-in user with no direct link, since there is
        // nothing to open; guests always get a clickable root so they can reach login.
        if (UserDataUtils.getInstance().isLogin() && TextUtils.isEmpty(data.getDirect())) {
            holder.cl_root.setEnabled(false);
        } else {
            holder.cl_root.setEnabled(true);
        }
        holder.cl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is read again at click time, so a session that changed after the bind
                // still routes to the right screen.
                if (!UserDataUtils.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // header 用户详情对应activity
                    Utils.jumpIntent(mContext, data.getDirect(), 0);
                }
            }
        });
    }

    /**
     * Caches the header's child views by id once per inflated row.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        LayerIconsAvatar customAvatar;
        TextView tv_name;
        UserLevelLayout user_level;
        TextView tv_sign;
        ConstraintLayout cl_root;
        ImageView ivAudit;

        public MainViewHolder(View itemView) {
            super(itemView);
            customAvatar = (LayerIconsAvatar) itemView.findViewById(R.id.ca_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            user_level = (UserLevelLayout) itemView.findViewById(R.id.user_level);
            tv_sign = (TextView) itemView.findViewById(R.id.tv_sign);
            cl_root = (ConstraintLayout) itemView.findViewById(R.id.cl_root);
            ivAudit = (ImageView) itemView.findViewById(R.id.iv_audit_info);
        }
    }

    /**
     * Replaces the entity and redraws; the bind reads this field each time, so nothing else needs
     * updating.
     */
    public void setData(InfoFlowUserHeaderEntity data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 更新个性签名
     */
    public void updateSign(String content) {
        // Mutates the current entity in place, so data must already be non-null; the redraw
        // re-runs the empty-signature fallback.
        data.setSignature(content);
        notifyDataSetChanged();
    }
}
