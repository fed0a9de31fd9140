package com.cyrofen.base.router;

import android.app.Activity;
import android.content.Intent;

import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.event.my.PayResultEvent;

/**
 * The maker's holder of small jumps under its shrunk name; here the paid-publish step.
 */
public class MapAddrSearchHolder {

    public static class PayUtils {

        /**
         * Opens the pay screen for the order; the PayResultEvent it posts for that order is handed to
         * the callback once.
         */
        public static void payOrder(Activity activity, int orderId, DataCallback<PayResultEvent> callback) {
            MyApplication.getBus().register(new PayResultReceiver(orderId, callback));
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra("pay_info", orderId);
            activity.startActivity(intent);
        }
    }

    public static class PayResultReceiver {
        private final int orderId;
        private final DataCallback<PayResultEvent> callback;

        public PayResultReceiver(int orderId, DataCallback<PayResultEvent> callback) {
            this.orderId = orderId;
            this.callback = callback;
        }

        public void onEvent(PayResultEvent event) {
            if (event.getOrderId() != orderId) {
                return;
            }
            MyApplication.getBus().unregister(this);
            if (callback != null) {
                callback.getData(event);
            }
        }
    }
}
