/*
 * Loads the login background image into a given ImageView through Glide, tied to the top Activity,
 * with a placeholder image; a null view does nothing.
 */
package com.pelmevex.app204634.util;

import android.widget.ImageView;

import com.pelmevex.app204634.R;
import com.bumptech.glide.Glide;
import com.miterix.utilslibrary.ActivityUtils;

public class LoginBackgroundUtil {
    public static void loadLoginBackground(ImageView bg) {
        if (bg != null) {
            Glide.with(ActivityUtils.getTopActivity()).load(R.mipmap.qf_skin_login_bg)
                    .placeholder(R.mipmap.qf_skin_login_bg_png).into(bg);
        }
    }
}
