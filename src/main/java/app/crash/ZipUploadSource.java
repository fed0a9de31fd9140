/*
 * Uploads the zip named by CrashHandler.zipPath to Qiniu with the token's zip credential when
 * subscribed. The result is reported through UploadCompletionListener, which emits on this
 * source's emitter.
 */
package app.crash;

import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.pelmevex.app204634.util.UploadManagerUtils;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class ZipUploadSource implements FlowableOnSubscribe<String> {
    public final QiNiuToken qiNiuTokenModel;
    public final TokenUploadMapper relationMapper;

    public ZipUploadSource(TokenUploadMapper relationMapper, QiNiuToken qiNiuTokenModel) {
        this.relationMapper = relationMapper;
        this.qiNiuTokenModel = qiNiuTokenModel;

    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<String> emitter) throws Exception {
        // The remote name is createLogFileName plus the text after the first dot in zipPath, so a
        // path like /logs/a.zip gives zip. zipPath must already be set, which createUploadChain
        // arranges by zipping first.
        String fileName = CrashHandler.createLogFileName() + "." + relationMapper.crashHandler.zipPath.split("\\.")[1];
        UploadManagerUtils.getInstance().getUploadManager().put(relationMapper.crashHandler.zipPath, fileName, qiNiuTokenModel.getZip(),
                new UploadCompletionListener(this, emitter), null);
    }
}
