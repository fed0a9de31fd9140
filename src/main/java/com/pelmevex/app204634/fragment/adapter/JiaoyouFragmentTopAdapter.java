/*
 * Extends the shared delegate adapter so that a feed item of type 2108 adds a notice section built
 * from its data, unless the stored show_meet_notice flag is false. removeNoticeAdapter lets the
 * caller drop that section again.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;

import java.util.List;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {
    public JiaoyouFragmentTopAdapter(Context mContext, RecyclerView.RecycledViewPool mRecycledViewPool, VirtualLayoutManager mVirtualLayoutManager) {
        super(mContext, mRecycledViewPool, mVirtualLayoutManager);
    }

    /**
     * 添加额外的单布局
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity item) {
        // 见面须知
        if (SpUtils.getInstance().getBoolean("show_meet_notice", true) && item.getType() == 2108) {
            // The preference defaults to true, so the notice is added until something stores false
            // under show_meet_notice.
            DatingAnnouncementEntity datingAnnouncementEntity = (DatingAnnouncementEntity) getInfoFlowEntity(item.getData(), DatingAnnouncementEntity.class);
            // If the item data cannot be converted into an announcement entity, no notice section
            // is added.
            if (null != datingAnnouncementEntity) {
                list.add(new JiaoyouFragmentNoticeAdapter(mContext, datingAnnouncementEntity));
            }
        }
    }

    /**
     * Removes only the first notice adapter found and does nothing when there is none.
     */
    public void removeNoticeAdapter(){
        List<JiaoyouFragmentNoticeAdapter> jiaoyouFragmentNoticeAdapterList = findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        if(jiaoyouFragmentNoticeAdapterList!=null && jiaoyouFragmentNoticeAdapterList.size()>0){
            removeQfAdapter(jiaoyouFragmentNoticeAdapterList.get(0));
        }
    }

}
