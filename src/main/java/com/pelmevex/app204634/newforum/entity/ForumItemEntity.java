/*
 * One content block of a forum post being composed, such as text-and-image, vote, attachment or
 * location, whose int type also serves as the list item view type. setReward_cash keeps reward in
 * step with the cash amount, and isShowDaShang then reads reward. addOption appends vote options.
 */
package com.pelmevex.app204634.newforum.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.cyrofen.qfui.recycleview.entity.MultiItemEntity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumItemEntity implements MultiItemEntity, Serializable {

    /**
     * 图文
     */
    public String content;
    /**
     * 图文，不带样式
     */
    public String contentWithOutHtml;

    /**
     * 海报图封面
     */
    public String cover;
    /**
     * url  图片
     */
    public String url;

    public String target_id;
    /**
     * Fields marked serialize=false are local UI state and are left out when fastjson writes this
     * entity.
     */
    @JSONField(serialize = false)
    public boolean hasSelected;
    @JSONField(serialize = false)
    public boolean isSelect;
    @JSONField(serialize = false)
    public String local_url;
    @JSONField(serialize = false)
    public boolean isFoucs = false;
    public int type;// 见 ForumItemType
    public String reName = "";
    public String latitude;  //经纬度
    public String longitude; //经纬度
    public String reward = "0";         //1:表示打赏 0:表示未打赏
    public String price; //价格
    public String reward_cash="0";
    public long end_at; //结束的时间戳
    public String id;
    public int max; //最大值
    public File file; //文件
    public List<Integer> at_uid = new ArrayList<>();
    public String attach_type = "0";    //附件类型

    public List<CommonAttachEntity> attaches = new ArrayList<>();

    public ArrayList<OptionEntity> options = new ArrayList<>();

    public String title;
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * 1:表示打赏 0:表示未打赏
     */
    public void setReward_cash(String reward_cash) {
        this.reward_cash = reward_cash;
        // Only the exact string "0" clears reward; any other value, e.g. "5.00" or null, sets
        // reward to "1".
        if("0".equals(reward_cash)){
            this.reward =  "0";
        }else{
            this.reward = "1";
        }
    }

    public boolean isShowDaShang() {
        if("1".equals(reward)){
            return true;
        }
        return false;
    }

    public void addOption(OptionEntity entity) {

        // A null entity adds a blank placeholder option with id 0 and empty content, so the list
        // still grows by one.
        if(entity==null){
            options.add(new OptionEntity(0,""));
        }
        else {
            options.add(entity);
        }

    }

    /**
     * Same values as ForumItemType.TEXTIMAGE and TOUPIAO.
     */
    public static final int TYPE_TEXT_7 = 7;
    public static final int TYPE_VOTE_3 = 3;
}
