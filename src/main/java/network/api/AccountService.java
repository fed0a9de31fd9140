package network.api;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import wl.o_2;

public interface AccountService {
    /**
     * This takes no arguments, so the account to delete is not named in this call.
     */
    @o_2("user/account-del")
    Call<BaseEntity<String>> deleteAccount();
}
