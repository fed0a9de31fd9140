/*
 * Handles completion of the main file upload that uploadFile starts. On success it stores the
 * storage name as the entity's url key. A video is then sent to a transcode API with its path and
 * dimensions, and TranscodeCallback continues from there; any other file gets a FileResponse built
 * from the upload response and the task is marked done. On failure it logs the status, fails the
 * task and records the response text in the progress recorder.
 */
package app.upload;

import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.pelmevex.app204634.entity.common.FileResponse;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.util.AppLogger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.miterix.utilslibrary.LogUtils;

import java.util.HashMap;
import java.util.Map;

import app.api.ToolApi;

import com.miterix.retrofitutils.RetrofitUtils;

import org.json.JSONObject;

import com.cyrofen.base.util.UploadProgressRecorder;

public class FileUploadHandler implements UpCompletionHandler {
    public final FileUploader uploader;
    public final FileEntity entity;
    /**
     * uploadManager, tokenInfo and token are kept so that TranscodeCallback can upload a video
     * cover with the same manager and with tokenInfo's image token.
     */
    public final UploadManager uploadManager;
    public final QiNiuToken tokenInfo;
    public final String token;
    public final UploadProgressRecorder recorder;
    /**
     * localPath is the file actually uploaded, which is the compressed copy for images, and key is
     * its storage key; both are used only in the failure log.
     */
    public final String localPath;
    public final String key;

    public FileUploadHandler(FileUploader uploader, FileEntity entity, UploadManager uploadManager, QiNiuToken tokenInfo, String token, UploadProgressRecorder recorder, String localPath, String key) {
        this.uploader = uploader;
        this.entity = entity;
        this.uploadManager = uploadManager;
        this.tokenInfo = tokenInfo;
        this.token = token;
        this.recorder = recorder;
        this.localPath = localPath;
        this.key = key;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        //res包含hash、key等信息，具体字段取决于上传策略的设置
        if (info.isOK()) {
            // The name field from the service response is used when present; otherwise the key
            // passed to complete is used.
            entity.setUrlKey(response.optString("name", key));
            JSONObject r = info.response;
            // Type 2 is video; every other type takes the image path below.
            if (entity.getType() == 2) { //视频

                LogUtils.d(" response.toString()" + response.toString());
                Map<String, Object> map = new HashMap<>();
                // The transcode request uses the same name-or-key value as the url key, plus w and
                // h from info.response, each 0 when absent.
                map.put("path", response.optString("name", key));
                map.put("width", r.optInt("w"));
                map.put("height", r.optInt("h"));
                // The task is not finished here: TranscodeCallback marks success or failure once
                // the transcode call answers.
                RetrofitUtils.getInstance().create(ToolApi.class).compressVideo(map).enqueue(new TranscodeCallback(this));

            } else {
                FileResponse fileResponse = new FileResponse();
                try {
                    int w = r.optInt("w");
                    int h = r.optInt("h");
                    fileResponse.w = w;
                    fileResponse.h = h;
                    fileResponse.name = r.optString("name");
                    fileResponse.host = r.optString("host");
                    fileResponse.poster = r.optString("poster");
                    fileResponse.hash = r.optString("hash");
                    fileResponse.size = r.optString("size");
                    // thumb is copied only when the original image was kept.
                    if (entity.isNeedOrignal()) {
                        fileResponse.thumbnail = r.optString("thumb");
                    }
                } catch (Exception e) {
                    FileUploader.failWith(uploader, new Exception("trycatch异常" + e.getMessage()));
                    e.printStackTrace();
                }
                entity.setFileResponse(fileResponse);
                FileUploader.markSuccess(uploader, entity);

            }
            // This line is reached for videos too, so a video counts as uploaded in the recorder
            // before the transcode call has answered.
            recorder.recordResult(""); //空串代表上传成功，否则为错误信息
        } else {
            LogUtils.d("uploadManager.put -- error"
                    + "\nstatusCode==>" + info.statusCode
                    + "\nResponseInfo==>" + info.toString());
            AppLogger.getInstance().error("path==> " + localPath + "\n原图地址==> " + entity.getPath() + "\n" +
                    "key==> " + this.key + "\n" +
                    "ResponseInfo==> " + info.toString());
            // Ends the task in state 3 through notifyFailure with a fixed message; the details go
            // only to the logs and the recorder.
            FileUploader.failWith(uploader, new Exception("文件上传失败"));
            recorder.recordResult(info.toString()); //空串代表上传成功，否则为错误信息
        }
    }
}
