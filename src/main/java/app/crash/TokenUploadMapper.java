/*
 * Maps each Qiniu token from the crash upload chain to a flowable that uploads the current zip
 * with it. It carries the CrashHandler and the hasDia flag so that ZipUploadSource and
 * UploadCompletionListener can reach zipPath and decide whether to post markdown.
 */
package app.crash;

import com.cyrofen.base.uploadtoken.QiNiuToken;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class TokenUploadMapper implements Function<QiNiuToken, Publisher<String>> {
    public final CrashHandler crashHandler;
    public final boolean hasDia;

    public TokenUploadMapper(CrashHandler crashHandler, boolean hasDia) {
        this.crashHandler = crashHandler;
        this.hasDia = hasDia;
    }

    @Override
    public Publisher<String> apply(@NonNull QiNiuToken qiNiuTokenModel) throws Exception {
        return Flowable.create(new ZipUploadSource(this, qiNiuTokenModel), BackpressureStrategy.BUFFER);
    }
}
