/*
 * Holds the upload parameters for a post: text, media attachments, location in two field pairs,
 * device and network details, mentioned user ids, address, tags and a separate video object. Every
 * field is public and none has an initializer, so any field left unset is null.
 */
package com.pelmevex.app204634.entity.pai;

import com.miterix.dbhelper.model.PublishVideoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 上传的参数
 */
public class Pai_Upload_Parmer_Entity implements Serializable {


    public String content;//文字内容
    public List<Pai_Publish_ImagesEntity> attaches;//多媒体内容
    public String lat;
    public String lng;
    public String latitude;
    public String longitude;
    public String module_from;
    public String type;
    public String mac;
    public String device;//当前机型
    public String net;//网络
    public String product_code;
    public String created_at;
    public List<Integer> at_uid;
    public String address;
    public PublishVideoEntity video;//视频为单独的一个结构
    public List<String> tag_names;
}
