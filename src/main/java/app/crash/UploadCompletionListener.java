/*
 * Turns Qiniu's upload completion callback into a single event on the chain's emitter: a location
 * text on success, an error otherwise. On success with hasDia true it also posts the log link
 * through CrashHandler.postMarkdown before emitting.
 */
package app.crash;

import com.pelmevex.app204634.util.AndroidLogSaveManager;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.reactivex.FlowableEmitter;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadCompletionListener implements UpCompletionHandler {
    public final ZipUploadSource zipUploadSource;
    public final FlowableEmitter emitter;

    public UploadCompletionListener(ZipUploadSource zipUploadSource, FlowableEmitter emitter) {
        this.zipUploadSource = zipUploadSource;
        this.emitter = emitter;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            try {
                // The text is a label line followed by the host, a slash and the name field of
                // Qiniu's response. This text becomes the content that submitLog sends.
                String path = "\u538b\u7f29\u6587\u4ef6\u5bf9\u5e94\u4e03\u725b\u5730\u5740\n" +
                        zipUploadSource.qiNiuTokenModel.getHost() + "/" + info.response.get("name");
                if (zipUploadSource.relationMapper.hasDia) { // also post the log link as markdown
                    zipUploadSource.relationMapper.crashHandler.postMarkdown(zipUploadSource.qiNiuTokenModel.getHost() + "" + info.response.get("name"));
                }
                emitter.onNext(path);
            } catch (JSONException e) {
                e.printStackTrace();
                // A response without a readable name field fails the chain instead of emitting a
                // partial location.
                emitter.onError(new Exception("\u4e0a\u4f20\u4e03\u725b\u5931\u8d25"));
            }
        } else {
            // The error is emitted before the Qiniu response info is written to the local log.
            emitter.onError(new Exception(info.error));
            AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
        }
    }
}
