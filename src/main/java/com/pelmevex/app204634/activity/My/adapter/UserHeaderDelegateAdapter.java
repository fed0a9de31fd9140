/*
 * Builds a user home page out of server modules. bindData clears the adapter list, stores ext, and
 * feeds the top modules and then the head modules through addSingleData. addExtraSingleData turns
 * three module types into their own module adapters. The update methods patch the header module's
 * bound data in place and refresh only that adapter; they act only when the first adapter in the
 * list is the header. The scroll layout and scroll flag given at construction are passed on to the
 * header adapter.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.entity.my.PersonWorksItemEntity;
import com.pelmevex.app204634.activity.My.adapter.CompanyChatModuleAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.my.CompanyActivityEntity;
import com.pelmevex.app204634.entity.my.CompanyGroupChatItemEntity;
import com.pelmevex.app204634.entity.my.PersonHeadItemEntity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.miterix.dbhelper.model.UserDataEntity;

import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.List;

public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Extra data from the last bindData; it is read when the header adapter is created.
     */
    public CompanyActivityEntity.ExtItemEntity ext;
    public ScrollableLayout scrollableLayout;
    public boolean enableScroll;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, ScrollableLayout scrollableLayout, boolean enableScroll) {
        super(context, viewPool, layoutManager);
        this.scrollableLayout = scrollableLayout;
        this.enableScroll = enableScroll;
    }

    /**
     * This constructor leaves scrollableLayout null, and that null is passed on to any header
     * adapter that gets created.
     */
    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, boolean enableScroll) {
        super(context, viewPool, layoutManager);
        this.enableScroll = enableScroll;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 134: {
                PersonHeadItemEntity person = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                if (person != null) {
                    getRecycledViewPool().setMaxRecycledViews(1042, 10);
                    adapters.add(new PersonHomeHeaderModuleAdapter(mContext, person, ext, getRecycledViewPool(), scrollableLayout, enableScroll).setDividerType(0));
                }
                break;
            }
            case 152: {
                PersonWorksItemEntity person = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), PersonWorksItemEntity.class);
                if (person != null) {
                    getRecycledViewPool().setMaxRecycledViews(1041, 10);
                    adapters.add(new PersonWorksModuleAdapter(mContext, person, getRecycledViewPool()).setDividerType(0));
                }
                break;
            }
            case 137: {
                CompanyGroupChatItemEntity chat = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), CompanyGroupChatItemEntity.class);
                if (chat != null) {
                    getRecycledViewPool().setMaxRecycledViews(1022, 10);
                    // The header and works modules always use divider type 0, while the chat
                    // module takes its divider type from the module's getLine().
                    adapters.add(new CompanyChatModuleAdapter(mContext, chat, getRecycledViewPool()).setDividerType(moduleItemEntity.getLine()));
                }
                break;
            }
        }
    }


    /**
     * All the update methods follow this pattern: they act only if adapter 0 is the header, change
     * its bound entity directly and refresh just that adapter. They expect the adapter list to be
     * non-empty.
     */
    public void updateRemarkName(String remarkName) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getBindData().setRemark_name(remarkName);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateUsername(String username) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getBindData().getUser().setUsername(username);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateFollowState(int followed) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getBindData().getUser().setIs_followed(followed);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateAvatarVerified(int verify, String avatar) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getBindData().getUser().setIs_avatar_verify(verify);
            adapter.getBindData().getUser().setAvatar(avatar);
            adapter.notifyDataSetChanged();
        }
    }


    public void updateAvatar(String avatarUrl) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getBindData().getUser().setAvatar(avatarUrl);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Only the id is set to -1; the rest of the header's user data stays as it was.
     */
    public void clearUserId() {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getBindData().getUser().setUser_id(-1);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * A null or empty url is ignored. If the header has no attachment yet, a new one is created,
     * and the original url and the display url both get the same value.
     */
    public void updateAttachUrl(String attachUrl) {
        if (!TextUtils.isEmpty(attachUrl)) {
            if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
                PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
                CommonAttachEntity attachEntity = adapter.getBindData().getAttach();
                if (attachEntity == null) {
                    attachEntity = new CommonAttachEntity();

                }
                attachEntity.setOrigin_url(attachUrl);
                attachEntity.setUrl(attachUrl);
                adapter.getBindData().setAttach(attachEntity);
                adapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * The signature comes from the locally stored user data, not from an argument, so that store
     * must already hold the new value.
     */
    public void updateSignature() {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getBindData().getUser().setSignature(userDataEntity.getSign());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Clearing first means each call replaces every module. Because top modules are added before
     * head modules, the update methods find the header only if no module before it produced an
     * adapter.
     */
    public void bindData(CompanyActivityEntity.DataEntity data) {
        getAdapters().clear();
        // ext must be stored before any module is added, because the header adapter reads it when
        // it is constructed.
        ext = data.getExt();
        List<ModuleItemEntity> topItemData = data.getTop();
        if (topItemData != null) {
            for (int i = 0; i < topItemData.size(); i++) {
                this.addSingleData(topItemData.get(i));
            }
        }
        List<ModuleItemEntity> headData = data.getHead();
        if (headData != null) {
            for (int i = 0; i < headData.size(); i++) {
                this.addSingleData(headData.get(i));
            }
        }
        // Hands the rebuilt list to the base class and then refreshes the whole view.
        setQfAdapters(getAdapters());
        this.notifyDataSetChanged();
    }
}
