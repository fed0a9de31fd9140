package network.api;

import com.cyrofen.base.entity.PrivateUrlsEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import wl.a_2;
import wl.j_2;
import wl.o_2;
import wl.y_2;

public interface DownloadTokenService {

    /**
     * Token request fields come from the caller's map.
     */
    @o_2("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getDownloadToken(@a_2 Map<String, Object> params);

    /**
     * Despite its name, this uses the same annotation as the post variant. The URL and headers
     * come per call, and the raw response string is returned.
     */
    @o_2
    oe.j_2<Response<String>> getDownloadRequest(@y_2 String url,@j_2 Map<String, Object> headers);

    /**
     * This is like getDownloadRequest but also sends the body map.
     */
    @o_2
    oe.j_2<Response<String>> postDownloadRequest(@y_2 String url,@j_2 Map<String, Object> headers,@a_2 Map<String, Object> body);
}
