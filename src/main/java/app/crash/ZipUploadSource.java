package app.crash;

import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenModel;
import com.pelmevex.app204634.util.UploadManagerUtils;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class ZipUploadSource implements FlowableOnSubscribe<String> {
    public final QiNiuTokenModel qiNiuTokenModel;
    public final TokenUploadMapper relationMapper;

    public ZipUploadSource(TokenUploadMapper relationMapper, QiNiuTokenModel qiNiuTokenModel) {
        this.relationMapper = relationMapper;
        this.qiNiuTokenModel = qiNiuTokenModel;

    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<String> emitter) throws Exception {
        String fileName = CrashHandler.createLogFileName() + "." + relationMapper.crashHandler.zipPath.split("\\.")[1];
        UploadManagerUtils.getInstance().getUploadManager().put(relationMapper.crashHandler.zipPath, fileName, qiNiuTokenModel.getToken(),
                new UploadCompletionListener(this, emitter), null);
    }
}
