/*
 * Batches item-view records and uploads them. addItem appends an item id with the current time to
 * an in-memory list, mirrors the whole list into the local database, and once the list reaches
 * MAX_SIZE posts a copy to the server. A successful upload drops the sent entries and rewrites the
 * database; a failure changes nothing, so the entries wait for the next attempt. The list is
 * loaded lazily from the database on the first add, so records from an earlier run are kept.
 */
package com.pelmevex.app204634.util;

import com.pelmevex.app204634.apiservice.OtherService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.entity.BaseEntity;
import com.tencent.mmkv.MMKV;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.StatisticsEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class StatisticsUtils {
    /**
     * volatile, together with the double-checked lock in getInstance, makes the single instance
     * visible across threads.
     */
    private static volatile StatisticsUtils mStatisticsUtils;
    private List<StatisticsEntity> mList;
    private static final int MAX_SIZE = 20;

    private StatisticsUtils() {

    }

    public static StatisticsUtils getInstance() {
        if (mStatisticsUtils == null) {
            synchronized (StatisticsUtils.class) {
                if (mStatisticsUtils == null) {
                    mStatisticsUtils = new StatisticsUtils();
                }
            }
        }
        return mStatisticsUtils;
    }


    public void addItem(int itemID) {
        // When the "not_save_read_history" MMKV flag is true, nothing is recorded or sent.
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false))
            return;

        if (mList == null) {
            mList = DbUtil.getStatisticsEntityHelper().queryAll();
            if (mList == null) {
                mList = new ArrayList<>();
            }
        }
        mList.add(new StatisticsEntity(itemID, System.currentTimeMillis()));
        saveDataToLocal();

        // With MAX_SIZE at 20, the first upload happens on the 20th stored record.
        if (mList.size() >= MAX_SIZE) {
            sendData();
        }
    }

    private void sendData() {
        final int sentCount = mList.size();
        // The request receives a copy of the list, so later additions do not change the payload
        // already handed over.
        RetrofitUtils.getInstance().creatBaseApi(OtherService.class).requestLogCardItem(new ArrayList<>(mList)).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                // Removes only the items that were sent; items added while the request was in
                // flight stay queued.
                mList.subList(0, Math.min(sentCount, mList.size())).clear();
                saveDataToLocal();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int state) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int state) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void saveDataToLocal() {
        // Rebuilds the table from fresh copies: it deletes all rows, saves each copy, then points
        // the list at the copies, so memory and database keep the same order and size.
        List<StatisticsEntity> mStaticEntityList = new ArrayList<>();
        for (StatisticsEntity entity : mList) {
            StatisticsEntity cloneEntity = new StatisticsEntity(entity.getItem_id(), entity.getTimestamp());
            mStaticEntityList.add(cloneEntity);
        }
        DbUtil.getStatisticsEntityHelper().deleteAll();
        for (StatisticsEntity entity2 : mStaticEntityList) {
            DbUtil.getStatisticsEntityHelper().saveOrUpdate(entity2);
        }
        mList = mStaticEntityList;
    }
}
