/*
 * Lists the signed-in user's pending video uploads and shows their compress and upload progress as
 * UpLoadService reports it. init binds the views and fills the adapter from the local publish
 * table, and only then binds the service, so the adapter exists before any callback can reach it.
 * On connect, this activity becomes the service's upload listener. Each progress callback is
 * posted to the UI thread and passed to the adapter with its task id. The screen closes itself
 * once the adapter's upload list is empty, and onDestroy unbinds and removes the listener.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.adapter.UploadVideoAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.pai.Pai_PublishSuccessEntity;
import com.pelmevex.app204634.entity.video.VideoUploadStateEntity;
import com.pelmevex.app204634.service.UpLoadService;
import com.greendao.Pai_PublishEntityDao;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.FileSizeUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.time.DateUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoActivity extends BaseActivity implements UpLoadService.UploadListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UploadVideoAdapter adapter;
    private UpLoadService.UploadBinder uploadBinder;

    /**
     * Rows built by getData and handed to the adapter; the list is created on first use.
     */
    private List<VideoUploadStateEntity> videoUploadEntities;
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_video);
        ButterKnife.bind(this);
        setSlideBack();

        initView();

        // getData needs the adapter made by initView, and bindService comes last because the
        // listener it installs calls into the adapter.
        getData();

        bindService();
    }

    private void initView() {
        adapter = new UploadVideoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        btnFinish.setOnClickListener(this);
    }

    private void getData() {
        // Publish rows for the current uid, newest id first.
        List<Pai_PublishEntity> pai_publishList = DbUtil.getPai_PublishEntityHelper().queryBuilder().where(Pai_PublishEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid())).orderDesc(Pai_PublishEntityDao.Properties.Id).list();
        LogUtils.d("pai_publishList size====>" + pai_publishList.size());

        if (videoUploadEntities == null) {
            videoUploadEntities = new ArrayList<>();
        }
        if (pai_publishList != null) {
            for (Pai_PublishEntity entity : pai_publishList) {
                // A row is shown only when it has a video, its state is 1 or 2, and the video file
                // still exists at the stored path, so rows whose local file is gone are skipped.
                if (entity.getVideo() != null && (entity.getState() == 1 || entity.getState() == 2) && FileUtils.fileIsExists(entity.getPublishVideoEntity().getUrl())) {
                    // Duration is read from the file itself and shown as mm:ss through DateUtils.
                    // Both progress values start at 0, and the database id is stored as the row
                    // id.
                    int duration = VideoUtils.getDuration(entity.getPublishVideoEntity().getUrl());
                    VideoUploadStateEntity uploadEntity = new VideoUploadStateEntity();
                    uploadEntity.setId(entity.getId());
                    uploadEntity.setPath(entity.getPublishVideoEntity().getUrl());
                    uploadEntity.setCompressProgress(0D);
                    uploadEntity.setUploadProgress(0D);
                    uploadEntity.setState(entity.getState());
                    uploadEntity.setDuration(DateUtils.timestampToStringFormat(Long.valueOf(duration + ""), "mm:ss"));
                    uploadEntity.setFileSize(FileSizeUtils.getFileOrFilesSize(entity.getPublishVideoEntity().getUrl(), 2));
                    videoUploadEntities.add(uploadEntity);
                }
            }
        }

        adapter.setData(videoUploadEntities);
    }

    private void bindService() {
        Intent intent = new Intent(this, UpLoadService.class);
        // BIND_AUTO_CREATE creates the service if it does not exist yet.
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    /**
     * The binder is kept and this screen set as the service's upload listener when the service
     * connects; nothing is done when the connection drops.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast throws ClassCastException unless the service's binder is an
            // UpLoadService.UploadBinder.
            uploadBinder = (UpLoadService.UploadBinder) iBinder;
            uploadBinder.getService().setUploadListener(UploadVideoActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void setAppTheme() {

    }


    /**
     * Publish-level results are not handled here; only the per-task compress and upload callbacks
     * below change the list.
     */
    @Override
    public void onDataReturn(ModuleDataEntity.DataEntity returnCode) {

    }

    @Override
    public void onPublishSuccess(Pai_PublishSuccessEntity.DataEntity data) {

    }

    @Override
    public void onPublishFailure() {

    }


    @Override
    public void onVideoCompressStart(long taskId) {
        // Service callbacks are posted with runOnUiThread, so adapter and view changes run on the
        // main thread whatever thread the service reports from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("id===>" + taskId + "  onVideoCompressStart");
                adapter.startCompress(taskId);
            }
        });

    }

    @Override
    public void onVideoCompressProgress(long taskId, double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("id===>" + taskId + "compress progress====>" + progress);
                adapter.setCompressProgress(taskId, progress);
            }
        });

    }

    @Override
    public void onVideoCompressFinish(long taskId) {
        // Finishing compression only logs; the adapter is next updated by onVideoUploadStart.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("id===>" + taskId + "  onVideoCompressFinish");
            }
        });

    }

    @Override
    public void onVideoUploadStart(long taskId, double videoSize) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.startUpload(taskId, videoSize);
                LogUtils.d("id===>" + taskId + "  onVideoUploadStart");
            }
        });

    }

    @Override
    public void onVideoUploadProgress(long taskId, double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setUploadProgress(taskId, progress);
                LogUtils.d("id===>" + taskId + "  onVideoUploadProgress===>" + progress);
            }
        });

    }

    @Override
    public void onVideoUploadFinish(long taskId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("id===>" + taskId + "  onVideoUploadFinish");
                adapter.setUploadFinish(taskId);
                // After this task is marked finished, the screen closes once the adapter reports
                // no remaining uploads.
                if (adapter.getUploadList().size() <= 0) {
                    finish();
                }
            }
        });

    }


    /**
     * Unbinds the connection made in init and detaches the upload listener, so neither the
     * service binding nor its callbacks outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(connection);
        // uploadBinder is null when the service never connected, and then there is no listener to
        // remove.
        if (uploadBinder != null) {
            uploadBinder.getService().setUploadListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The finish button only finishes the activity; nothing here cancels uploads in the
            // service.
            case R.id.btn_finish:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly, like the finish button.
        finish();
    }
}
