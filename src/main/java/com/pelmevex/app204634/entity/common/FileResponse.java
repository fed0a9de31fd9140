/*
 * Holds the metadata taken from a file upload response as public fields. Every string starts as an
 * empty string, so an unfilled one reads as empty and not null, and w and h start at 0.
 */
package com.pelmevex.app204634.entity.common;

import java.io.Serializable;

/**
 *文件上传成功后，返回的元数据中，取出来的响应数据。
 */

public class FileResponse implements Serializable {

    /**
     * Changing this id breaks reading of previously serialized instances.
     */
    private static final long serialVersionUID = 6088263445266083767L;
    public int w;
    public int h;

    public String host = "";        //域名
    public String hash = "";        //文件hash
    public String name = "";        //具体的文件名，例：xxxxx.jpg
    public String poster = "";        //该文件的封面
    public String size = "";        //资源大小
    public String thumbnail = "";    //缩略图

    @Override
    public String toString() {
        return "FileResponse{" +
                "w=" + w +
                ", h=" + h +
                ", host='" + host + '\'' +
                ", hash='" + hash + '\'' +
                ", name='" + name + '\'' +
                ", poster='" + poster + '\'' +
                ", size='" + size + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
}
