/*
 * Measures how long an item is viewed, stores each record locally and uploads the records in
 * batches. startPreview fills a new PreviewEntity (start time in Unix seconds, fid, source, source
 * id, uid) and starts a Runnable that adds one to the count each second on HandlerUtils' handler.
 * stopTime cancels the counting, copies the seconds into the entity and saves it to the database
 * if a user is logged in. uploadPreviewDate sends all stored entities as one JSON array and clears
 * the table only after a success. The single shared instance holds the current entity, so every
 * stopTime needs an earlier startPreview.
 */
package com.pelmevex.app204634.util;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.service.DBService;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.PreviewEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 浏览时长数据管理
 */
public class PreviewDataManager {

    /**
     * A public mutable field, created lazily inside the synchronized getter.
     */
    public static PreviewDataManager instance;

    public static synchronized PreviewDataManager getInstance() {
        if (instance == null) {
            instance = new PreviewDataManager();
        }
        return instance;
    }

    PreviewEntity previewEntity;
    int duration = 0;
    Runnable runnable;

    public void startPreview(int soure, int soureId, int fid) {
        duration = 0;
        previewEntity = new PreviewEntity();
        // Milliseconds are floored to seconds, so 12345678 ms becomes 12345.
        previewEntity.timeline = new Date().getTime() / 1000;
        previewEntity.fid = fid;
        previewEntity.source = soure;
        previewEntity.source_id = soureId;
        previewEntity.uid = UserDataUtils.getInstance().getUid();


        // Cancels the previous tick, so starting a new view without stopping the last one never
        // leaves two counters running.
        if (runnable != null) {
            HandlerUtils.getInstance().removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                // Counts whole seconds. The first tick comes 1 s after scheduling and then
                // reschedules itself, so a 2.5 s view records 2.
                duration += 1;
                HandlerUtils.getInstance().postDelayed(runnable, 1000);
            }
        };
        HandlerUtils.getInstance().postDelayed(runnable, 1000);
    }

    public void stopTime() {
        if (runnable != null) {
            HandlerUtils.getInstance().removeCallbacks(runnable);
        }
        // Requires an earlier startPreview to create previewEntity. When no user is logged in the
        // counted time is discarded rather than stored.
        previewEntity.duration = duration;
        if (UserDataUtils.getInstance().isLogin()) {
            DBService.insertPreviewEntity(previewEntity);
        }
    }

    public void uploadPreviewDate() {
        List<PreviewEntity> previewEntityList = DBService.getPreviewEntityList();
        // Skipped when the table is empty or no user is logged in. The entities are serialized
        // with fastjson.
        if (previewEntityList.size() > 0 && UserDataUtils.getInstance().isLogin()) {
            String data = JSON.toJSONString(previewEntityList);
            RetrofitUtils.getInstance().creatBaseApi(ForumService.class)
                    .viewCounts(data).enqueue(new QfCallback<BaseEntity<String>>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onSuc(BaseEntity<String> result) {
                    // Stored rows are deleted only on success. After a failure they stay for the
                    // next upload.
                    DBService.deleteAllPreviewEntity();
                    LogUtils.e("上传返回数据" + result.getData());
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

                }

                @Override
                public void onOtherRet(BaseEntity<String> result, int errorType) {

                }
            });

        }

    }


}
