package com.cyrofen.base.router;

import android.app.Activity;
import android.content.Intent;

import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.event.my.PayResultEvent;

public class MapAddrSearchHolder {

    /**
     * Pays an order on the pay screen and hands its PayResultEvent for that order to the callback
     * once.
     */
    public static class PayUtils {

        public static void payOrder(Activity activity, final int orderId, final DataCallback<PayResultEvent> callback) {
            MyApplication.getBus().register(new Object() {
                public void onEvent(PayResultEvent event) {
                    if (event.getOrderId() == orderId) {
                        MyApplication.getBus().unregister(this);
                        callback.getData(event);
                    }
                }
            });
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra("pay_info", orderId);
            activity.startActivity(intent);
        }
    }
}
