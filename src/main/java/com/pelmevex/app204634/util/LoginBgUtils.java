/*
 * Loads the login background into an ImageView and reports the resource name of the background in
 * use. getBgName reads the configured login background from ConfigHelper. When that resource is a
 * GIF, it returns the name of its PNG counterpart instead.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.pelmevex.app204634.R;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

public class LoginBgUtils {

    public static void setBg(ImageView imageView) {
        // A null view is ignored. The image is center-cropped from the skin mipmap.
        if (imageView != null) {
            QfImage.INSTANCE.loadImage(imageView, R.mipmap.qf_skin_login_bg, ImageOptions.Companion.centerCrop().build());
        }
    }

    public static String getBgName(Context context) {
        Resources resources = context.getResources();
        if (ImageUtils.isGif(resources, ConfigHelper.getLoginBgId(context, true))) {
            return resources.getResourceName(ConfigHelper.getLoginBgId_PNG(context, resources));
        } else {
            return resources.getResourceName(ConfigHelper.getLoginBgId(context, true));
        }
    }
}
