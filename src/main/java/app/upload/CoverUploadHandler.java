/*
 * Finishes a video task after its cover image upload. On success it copies the upload response
 * into a FileResponse, saves it as the entity's cover response and marks the task done; on failure
 * it logs the cover key and fails the task. The uploader and entity are reached through
 * TranscodeCallback's FileUploadHandler.
 */
package app.upload;

import com.pelmevex.app204634.entity.common.FileResponse;
import com.cyrofen.base.util.AppLogger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class CoverUploadHandler implements UpCompletionHandler {
    public final TranscodeCallback callback;
    /**
     * The storage key the cover was put under; it is used only in the failure log.
     */
    public final String coverKey;

    public CoverUploadHandler(TranscodeCallback callback, String coverKey) {
        this.callback = callback;
        this.coverKey = coverKey;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        //res包含hash、key等信息，具体字段取决于上传策略的设置
        if (info.isOK()) {
            JSONObject r = info.response;
            FileResponse fileResponse = new FileResponse();
            try {
                int w = r.optInt("w");
                int h = r.optInt("h");
                fileResponse.w = w;
                fileResponse.h = h;
                // Unlike the other handlers, a missing name becomes an empty string through the
                // default, while missing w and h become 0.
                fileResponse.name = r.optString("name", "");
                fileResponse.host = r.optString("host");
                fileResponse.poster = r.optString("poster");
                fileResponse.hash = r.optString("hash");
                fileResponse.size = r.optString("size");
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.handler.entity.setCoverImageResponse(fileResponse);
            FileUploader.markSuccess(callback.handler.uploader, callback.handler.entity);
        } else {
            AppLogger.getInstance().error("key\n" + coverKey + "ResponseInfo\n" + info.toString());
            FileUploader.failWith(callback.handler.uploader, new Exception("封面文件上传失败"));
        }
    }
}
