/*
 * Describes one preview picture; getDownLoadPic returns big_src unless StringUtils finds it empty,
 * then falls back to src.
 */
package com.pelmevex.app204634.entity.photo;

import com.miterix.utilslibrary.StringUtils;

import java.io.Serializable;

public class PhotoPreviewEntity implements Serializable {
    public int state=0;
    public String progress="";
    public String src;
    public String big_src;
    public String getDownLoadPic(){
        if(StringUtils.isEmpty(big_src)){
            return src;
        }
        return big_src;
    }

}
