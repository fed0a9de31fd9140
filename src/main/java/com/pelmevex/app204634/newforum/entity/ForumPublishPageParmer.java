/*
 * Carries the parameters for opening the publish page: entry code, image files, several ids, a
 * tag, an ext string and a draft entity. Because the class is Serializable, list and myDraftEntity
 * are serialized with it, so their types must be Serializable too.
 */
package com.pelmevex.app204634.newforum.entity;

import com.pelmevex.app204634.entity.photo.FileEntity;
import com.miterix.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {
    public int forumPublishEnterFrom;    //保存从哪里进行跳转的
    public boolean isGoToMain = false; //是否回到主页
    public List<FileEntity> list; //上传图片的数据
    public int publishId = 0;
    public String functionName;
    public int forumId;
    public String tag;
    public String ext = "";
    public int sid = 0;
    public int fid;
    public NewDraftEntity myDraftEntity;

    /**
     * These values coincide with the ForumPublicEnterFrom codes: 1 FROMJS, 2 FROMDRAFT, 3
     * FROMEDIT, 4 FROMDEFAULT and 7 DRAFTNETERROR.
     */
    public static final int ENTER_FROM_DRAFT_2 = 2;
    public static final int ENTER_FROM_FID_4 = 4;
    public static final int ENTER_FROM_JS_1 = 1;
    public static final int ENTER_FROM_PUBLISHID_7 = 7;
    public static final int ENTER_FROM_TID_3 = 3;
}
