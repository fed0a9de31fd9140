/*
 * Declares one GET whose whole URL the caller passes in. Its body maps straight to QiNiuImageInfo,
 * with no BaseEntity envelope.
 */
package network.api;

import com.pelmevex.app204634.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface QiniuImageService {

    @GET
    Call<QiNiuImageInfo> getQiniuImageInfo(@Url String url);
}
