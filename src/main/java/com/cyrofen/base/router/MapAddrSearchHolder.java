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
            MyApplication.getBus().register(new PayResultReceiver(orderId, callback));
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra("pay_info", orderId);
            activity.startActivity(intent);
        }
    }

    /**
     * Public, so that EventBus may call its onEvent by reflection (an anonymous subscriber class is not accessible to it).
     */
    public static class PayResultReceiver {
        private final int orderId;
        private final DataCallback<PayResultEvent> callback;

        public PayResultReceiver(int orderId, DataCallback<PayResultEvent> callback) {
            this.orderId = orderId;
            this.callback = callback;
        }

        public void onEvent(PayResultEvent event) {
            if (event.getOrderId() == orderId) {
                MyApplication.getBus().unregister(this);
                callback.getData(event);
            }
        }
    }
}
