/*
 * Declares one Retrofit POST with no arguments that requests account deletion.
 */
package network.api;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AccountService {
    @POST("user/account-del")
    Call<BaseEntity<String>> deleteAccount();
}
