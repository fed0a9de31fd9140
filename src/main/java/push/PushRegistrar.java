/*
 * Registers the device for push messages through PushManager, but only when SystemUtils.isMeizu
 * reports true. On other devices nothing happens.
 */
package push;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.PushManager;

import com.cyrofen.base.util.PushSwitch;

import com.samluys.statusbar.SystemUtils;

public class PushRegistrar {
    public static void registerPush(Context context, String appId, String appKey) {
        // TextUtils.isEmpty treats null and "" alike, so either missing value sends the call to
        // onMissingAppKey instead of register.
        boolean canRegister = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        boolean isMZ = SystemUtils.isMeizu();
        if (isMZ) {
            if (canRegister) {
                PushManager.register(context, appId, appKey);
            } else {
                PushSwitch.onMissingAppKey();
            }
        }
    }
}
