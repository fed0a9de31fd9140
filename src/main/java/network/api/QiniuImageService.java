package network.api;

import com.pelmevex.app204634.entity.QiNiuImageInfo;

import retrofit2.Call;
import wl.f_2;
import wl.y_2;

public interface QiniuImageService {

    /**
     * The URL is given in full per call, and the result is QiNiuImageInfo directly, not wrapped in
     * BaseEntity.
     */
    @f_2
    Call<QiNiuImageInfo> getQiniuImageInfo(@y_2 String url);
}
