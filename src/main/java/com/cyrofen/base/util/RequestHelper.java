/*
 * Builds the classify publishing requests. The limit and form-data queries send their ids as
 * string query values, the bottom data goes through ClassifyService, and commit turns a saved
 * draft into one post. Commit reads everything by the draft's cid from DraftDbHelper, so the draft
 * must be saved before commit is called. T only flows through to the callbacks.
 */
package com.cyrofen.base.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miterix.dbhelper.model.ClassifyPhotoEntity;
import com.miterix.dbhelper.model.FieldsInfoEntity;
import com.pelmevex.app204634.api.ClassifyService;
import com.pelmevex.app204634.api.ResultRequest;
import com.pelmevex.app204634.classify.entity.CommitResultEntity;
import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类信息发布：发布限制、表单数据、底部置顶数据，以及按草稿(cid)提交
 */
public class RequestHelper<T> {

    public void getPublishLimit(int fromEdit, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("from_edit", String.valueOf(fromEdit));
        ResultRequest.get("classify/publish-limit", params, callback);
    }

    public void getPublishData(int groupId, int categoryId, int infoId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(groupId));
        params.put("category_id", String.valueOf(categoryId));
        params.put("info_id", String.valueOf(infoId));
        ResultRequest.get("classify/publish-data", params, callback);
    }

    /**
     * Argument order here is category, group, info, unlike getPublishData, which takes group,
     * category, info.
     */
    public void getBottomData(int categoryId, int groupId, int infoId, ResultCallback<T> callback) {
        new ClassifyService<T>().getBottomData(categoryId, groupId, infoId, callback);
    }

    /**
     * Sends the draft's fields (image fields carry the uploaded photos) with the top settings.
     */
    public void commit(CommitResultEntity entity, ResultCallback<T> callback) {
        // The cid keys every DraftDbHelper read below: the field list, the photos of each field
        // and the hidden extra data.
        long cid = entity.getCid();
        JSONArray fields = new JSONArray();
        for (FieldsInfoEntity field : DraftDbHelper.getFieldsInfo(cid)) {
            JSONObject item = new JSONObject();
            item.put("field_id", field.getField_id());
            // Image fields become an array of photo objects, and every other type sends its stored
            // value as is. Example: field 3 of type image with photo a.jpg at 100x200 plus the add
            // cell, and field 5 with value hi, give fields [{field_id 3, value [{url a.jpg, width
            // 100, height 200}]}, {field_id 5, value hi}].
            if ("image".equals(field.getType())) {
                JSONArray images = new JSONArray();
                for (ClassifyPhotoEntity photo : DraftDbHelper.getPhotos(field.getField_id(), cid)) {
                    // the grid's "add" cell is kept with the photos
                    if ("add".equals(photo.getUrl())) {
                        continue;
                    }
                    JSONObject image = new JSONObject();
                    image.put("url", photo.getUrl());
                    image.put("width", photo.getWidth());
                    image.put("height", photo.getHeight());
                    images.add(image);
                }
                item.put("value", images);
            } else {
                item.put("value", field.getValue());
            }
            fields.add(item);
        }
        Map<String, String> params = new HashMap<>();
        params.put("category_id", String.valueOf(entity.getCategoryId()));
        params.put("group_id", String.valueOf(entity.getGroupId()));
        params.put("info_id", String.valueOf(entity.getInfoId()));
        params.put("top_type", String.valueOf(entity.getTopType()));
        params.put("top_days", String.valueOf(entity.getTopDays()));
        params.put("position", String.valueOf(entity.getPosition()));
        params.put("location", String.valueOf(entity.getLocation()));
        // Fields and extra travel as JSON text inside form params, because the params map holds
        // only strings.
        params.put("fields", fields.toJSONString());
        params.put("extra", JSON.toJSONString(DraftDbHelper.getHiddenData(cid)));
        ResultRequest.post("classify/commit", params, callback);
    }
}
