/*
 * Whole state of the post-publishing page: title, category target, location, visibility, the list
 * of content blocks and uploaded files. judgeIsPublishEnable and unablePublishTip run the same
 * three checks in the same order: required theme category, then required title, then content. The
 * first gives a yes/no answer and the second gives the matching error text, with an empty string
 * meaning no error. Both read the global title-required setting from BaseSettingUtils, so their
 * results can change when that setting changes.
 */
package com.pelmevex.app204634.newforum.entity;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishForumPageData implements Serializable {
    public String error;
    public int publish_id;
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public String title="";
    public String summary="";
    public int target_type;
    public int target_id;
    public int target_sid; //主题分类的id
    public int target_fid;
    public String forum_name;
    public String address;  //位置
    public String longitude;//经度
    public String latitude; //纬度
    public int status;
    public ThemeTypeEntity themeTypeEntity;
    public MusicModel music;

    public String show_range = "0";

    /**
     * Maps the show_range code to its label: 0 public, 1 fans, 2 friends circle, 3 anonymous, 4
     * only me; any other value, null included, falls back to public.
     */
    public String getShow_range_Name() {
        String typeName = "公开";
        if ("0".equals(show_range)) {
            typeName = "公开";
        } else if ("1".equals(show_range)) {
            typeName = "粉丝";
        } else if ("2".equals(show_range)) {
            typeName = "好友圈";
        } else if ("3".equals(show_range)) {
            typeName = "匿名";
        } else if ("4".equals(show_range)) {
            typeName = "仅自己可见";
        }
        return typeName;
    }

    /**
     * Ordered content blocks of the post; both publish checks judge them.
     */
    public List<ForumItemEntity> items_data = new ArrayList<>();


    public String ext="";

    public List<FileEntity> uploadFiles = new ArrayList<>();

    public int show_type = 4;

    /**
     * With type 1 only the first block's content is checked and an empty items_data passes; with
     * any other type every text-image block needs content and an empty items_data fails.
     */
    public boolean judgeIsPublishEnable(int type){

        if (type==1){
            // When the category is required and has options, target_sid must equal one option's
            // typeid; e.g. typeids 3 and 5 with target_sid 4 blocks publishing.
            if (themeTypeEntity != null) {
                //如果是必填的
                if (themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes().size() > 0) {
                    //如果没有查找到对应的type是否存在，即当前的主题分类没有选中则为false
                    boolean isContainTarget = false;
                    for (TypesBean data : themeTypeEntity.getTypes()) {
                        if (data.getTypeid() == target_sid) {
                            isContainTarget = true;
                        }
                    }
                    if (!isContainTarget) {
                        return false;
                    }
                }
            }

            // The title is enforced only when the global setting returns 1.
            if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                if (StringUtils.isEmpty(title)) {
                    return false;
                }
            }

            // 只检查第一项的内容
            if (items_data.size() > 0 && StringUtils.isEmpty(items_data.get(0).content)) {
                return false;
            } else {
                return true;
            }
        }


        // The path for every type other than 1 repeats the category and title checks before
        // applying the stricter content rule.
        if (themeTypeEntity != null) {
            //如果是必填的
            if (themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes().size() > 0) {
                //如果没有查找到对应的type是否存在，即当前的主题分类没有选中则为false
                boolean isContainTarget = false;
                for (TypesBean data : themeTypeEntity.getTypes()) {
                    if (data.getTypeid() == target_sid) {
                        isContainTarget = true;
                    }
                }
                if (!isContainTarget) {
                    return false;
                }
            }
        }

        if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
            if (StringUtils.isEmpty(title)) {
                return false;
            }
        }

        // Only TEXTIMAGE blocks need content, so a post made of a text block "hi" plus an empty
        // vote block still passes.
        if (items_data.size() > 0) {
            for (ForumItemEntity item : items_data) {
                if (item.type == ForumItemType.TEXTIMAGE&&StringUtils.isEmpty(item.content)) {
                    return false;
                }
            }

            return true;

        } else {
            return false;
        }
    }

    /**
     * Type 0 takes the first-block-only branch, where an empty items_data returns ""; other types
     * check every text-image block and report an empty list.
     */
    public String unablePublishTip(int type) {

        if (type==0){
            if (themeTypeEntity != null) {
                //如果是必填的
                if (themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes().size() > 0) {
                    //如果没有查找到对应的type是否存在，即当前的主题分类没有选中则为false
                    boolean isContainTarget = false;
                    for (TypesBean data : themeTypeEntity.getTypes()) {
                        if (data.getTypeid() == target_sid) {
                            isContainTarget = true;
                        }
                    }
                    if (!isContainTarget) {
                        return "必须选择一个主题分类";
                    }
                }
            }

            if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                if (StringUtils.isEmpty(title)) {
                    return "必须填写标题";
                }
            }
            // Only the first block is looked at, so empty content in later blocks gives no
            // message.
            if (items_data.size() > 0 && StringUtils.isEmpty(items_data.get(0).content)) {
                return "必须填写内容";
            }
            return "";
        }

        if (themeTypeEntity != null) {
            //如果是必填的
            if (themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes().size() > 0) {
                //如果没有查找到对应的type是否存在，即当前的主题分类没有选中则为false
                boolean isContainTarget = false;
                for (TypesBean data : themeTypeEntity.getTypes()) {
                    if (data.getTypeid() == target_sid) {
                        isContainTarget = true;
                    }
                }
                if (!isContainTarget) {
                    return "必须选择一个主题分类";
                }
            }
        }

        if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
            if (StringUtils.isEmpty(title)) {
                return "必须填写标题";
            }
        }

        // Message order follows the checks: category, then title, then a text-image block without
        // content, then an empty list.
        if (items_data.size() > 0) {

            for (ForumItemEntity item : items_data) {
                if (item.type == ForumItemType.TEXTIMAGE&&StringUtils.isEmpty(item.content)) {
                    return "图文必须填写内容";
                }
            }

            return "";
        } else {
            return "必须填写内容";
        }
    }

    public int allow_like;
    public int allow_reply;
    public List<CommonAttachEntity> attach_files;
    public List<FileEntity> fujianFiles = new ArrayList<>();
    public int sid;
}
