/*
 * Posts the number to "classify/check-mobile" and turns the answer into either a toast or the
 * listener call. A ret of 0 means the number passed, any other ret shows the server's text, and a
 * network error shows the generic request-failed string.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.api.ResultRequest;
import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Before a classify post goes out with a contact number other than the account's, the server
 * checks that number; the listener hears only when it passes.
 */
public class PublishCheckHelper {

    public interface OnCheckListener {
        void onSuccess();
    }

    private final Context context;
    private final String mobile;
    /**
     * Read when the answer arrives rather than when check() starts, so a listener set just after
     * check() is still called; with none set, a pass is silent.
     */
    private OnCheckListener onCheckListener;

    public PublishCheckHelper(Context context, String mobile) {
        this.context = context;
        this.mobile = mobile;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public void check() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        ResultRequest.post("classify/check-mobile", params, new ResultCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> response) {
                if (response.getRet() != 0) {
                    Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
                } else if (onCheckListener != null) {
                    onCheckListener.onSuccess();
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                // The exception and error code are not shown to the user; every failure gives the
                // same message.
                Toast.makeText(context, context.getString(com.pelmevex.app204634.R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
