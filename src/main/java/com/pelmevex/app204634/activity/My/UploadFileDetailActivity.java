/*
 * Shows the files of one upload task group in a list and refreshes the list every 3 seconds.
 * naveToActivity hands the group over through a static field rather than the intent, so init
 * relies on that field being set before the activity starts. loadAllFiles copies the group's files
 * into the adapter's list and redraws it, and convert fills each row from that file's upload
 * state, progress and timestamps. A progress or failure event for the same task id closes the
 * screen. onDestroy unregisters from the bus and stops the refresh loop.
 */
package com.pelmevex.app204634.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import com.quadalio.qfimage.QfImage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.upload.UploadTaskGroup;

import com.miterix.utilslibrary.file.FileSizeUtils;

import org.jetbrains.annotations.NotNull;

import com.pelmevex.app204634.event.UploadFailedEvent;
import com.pelmevex.app204634.event.UploadProgressEvent;

public class UploadFileDetailActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    public List<FileEntity> allFileUploadTasks = new ArrayList<>();

    // 定时刷新控制
    public Handler handler;
    public Runnable refreshRunnable;
    public RelativeLayout finishLayout;

    /**
     * Static and shared by every instance, so the most recent naveToActivity call decides which
     * group any open screen shows.
     */
    public static UploadTaskGroup uploadInfo;

    public static void naveToActivity(Context context, UploadTaskGroup uploadInfo) {
        Intent cloudUploadActivityIntent = new Intent(context, UploadFileDetailActivity.class);
        UploadFileDetailActivity.uploadInfo = uploadInfo;
        context.startActivity(cloudUploadActivityIntent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registered at the start of init and unregistered in onDestroy; the two onEvent methods
        // receive events only in between.
        MyApplication.getBus().register(this);
        setContentView(R.layout.activity_upload_file_detail);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter keeps this same list object, which loadAllFiles clears and refills in place;
        // assigning a new list to the field would disconnect the adapter from it.
        adapter = new BaseQuickAdapter<FileEntity, BaseView>(R.layout.item_my_draft_uploading_detail, allFileUploadTasks) {
            @Override
            public void convert(@NonNull @NotNull BaseView holder, FileEntity item) {
                ImageView ivPic = holder.getView(R.id.iv_pic);
                ImageView ivVideoS = holder.getView(R.id.iv_video_begin);

                // 进度
                ProgressBar progress = holder.getView(R.id.progress);
                // 标签状态
                TextView tvSate = holder.getView(R.id.tv_sate);
                TextView tvTip = holder.getView(R.id.tv_tip);

                double uploadProgress = item.getProgress();
                progress.setMax(100);
                // Progress is read as a fraction and the cast truncates, so 0.456 gives 45 on the
                // 0–100 bar.
                int uploadProgressValue = (int) (uploadProgress * 100);
                progress.setProgress(uploadProgressValue);


                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd/ HH:mm:ss");
                QfImage.INSTANCE.loadImage(ivPic, item.getPath());
                String sizeStr = FileSizeUtils.formatSize(item.getSize());
                // Uploaded bytes are estimated as fraction times total size; for example, 0.5 ×
                // 2,000,000 gives 1,000,000 before formatting.
                String uploadSizeStr = FileSizeUtils.formatSize((long) (uploadProgress * item.getSize()));

                // Type 0 rows hide the video icon, and every other type shows it.
                if (item.getType() == 0) {
                    ivVideoS.setVisibility(View.GONE);
                } else {
                    ivVideoS.setVisibility(View.VISIBLE);
                }
                // 上传状态
                if (item.getUploadState() == 0) {
                    tvSate.setText("等待上传");
                    tvTip.setText("");
                }

                if (item.getUploadState() == 1) {
                    tvTip.setText("开始上传时间" + formatter.format(item.getUploadStartTime()));
                    tvSate.setText("正在上传中" + uploadProgressValue + "% " + uploadSizeStr + "/" + sizeStr);
                }
                if (item.getUploadState() == 2) {
                    Long startRequestTime = item.getUploadStartTime();
                    Long finishRequestTime = item.getUploadSuccessTime();
                    String uploadTimeFormat = formatDuration(finishRequestTime, startRequestTime);

                    // 图片流程
                    if (item.getType() == 0) {
                        tvTip.setText("上传耗时" + uploadTimeFormat + "s");
                        tvSate.setText("上传成功大小" + FileSizeUtils.formatSize(item.getSize()));

                    } else {
                        // 走视频流程
                        Long transcodeStartTime = item.getStartTranscodeTime();
                        Long transcodeFinishTime = item.getTranscodeFinishTime();
                        String transcodeTimeMs = formatDuration(transcodeFinishTime.longValue(), transcodeStartTime.longValue());

                        tvTip.setText("上传耗时" + uploadTimeFormat + "s" + "转码耗时" + transcodeTimeMs + "s");
                        tvSate.setText("云端转码中,大小" + sizeStr + ",请稍后");
                    }

                }
                if (item.getUploadState() == 3) {
                    tvSate.setText("上传失败,原因" + item.getErrorMessage());
                    tvTip.setText("");
                }
                if (item.getUploadState() == 4) {
                    Long startRequestTime = item.getUploadStartTime();
                    Long finishRequestTime = item.getUploadSuccessTime();
                    String uploadTimeFormat = formatDuration(finishRequestTime.longValue(), startRequestTime.longValue());

                    tvTip.setText("上传耗时" + uploadTimeFormat + "s\n开始转码" + formatter.format(item.getStartTranscodeTime()));
                    tvSate.setText("云端转码中,大小" + sizeStr + ",请稍后");
                }

            }
        };

        recyclerView.setAdapter(adapter);
        // 启动定时刷新：每隔3秒更新一次
        handler = new Handler();
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // 刷新列表
                loadAllFiles();
                // Re-posts itself 3000 ms after each run, so the loop continues until onDestroy
                // removes the callback.
                handler.postDelayed(this, 3000);
            }
        };
        // Schedules the first tick, and the direct call below fills the list at once instead of
        // waiting 3 seconds.
        handler.postDelayed(refreshRunnable, 3000L);
        loadAllFiles();
    }

    public final String formatDuration(long endTime, long startTime) {
        // Divides the millisecond difference by 1000 as a float and rounds half-up to two
        // decimals; for example, 1500 ms gives "1.50".
        return new BigDecimal((endTime - startTime) / 1000.000F).setScale(2, RoundingMode.HALF_UP).toString();
    }

    /**
     * 加载上传任务中的所有文件
     */
    public final void loadAllFiles() {
        // Clearing and refilling mirrors the group's current files in their order, so removed
        // tasks disappear on the next tick.
        allFileUploadTasks.clear();
        for (FileEntity uploadTask : uploadInfo.getAllFile()) {
            allFileUploadTasks.add(uploadTask);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEvent(UploadProgressEvent event) {
        // Events for other task ids are ignored. A matching progress event closes the screen
        // whatever its progress value.
        if (event.getTaskId().equals(uploadInfo.getTaskId())) {
            onBackPressed();
        }
    }

    public void onEvent(UploadFailedEvent event) {
        if (event.getTaskId().equals(uploadInfo.getTaskId())) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // The null check covers an init that stopped before the handler and runnable were created;
        // removing the callback stops the 3-second loop.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void setAppTheme() {

    }
}
