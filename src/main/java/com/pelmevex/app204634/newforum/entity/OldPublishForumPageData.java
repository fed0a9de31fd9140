/*
 * Keeps a publish page's state between screens in public mutable fields: forum init data, theme
 * and sort choices, location, forum id and name, title, tag, classify entries, type beans and the
 * editor items. Defaults are -1 for mThemeRequired and mCurrentPosition, 0 for anonymous, typeId
 * and sortId, and null for the coordinates and entity fields. The string fields start empty, and
 * the lists start empty. toString lists every field, so its output includes each list element's
 * own toString, such as NewAddImgTextEntity's for mAddList.
 */
package com.pelmevex.app204634.newforum.entity;

import com.pelmevex.app204634.entity.forum.ClassifyInfoEntity;
import com.pelmevex.app204634.entity.forum.ForumInitEntity;
import com.pelmevex.app204634.entity.forum.SortTypeEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;
import com.miterix.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存页面之间的历史数据
 */
public class OldPublishForumPageData {
    public ForumInitEntity.DataEntity mDataEntity;
    /**
     * Plain int that defaults to 0, unlike mCurrentPosition, which starts at -1.
     */
    public int typePosition;    //保存帖子列表当前的位置
    public ThemeTypeEntity mThemeType; //保存帖子是否必填的数据
    public int mThemeRequired = -1;
    public SortTypeEntity classifyEntity; //分类的id
    public int anonymous = 0; //是否需要更换为默认的头像
    public int mCurrentPosition = -1; //分类信息的位置
    /**
     * Boxed Double, so an unset location stays null rather than 0.0. Unboxing a null into a double
     * throws NullPointerException.
     */
    public Double mLatitude;
    public Double mLongitude;
    public String fid = "";
    public String fname = "";
    public String publishTitle = "";
    public String tag = "";
    public String functionName = "";//H5传来的一个固定值名称
    public boolean isWebviewPublishForum = false;
    /**
     * Lists start empty, not null, so callers can add to them at once.
     */
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();
    public List<TypesBean> mList = new ArrayList<>();
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
    public int typeId = 0;
    public int sortId = 0;

    @Override
    public String toString() {
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
