/*
 * Answers UI questions from server settings and config modules. It decides whether video upload is
 * allowed for a camera mode, whether a module has a "chathome" entrance, and whether the search
 * bar needs a stroke because its background would be white. The build identifiers are read from
 * app string resources.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigUtils {
    public static final int FROM_PAI = 0;
    public static final int FROM_FORUM = 1;
    public static final int FROM_FRIEND = 2;
    public static final int FROM_OTHER = 3;

    /**
     * No forbid settings gives false. PAI, FORUM and FRIEND are open only when their field is 0,
     * PHOTO and CLASSIFY are always closed, and any other mode is open.
     */
    public static boolean isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE useMode) {
        InitIndexEntity.ForbidVideoBean forbidVideoBean = BaseSettingUtils.getInstance().getForbid_video();
        if (forbidVideoBean == null) {
            return false;
        }

        switch (useMode) {
            case PAI:
                return forbidVideoBean.getSide() == 0;
            case FORUM:
                return forbidVideoBean.getBbs() == 0;
            case FRIEND:
                return forbidVideoBean.getFriend() == 0;
            case PHOTO:
                return false;
            case CLASSIFY:
                return false;
            default:
                return true;
        }
    }

    public static boolean isHaveChatHome(com.cyrofen.skinlibrary.bean.config.Module module) {
        // The left entrance's direct link is parsed as a URI, and it counts only when its host is
        // exactly "chathome" and left_option is 3.
        String direct = module.getLeft().getLeft_entrance().getDirect();
        String host = Uri.parse(direct).getHost();
        if (module.getLeft().getLeft_option() == 3 && "chathome".equals(host)) {
            return true;
        }
        // Right-side entrances count when "chathome" appears anywhere in the direct string, not
        // only as the host.
        for (Entrance entrance : module.getRight().getFlat_entrances()) {
            if (entrance.getDirect().contains("chathome")) {
                return true;
            }
        }
        return false;
    }

    public static String getInnerVersionCode() {
        return ApplicationUtils.getApp().getString(R.string.inner_version);
    }

    public static String getCommitIdString() {
        return ApplicationUtils.getApp().getString(R.string.commtid);
    }

    /**
     * A stroke is needed only when the bar background is white. Empty colour strings are dropped
     * first, and Color.parseColor throws on any remaining entry it cannot parse. A null module
     * gives false.
     */
    public static boolean needSearchBarStroke(com.cyrofen.skinlibrary.bean.config.Module searchBarModule, Context context) {
        if (searchBarModule != null) {

            String[] stringColor = searchBarModule.getBar_color();
            List<String> strList = new ArrayList<>();
            if (stringColor != null) {
                for (int o = 0; o < stringColor.length; o++) {
                    if (!TextUtils.isEmpty(stringColor[o])) {
                        strList.add(stringColor[o]);
                    }
                }
            }
            int length = strList.size();
            int[] bgColors = new int[length];
            for (int f = 0; f < strList.size(); f++) {
                String colorStr = strList.get(f);
                int color = Color.parseColor(colorStr);
                bgColors[f] = color;
            }
            // Two or more colours never need a stroke. For example, {"#ffffff", ""} leaves one
            // colour equal to white and returns true.
            if (bgColors.length > 1) {
                return false;
            } else if (bgColors.length == 1) {
                if (bgColors[0] == Color.parseColor("#FFFFFF")) {
                    return true;
                }
            } else {
                // With no usable bar colour, the theme's main colour decides instead.
                int colorMain = ConfigHelper.getColorMainInt(context);
                if (colorMain == Color.parseColor("#FFFFFF")) {
                    return true;
                }
            }
        }
        return false;
    }
}
