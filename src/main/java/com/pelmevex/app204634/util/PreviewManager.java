/*
 * Measures how long a piece of content is viewed and batches the records for upload. startPreview
 * resets one shared PreviewEntity and a seconds counter, which a main-thread Runnable that reposts
 * itself keeps increasing. stopPreview halts the counter, stamps the seconds into the entity and
 * stores it locally for logged-in users. uploadPreviews later sends all stored records as one JSON
 * array and clears them on success. Only one measurement runs at a time, so starting again
 * discards any earlier one that was not saved.
 */
package com.pelmevex.app204634.util;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.PreviewEntity;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainThreadPoster;

import app.api.ForumApi;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import retrofit2.Call;
import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;

import java.util.Date;
import java.util.List;

public class PreviewManager {
    public static PreviewManager instance;
    public Runnable timerTask;
    public PreviewEntity previewEntity;
    public int duration = 0;

    /**
     * Created on first use under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized PreviewManager getInstance() {
        if (instance == null) {
            instance = new PreviewManager();
        }
        return instance;
    }

    /**
     * 开始测评
     */
    public void startPreview(int source, int source_id,int fid) {
        // Any running timer is cancelled first, so an earlier measurement that was never stopped
        // is abandoned without being saved.
        if (timerTask!=null){
            MainThreadPoster.getInstance().removeCallbacks(timerTask);
        }
        duration=0;
        previewEntity=new PreviewEntity();
        // Start time in whole seconds since the epoch.
        previewEntity.timeline=new Date().getTime()/1000;
        previewEntity.fid=fid;
        previewEntity.source=source;
        previewEntity.source_id=source_id;
        previewEntity.uid= UserDataUtils.getInstance().getUid();
        // 每秒累加一次时长
        timerTask = new Runnable() {
            @Override
            public void run() {
                // The task reposts itself, so duration counts whole elapsed seconds until
                // removeCallbacks runs; stopping after 3.5 s gives 3.
                duration ++;
                MainThreadPoster.getInstance().postDelayed(timerTask, 1000);
            }
        };
        MainThreadPoster.getInstance().postDelayed(timerTask, 1000);
    }

    /**
     * 停止测评
     */
    public void stopPreview() {
        if (timerTask!=null){
            MainThreadPoster.getInstance().removeCallbacks(timerTask);
        }
        if (previewEntity!=null){
            previewEntity.duration=duration;
        }
        // Records are stored only while the user is logged in; stopping while logged out discards
        // the measurement.
        if (UserDataUtils.getInstance().isLogin()){
            DBService.insertPreviewEntity(previewEntity);

        }

    }

    /**
     * 上传测评数据
     */
    public void uploadPreviews() {
        List<PreviewEntity> previewList = DBService.getPreviewEntityList();
        // Nothing is sent when no records are stored or the user is logged out; on failure the
        // rows stay in the database and are sent again on the next call.
        if (previewList.size()>0&& UserDataUtils.getInstance().isLogin()){
            String jsArray= JSON.toJSONString(previewList);
            RetrofitUtils.getInstance().create(ForumApi.class).reportViewCounts(jsArray).enqueue(new QfCallback<BaseEntity<String>>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {


                }

                @Override
                public void onSuc(BaseEntity<String> response) {
                    DBService.deleteAllPreviewEntity();
                    LogUtils.d("上传返回数据"+response.getData());
                }

                @Override
                public void onOtherRet(BaseEntity<String> response, int retCode) {
                }
            });
        }

    }
}
