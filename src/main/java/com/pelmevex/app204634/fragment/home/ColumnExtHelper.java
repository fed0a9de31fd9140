/*
 * Copies the ext block of a column's first-page answer onto the column fragment. The share address
 * and share title fall back to empty strings when blank, the share mode is copied as it is, and a
 * float entrance is built from the ext's float button data. A null data or a null ext leaves the
 * fragment's fields as they were.
 */
package com.pelmevex.app204634.fragment.home;

import com.pelmevex.app204634.base.BaseColumnFragment;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.wedgit.floatbutton.FloatButtonHelper;
import com.miterix.utilslibrary.StringUtils;

/**
 * 栏目第一页数据的 ext：分享地址、标题、分享内容和悬浮按钮，记到栏目页上
 */
public class ColumnExtHelper {

    public static void applyExt(BaseColumnFragment fragment, ModuleDataEntity.DataEntity data) {
        if (data == null || data.getExt() == null) {
            return;
        }
        ModuleDataEntity.DataEntity.ExtEntity ext = data.getExt();
        fragment.shareUrl = StringUtils.isEmpty(ext.getShare_url()) ? "" : ext.getShare_url();
        fragment.shareTitle = StringUtils.isEmpty(ext.getShare_title()) ? "" : ext.getShare_title();
        fragment.shareModel = ext.getShare_model();
        fragment.floatEntrance = FloatButtonHelper.createFloatEntrance(ext.getFloat_btn(), fragment.getContext());
    }
}
