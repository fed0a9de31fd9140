/*
 * Renders a one-row module with view type 141 showing a single user card: username, layered avatar
 * with badges, group tags and a signature line. The holder is a plain BaseView and every bind
 * reads the stored entity directly. Tapping the row navigates to the entity's direct target with
 * the login flag set to false.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

public class InfoFlowPraiseAdapter extends QfModuleAdapter<InfoFlowPraiseEntity, BaseView> {

    private Context mContext;
    private InfoFlowPraiseEntity mEntity;

    public InfoFlowPraiseAdapter(Context mContext, InfoFlowPraiseEntity mEntity) {
        this.mContext = mContext;
        this.mEntity = mEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pai_participate, parent, false);
        // BaseView supplies the setText and getView helpers used during bind.
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.name_nearby, mEntity.username);
        LayerIconsAvatar caAvatar = holder.getView(R.id.ca_avatar);
        // Avatar image and badges are drawn together by the layered avatar view.
        caAvatar.loadSelf(mEntity.avatar, mEntity.badges);
        UserLevelLayout sexView = holder.getView(R.id.sex_nearby);
        // The tags are passed to the UserLevelLayout as the user's groups.
        sexView.addUserGroup(mEntity.tags);
        // TextUtils.isEmpty is true for null as well as "", so a missing signature also gets the
        // fixed placeholder text.
        if (TextUtils.isEmpty(mEntity.signature)) {
            holder.setText(R.id.sign_message, "这人很懒，什么都没有留下...");
        } else {
            holder.setText(R.id.sign_message, mEntity.signature);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false is passed as the need-login argument, so navigation does not ask for
                // login.
                Utils.jumpIntent(mContext, mEntity.direct, false);
            }
        });

    }

    @Override
    public InfoFlowPraiseEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // One card per module.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 141;
    }

}
