/*
 * Declares a POST that obtains PrivateUrlsEntity data, and two POSTs to caller-given URLs. The two
 * POSTs return RxJava Flowables of the raw Response<String>, so status and headers stay available.
 * Flowable return types need an RxJava call adapter registered on the Retrofit instance.
 */
package network.api;

import com.cyrofen.base.entity.PrivateUrlsEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;
import io.reactivex.Flowable;

public interface DownloadTokenService {

    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getDownloadToken(@Body Map<String, Object> params);

    /**
     * Sends a POST with an empty body. Each header map entry becomes a request header, and
     * Retrofit rejects a null key or value.
     */
    @POST
    Flowable<Response<String>> getDownloadRequest(@Url String url,@HeaderMap Map<String, Object> headers);

    @POST
    Flowable<Response<String>> postDownloadRequest(@Url String url,@HeaderMap Map<String, Object> headers,@Body Map<String, Object> body);
}
