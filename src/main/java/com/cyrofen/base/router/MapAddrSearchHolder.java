package com.cyrofen.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.activity.Chat.BaiduMapActivity;
import com.pelmevex.app204634.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.event.my.PayResultEvent;

import java.io.File;

public class MapAddrSearchHolder {

    /**
     * Makes a picture given by path or link a local file and hands its path to the callback (the
     * picker's "from path" start).
     */
    public static class Companion {

        public static void loadFromPath(Activity activity, String sourcePath, final DataCallback<String> callback) {
            Glide.with(activity).asFile().load(sourcePath).into(new CustomTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    callback.getData(resource.getAbsolutePath());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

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
     * Shows a place on the Tianditu map; with closeChooseAddress the screen only shows it (and
     * offers navigation) instead of letting the user pick another place.
     */
    public static class TiandituAddrHolder {

        public static void search(Context context, String latitude, String longitude, String address, boolean closeChooseAddress, String scene, DataCallback<MapAddressResultData> callback) {
            Intent intent = new Intent(context, FreeMapActivityWithNavigation.class);
            intent.putExtra("latitude", StringUtils.isEmpty(latitude) ? 0D : Double.parseDouble(latitude));
            intent.putExtra("longitude", StringUtils.isEmpty(longitude) ? 0D : Double.parseDouble(longitude));
            intent.putExtra("address", address);
            intent.putExtra("close_choose_address", closeChooseAddress);
            intent.putExtra("scene", scene);
            FreeMapActivityWithNavigation.dataListener = callback;
            context.startActivity(intent);
        }
    }

    /**
     * The same on the default (Baidu) map.
     */
    public static class MapAddrCallbackHolder {

        public static void search(Context context, String latitude, String longitude, String address, boolean closeChooseAddress, String scene, DataCallback<MapAddressResultData> callback) {
            BaiduMapActivity.startWithCallBack(context, latitude, longitude, address, closeChooseAddress, callback);
        }
    }
}
