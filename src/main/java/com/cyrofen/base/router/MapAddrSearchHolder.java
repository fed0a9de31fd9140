package com.cyrofen.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrofen.base.wedgit.listener.DataCallback;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.activity.Chat.BaiduMapActivity;
import com.pelmevex.app204634.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.entity.MapAddressResultData;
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

    /**
     * Shows a location (lat, lon, address) on the Tianditu map screen; isWhole opens it in view mode
     * (no address choosing). A picked address comes back through the callback.
     */
    public static class TiandituAddrHolder {

        public static void search(Context context, String lat, String lon, String address, boolean isWhole, String tk, DataCallback<MapAddressResultData> cb) {
            FreeMapActivityWithNavigation.dataListener = cb;
            context.startActivity(mapIntent(context, FreeMapActivityWithNavigation.class, lat, lon, address, isWhole));
        }
    }

    /**
     * The same on the Baidu map screen.
     */
    public static class MapAddrCallbackHolder {

        public static void search(Context context, String lat, String lon, String address, boolean isWhole, String tk, DataCallback<MapAddressResultData> cb) {
            BaiduMapActivity.dataListener = cb;
            context.startActivity(mapIntent(context, BaiduMapActivity.class, lat, lon, address, isWhole));
        }
    }

    static Intent mapIntent(Context context, Class<?> screen, String lat, String lon, String address, boolean isWhole) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("latitude", StringUtils.isEmpty(lat) ? 0D : Double.parseDouble(lat));
        intent.putExtra("longitude", StringUtils.isEmpty(lon) ? 0D : Double.parseDouble(lon));
        intent.putExtra("address", address);
        intent.putExtra("close_choose_address", isWhole);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
