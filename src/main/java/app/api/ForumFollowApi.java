/*
 * Picks a UserApi call from a string kind and enqueues it with the caller's callback.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;

import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.miterix.retrofitutils.RetrofitUtils;

public class ForumFollowApi {
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;

    public void requestFollow(String kind, String uid, QfCallback<BaseEntity<Void>> callback) {
        // Only the exact string "0" calls addBlackUser. Every other value, including "1", calls
        // removeBlack, and a null kind throws NullPointerException.
        if (kind.equals("0")) {
            RetrofitUtils.getInstance().create(UserApi.class).addBlackUser(uid).enqueue(callback);
        } else {
            RetrofitUtils.getInstance().create(UserApi.class).removeBlack(uid).enqueue(callback);
        }
    }
}
