/*
 * onStartCommand reads the int extra "type" and starts one of five upload routines. Each routine
 * turns paths into FileUploadTasks through upload() and posts results on MyApplication.getBus()
 * from the task callbacks. The profile, avatar and reply routines post once per file. The album
 * and classify routines count unfinished tasks in one-element arrays shared by all callbacks of
 * one call, and post a single final event when that count reaches zero. Binding returns an
 * UploadBinder, through which a screen reaches this instance to set an UploadListener.
 */
package com.pelmevex.app204634.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.util.DraftDbHelper;
import com.miterix.dbhelper.model.ClassifyPhotoEntity;
import com.miterix.dbhelper.model.FieldsInfoEntity;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.classify.entity.CommitResultEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.pai.Pai_PublishSuccessEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.event.ForumEvent;
import com.pelmevex.app204634.event.OptionEvent;
import com.pelmevex.app204634.event.UploadEvent;
import com.pelmevex.app204634.event.upload.UploadResultEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the files a screen hands over and reports each result on the bus: type 5 the profile
 * photos (OptionEvent 12 per photo), type 7 the avatar cover (UploadResultEvent), type 11 the
 * images of a forum reply (ForumEvent "qiniu_image_key" per image), type 18 the local photos of a
 * classify draft (UploadEvent "upload_image_progress", then "classify_qiniu_key" with the
 * CommitResultEntity once the draft holds the uploaded keys, or "image_upload_fail"), type 19 new album images
 * (UploadEvent "classify_qiniu_key" with the attachments). Bound, it hands out itself so a screen
 * can follow video uploads through an UploadListener.
 */
public class UpLoadService extends Service {

    public interface UploadListener {
        void onDataReturn(ModuleDataEntity.DataEntity returnCode);

        void onPublishSuccess(Pai_PublishSuccessEntity.DataEntity data);

        void onPublishFailure();

        void onVideoCompressStart(long taskId);

        void onVideoCompressProgress(long taskId, double progress);

        void onVideoCompressFinish(long taskId);

        void onVideoUploadStart(long taskId, double videoSize);

        void onVideoUploadProgress(long taskId, double progress);

        void onVideoUploadFinish(long taskId);
    }

    /**
     * Returns the running service object itself, so a caller in the same process can call
     * setUploadListener on it directly.
     */
    public class UploadBinder extends Binder {
        public UpLoadService getService() {
            return UpLoadService.this;
        }
    }

    private final UploadBinder binder = new UploadBinder();
    /**
     * Only one listener is held; each setUploadListener call replaces the previous one.
     */
    private UploadListener uploadListener;

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // A missing "type" extra reads as 0 and, like any unlisted value, starts nothing.
        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // uploads still running at that point are not resumed.
        switch (intent.getIntExtra("type", 0)) {
            case 5:
                uploadProfilePhotos((List<String>) intent.getSerializableExtra("PUBLISHPICORVIDEOLIST"));
                break;
            case 7:
                uploadAvatarCover(intent.getStringExtra("from_type"));
                break;
            case 11:
                uploadReplyImages();
                break;
            case 18:
                // The entity's cid selects the draft whose image fields are uploaded, and the same
                // entity is handed back in the final event.
                uploadClassifyImages((CommitResultEntity) intent.getSerializableExtra("field_value"));
                break;
            case 19:
                uploadAlbum((List<CommonAttachEntity>) intent.getSerializableExtra("company_params"));
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * Starts one independent task per path. Each success posts its own OptionEvent of type 12, and
     * a failed path posts nothing.
     */
    private void uploadProfilePhotos(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (final String path : paths) {
            upload(path, false, new FileUploadTask.UploadFilelistener() {
                @Override
                public void onSuccess(FileUploadTask task) {
                    FileEntity file = task.getFileEntity();
                    PhotoInfoEntity photo = new PhotoInfoEntity();
                    // The local path is kept in loaclUrl so the receiver can match the result to
                    // the photo it picked; key and url both hold the uploaded key.
                    photo.setLoaclUrl(path);
                    photo.setKey(file.getUrlKey());
                    photo.setUrl(file.getUrlKey());
                    photo.setWidth(file.getWidth());
                    photo.setHeight(file.getHeight());
                    OptionEvent event = new OptionEvent();
                    event.setType(12);
                    event.setPhoto(photo);
                    MyApplication.getBus().post(event);
                }

                @Override
                public void onfail(FileUploadTask task, String s) {
                }
            });
        }
    }

    private void uploadAvatarCover(final String from) {
        upload(MyApplication.getSync_avatar_path(), false, new FileUploadTask.UploadFilelistener() {
            @Override
            public void onSuccess(FileUploadTask task) {
                // from is echoed back unchanged in both outcomes, so receivers can tell which
                // request a result answers.
                MyApplication.getBus().post(new UploadResultEvent(true, task.getFileEntity().getUrlKey(), from));
            }

            @Override
            public void onfail(FileUploadTask task, String s) {
                MyApplication.getBus().post(new UploadResultEvent(false, null, from));
            }
        });
    }

    private void uploadReplyImages() {
        // Iterates over a copy of the shared list, so changes made to that list during the loop
        // don't disturb it; the entries are still the shared objects. Each image is uploaded with
        // the forum flag set.
        for (AddImgTextEntity content : new ArrayList<>(MyApplication.getForumPTList())) {
            for (final ForumQiNiuKeyEntity image : content.getImagePath()) {
                upload(image.getUrl(), true, new FileUploadTask.UploadFilelistener() {
                    @Override
                    public void onSuccess(FileUploadTask task) {
                        // The entity is changed in place, its url going from the local path to the
                        // uploaded key, and that same object is posted.
                        image.setUrl(task.getFileEntity().getUrlKey());
                        image.setWidth(task.getFileEntity().getWidth());
                        image.setHeight(task.getFileEntity().getHeight());
                        MyApplication.getBus().post(new ForumEvent("qiniu_image_key", image));
                    }

                    @Override
                    public void onfail(FileUploadTask task, String s) {
                        MyApplication.getBus().post(new ForumEvent("comment_image_fail", image));
                    }
                });
            }
        }
    }

    private void uploadAlbum(final List<CommonAttachEntity> attaches) {
        if (attaches == null || attaches.isEmpty()) {
            return;
        }
        // Anonymous callbacks can only capture effectively final locals, which is why these are
        // one-element arrays. left counts unfinished tasks and failed records any failure. The
        // count relies on every task calling exactly one of onSuccess or onfail, exactly once.
        final int[] left = {attaches.size()};
        final boolean[] failed = {false};
        for (final CommonAttachEntity attach : attaches) {
            upload(attach.getUrl(), false, new FileUploadTask.UploadFilelistener() {
                @Override
                public void onSuccess(FileUploadTask task) {
                    attach.setUrl(task.getFileEntity().getUrlKey());
                    attach.setWidth(task.getFileEntity().getWidth());
                    attach.setHeight(task.getFileEntity().getHeight());
                    finish();
                }

                @Override
                public void onfail(FileUploadTask task, String s) {
                    failed[0] = true;
                    finish();
                }

                private void finish() {
                    // Only the callback that brings left to zero posts anything. Example: with
                    // three attaches where the second fails, left goes 3, 2, 1, 0 and failed is
                    // true, so one image_upload_fail event is posted. With no failure,
                    // classify_qiniu_key carries the same list, whose urls now hold the uploaded
                    // keys.
                    if (--left[0] == 0) {
                        MyApplication.getBus().post(failed[0] ? new UploadEvent("image_upload_fail", null) : new UploadEvent("classify_qiniu_key", attaches));
                    }
                }
            });
        }
    }

    private void uploadClassifyImages(final CommitResultEntity commitResultEntity) {
        // photos collects only what still has to be uploaded. fields keeps each image field's
        // complete list, so every photo, uploaded now or not, can be saved back at the end.
        final List<ClassifyPhotoEntity> photos = new ArrayList<>();
        final List<List<ClassifyPhotoEntity>> fields = new ArrayList<>();
        for (FieldsInfoEntity field : DraftDbHelper.getFieldsInfo(commitResultEntity.getCid())) {
            if ("image".equals(field.getType())) {
                List<ClassifyPhotoEntity> images = DraftDbHelper.getPhotos(field.getField_id(), commitResultEntity.getCid());
                fields.add(images);
                for (ClassifyPhotoEntity photo : images) {
                    if (photo.getUrl() != null && new File(localPath(photo.getUrl())).exists()) {
                        photos.add(photo);
                    }
                }
            }
        }
        if (photos.isEmpty()) {
            // With nothing to upload, the completion event is posted at once, with no progress
            // event and no save.
            postClassifyUploaded(commitResultEntity);
            return;
        }
        final int[] left = {photos.size()};
        final boolean[] failed = {false};
        for (final ClassifyPhotoEntity photo : photos) {
            upload(localPath(photo.getUrl()), false, new FileUploadTask.UploadFilelistener() {
                @Override
                public void onSuccess(FileUploadTask task) {
                    photo.setUrl(task.getFileEntity().getUrlKey());
                    photo.setKey(task.getFileEntity().getUrlKey());
                    photo.setWidth(task.getFileEntity().getWidth());
                    photo.setHeight(task.getFileEntity().getHeight());
                    finish();
                }

                @Override
                public void onfail(FileUploadTask task, String s) {
                    failed[0] = true;
                    finish();
                }

                private void finish() {
                    left[0]--;
                    // After any failure no further progress is posted; the remaining tasks only
                    // count down, and the one that reaches zero posts image_upload_fail without
                    // saving anything.
                    if (failed[0]) {
                        if (left[0] == 0) {
                            MyApplication.getBus().post(new UploadEvent("image_upload_fail", null));
                        }
                        return;
                    }
                    UploadEvent progress = new UploadEvent("upload_image_progress", null);
                    // Progress is the finished share of this call's uploads. Example: with 4
                    // photos, after 3 have finished left is 1, giving (4 - 1) / 4 = 0.75. The cast
                    // to double avoids integer division.
                    progress.setProgress((photos.size() - left[0]) / (double) photos.size());
                    MyApplication.getBus().post(progress);
                    if (left[0] == 0) {
                        // The photo objects in fields are the same ones updated in onSuccess, so
                        // saving every list writes the uploaded keys into the draft before the
                        // final event.
                        for (List<ClassifyPhotoEntity> images : fields) {
                            DraftDbHelper.savePhotos(images);
                        }
                        postClassifyUploaded(commitResultEntity);
                    }
                }
            });
        }
    }

    private static String localPath(String url) {
        return url.startsWith("file://") ? url.substring("file://".length()) : url;
    }

    private void postClassifyUploaded(CommitResultEntity commitResultEntity) {
        UploadEvent event = new UploadEvent("classify_qiniu_key", null);
        event.setCommitResultEntity(commitResultEntity);
        MyApplication.getBus().post(event);
    }

    private void upload(String path, boolean forum, FileUploadTask.UploadFilelistener listener) {
        FileEntity file = new FileEntity();
        file.setPath(path);
        // The type is 2 only when the path ends with the lowercase ".mp4", so "a.MP4" and a null
        // path both get 0.
        file.setType(path != null && path.endsWith(".mp4") ? 2 : 0);
        FileUploadTask task = new FileUploadTask(file, forum);
        task.setUploadFilelistener(listener);
        task.upload();
    }
}
