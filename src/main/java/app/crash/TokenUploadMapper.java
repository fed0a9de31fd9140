package app.crash;

import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class TokenUploadMapper implements Function<QiNiuTokenModel, Publisher<String>> {
    public final CrashHandler crashHandler;
    public final boolean hasDia;

    public TokenUploadMapper(CrashHandler crashHandler, boolean hasDia) {
        this.crashHandler = crashHandler;
        this.hasDia = hasDia;
    }

    @Override
    public Publisher<String> apply(@NonNull QiNiuTokenModel qiNiuTokenModel) throws Exception {
        return Flowable.create(new ZipUploadSource(this, qiNiuTokenModel), BackpressureStrategy.BUFFER);
    }
}
