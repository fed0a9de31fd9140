/*
 * Decides whether ads from two providers are hidden. A channel is shielded when its string form
 * appears in a string-array resource, and only then are the per-provider boolean resources read,
 * so outside a shielded channel both checks return false.
 */
package com.pelmevex.app204634.util;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.ActivityUtils;

import java.util.Arrays;
import java.util.List;

public class AdShieldUtils {

    /**
     * 是否在屏蔽的渠道中
     *
     * @return true 表示当前渠道的广告被屏蔽
     */
    public static boolean isChannelShielded() {
        List<String> shieldChannels = Arrays.asList(ActivityUtils.getApplicationContext().getResources().getStringArray(R.array.ad_shield_channel));
        // Appending "" turns the channel value into a string so it can match the array entries;
        // the array is reread on every call.
        return shieldChannels.contains(JumpUtils.getChannel() + "");
    }

    /**
     * 是否隐藏csj广告
     */
    public static boolean isCsjShielded() {
        if (isChannelShielded()) {
            return ActivityUtils.getApplicationContext().getResources().getBoolean(R.bool.ad_shield_csj);
        }
        return false;
    }

    /**
     * 是否隐藏gdt广告
     */
    public static boolean isGdtShielded() {
        if (isChannelShielded()) {
            return ActivityUtils.getApplicationContext().getResources().getBoolean(R.bool.ad_shield_gdt);
        }
        return false;
    }
}
