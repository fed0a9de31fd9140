/*
 * Stores each part of a draft as a JSON string in SpUtils under a prefix plus the cid, e.g. the
 * fields of draft 12 go under classify_draft_fields_12. Save methods take the cid from the entity
 * or from the first list item. Get methods parse the string back and return null or an empty list
 * when nothing is stored. deleteClassifyData blanks all four keys, which the readers then treat as
 * absent.
 */
package com.cyrofen.base.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miterix.dbhelper.model.ClassifyHiddenDataEntity;
import com.miterix.dbhelper.model.ClassifyPhotoEntity;
import com.miterix.dbhelper.model.ClassifyPublishTableEntity;
import com.miterix.dbhelper.model.FieldsInfoEntity;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A classify draft's form, kept per draft id (cid): the publish settings, the hidden extra data,
 * the fields and the photos of its image fields. The draft row itself is a MyDraftEntity of type 2.
 */
public class DraftDbHelper {

    private static final String TABLE = "classify_draft_table_";
    private static final String HIDDEN = "classify_draft_hidden_";
    private static final String FIELDS = "classify_draft_fields_";
    private static final String PHOTOS = "classify_draft_photos_";

    /**
     * Keyed by the entity's own cid, so a later save for the same draft replaces the earlier one.
     */
    public static void savePublishTable(ClassifyPublishTableEntity entity) {
        SpUtils.getInstance().putString(TABLE + entity.getCid(), JSON.toJSONString(entity));
    }

    public static ClassifyPublishTableEntity getPublishTable(long cid) {
        String json = SpUtils.getInstance().getString(TABLE + cid, "");
        return StringUtils.isEmpty(json) ? null : JSON.parseObject(json, ClassifyPublishTableEntity.class);
    }

    public static void saveHiddenData(List<ClassifyHiddenDataEntity> list) {
        // An empty list is skipped, so it neither writes nor clears what the draft already has;
        // the same holds for fields and photos.
        if (list.size() > 0) {
            SpUtils.getInstance().putString(HIDDEN + list.get(0).getCid(), JSON.toJSONString(list));
        }
    }

    public static List<ClassifyHiddenDataEntity> getHiddenData(long cid) {
        return readList(HIDDEN + cid, ClassifyHiddenDataEntity.class);
    }

    public static void saveFieldsInfo(List<FieldsInfoEntity> list) {
        if (list.size() > 0) {
            SpUtils.getInstance().putString(FIELDS + list.get(0).getCid(), JSON.toJSONString(list));
        }
    }

    public static List<FieldsInfoEntity> getFieldsInfo(long cid) {
        return readList(FIELDS + cid, FieldsInfoEntity.class);
    }

    /**
     * Saves the photos of one image field: they replace what was kept for that field.
     */
    public static void savePhotos(List<ClassifyPhotoEntity> photos) {
        if (photos.size() == 0) {
            return;
        }
        long cid = photos.get(0).getCid();
        String typeId = photos.get(0).getTypeId();
        List<ClassifyPhotoEntity> all = readList(PHOTOS + cid, ClassifyPhotoEntity.class);
        // Walks backwards so that removing by index does not skip the element that slides into
        // place.
        for (int i = all.size() - 1; i >= 0; i--) {
            // TextUtils.equals also matches two null typeIds.
            if (TextUtils.equals(typeId, all.get(i).getTypeId())) {
                all.remove(i);
            }
        }
        // Photos of other fields stay first and the new ones follow, e.g. stored A:[a1,a2],
        // B:[b1], then saving A:[a3] leaves [b1, a3].
        all.addAll(photos);
        SpUtils.getInstance().putString(PHOTOS + cid, JSON.toJSONString(all));
    }

    public static List<ClassifyPhotoEntity> getPhotos(String typeId, long cid) {
        List<ClassifyPhotoEntity> photos = new ArrayList<>();
        for (ClassifyPhotoEntity photo : readList(PHOTOS + cid, ClassifyPhotoEntity.class)) {
            if (TextUtils.equals(typeId, photo.getTypeId())) {
                photos.add(photo);
            }
        }
        return photos;
    }

    public static void deleteClassifyData(long cid) {
        // Writing empty strings is enough in place of removing the keys: getPublishTable returns
        // null and readList an empty list for them.
        SpUtils.getInstance().putString(TABLE + cid, "");
        SpUtils.getInstance().putString(HIDDEN + cid, "");
        SpUtils.getInstance().putString(FIELDS + cid, "");
        SpUtils.getInstance().putString(PHOTOS + cid, "");
    }

    private static <T> List<T> readList(String key, Class<T> type) {
        String json = SpUtils.getInstance().getString(key, "");
        List<T> list = StringUtils.isEmpty(json) ? null : JSON.parseArray(json, type);
        // Never returns null, so callers can iterate over the list or add to it without checks.
        return list == null ? new ArrayList<T>() : list;
    }
}
