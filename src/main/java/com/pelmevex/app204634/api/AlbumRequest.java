package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存企业相册: aid_order 为图片顺序(未上传的为0), image 为新上传的图片
 */
public class AlbumRequest<T> {

    public void saveCompanyAlbum(String aidOrder, String image, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("aid_order", aidOrder);
        params.put("image", image);
        ResultRequest.post("user/save-company-album", params, callback);
    }
}
