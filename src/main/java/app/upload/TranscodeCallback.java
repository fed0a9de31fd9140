/*
 * Receives the answer to the video transcode request made by FileUploadHandler. Success stores the
 * returned pid and the transcode start time. It then either uploads the cover image and lets
 * CoverUploadHandler finish the task, or marks the task done at once. Failures end the task
 * through failWith.
 */
package app.upload;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.QiNiuCompressResult;
import com.miterix.utilslibrary.StringUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.miterix.utilslibrary.image.ImageUtils;

public class TranscodeCallback extends QfCallback<BaseEntity<QiNiuCompressResult>> {
    public final FileUploadHandler handler;

    public TranscodeCallback(FileUploadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void onFail(Call<BaseEntity<QiNiuCompressResult>> call, Throwable t, int msgCode) {
        if (t != null) {
            FileUploader.failWith(handler.uploader, new Exception("转码接口异常" + t.getMessage()));
        } else {
            FileUploader.failWith(handler.uploader, new Exception("转码接口异常"));
        }
    }

    @Override
    public void onOtherRet(BaseEntity<QiNiuCompressResult> ret, int msgCode) {
        // For onOtherRet replies the task fails, with msgCode appended to the message.
        FileUploader.failWith(handler.uploader, new Exception("转码接口异常" + msgCode));
    }

    @Override
    public void onSuc(BaseEntity<QiNiuCompressResult> entity) {
        String pid = entity.getData().getPid();
        // Storing the pid means a later run of uploadFile for this entity skips straight to
        // markUploaded.
        handler.entity.setPid(pid);
        handler.entity.setStartTranscodeTime(System.currentTimeMillis());
        // The cover is uploaded only when it is wanted, has a path and has no stored response yet.
        // Otherwise, including a retry after the cover already succeeded, the task is marked done
        // now.
        if (handler.entity.isNeedUploadVideoCover() == true && !StringUtils.isEmpty(handler.entity.getCoverImage()) && handler.entity.getCoverImageResponse() == null) {
            File videoCoverFile = new File(handler.entity.getCoverImage());
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd");
            String videoCoverPath = videoCoverFile.getPath();
            final String dateTake1 = dateFormat1.format(new Date());
            String file_name1;
            if (videoCoverPath.endsWith(".gif")) {
                file_name1 = dateTake1 + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + ".gif";
            } else {
                String ext = ImageCompressUtil.ImageType(handler.entity.getCoverImage());
                // Same key shape as uploadFile, <yyyyMMdd>_<uid>_<millis> plus .gif or the
                // ImageType extension, but with System.currentTimeMillis as the time part.
                file_name1 = dateTake1 + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + ext;
            }
            // Uses the image token from the main upload's tokenInfo and null options, so no
            // progress handler or cancellation signal from this class applies to the cover upload.
            handler.uploadManager.put(videoCoverFile, file_name1, handler.tokenInfo.getImg(), new CoverUploadHandler(this, file_name1), null);
        } else {
            FileUploader.markSuccess(handler.uploader, handler.entity);

        }
    }
}
