/*
 * Holds app-wide constants: eight placeholder colors, three Drawable arrays built from them, a
 * list of eight color resources, a log tag and a few page-type enums. Each Drawable array gets its
 * own new ColorDrawable instances from colorDrawables, so the three arrays share no drawable
 * objects.
 */
package com.pelmevex.app204634.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.pelmevex.app204634.R;

import java.util.Arrays;
import java.util.List;

/**
 * 公用常量：图片占位色、列表背景色、页面类型
 */
public class StaticUtil {

    /**
     * 图片加载前的占位色，8种
     */
    public static final int[] ChangeColors = {
            Color.parseColor("#F5E6E0"), Color.parseColor("#E3EEF6"), Color.parseColor("#EEF3E2"),
            Color.parseColor("#F6F0DE"), Color.parseColor("#EAE4F3"), Color.parseColor("#E0F2F1"),
            Color.parseColor("#F3E5EC"), Color.parseColor("#ECEFF1")};

    /**
     * Static fields initialise from top to bottom, so ChangeColors must stay declared above these
     * arrays or colorDrawables would receive null.
     */
    public static final Drawable[] ChangeColorsDrawable = colorDrawables(ChangeColors);

    public static final Drawable[] placeholderDrawables = colorDrawables(ChangeColors);

    public static final Drawable[] defaultAvatars = colorDrawables(ChangeColors);

    /**
     * 图文混排模块的背景色资源，按位置循环
     */
    public static final List<Integer> PICMIXBG = Arrays.asList(R.color.color_1, R.color.color_2, R.color.color_3,
            R.color.color_4, R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8);

    /**
     * Builds one new ColorDrawable per color, index for index, so index 3 of every array has the
     * fourth color; an empty input gives an empty array.
     */
    private static Drawable[] colorDrawables(int[] colors) {
        Drawable[] drawables = new Drawable[colors.length];
        for (int i = 0; i < colors.length; i++) {
            drawables[i] = new ColorDrawable(colors[i]);
        }
        return drawables;
    }

    /**
     * Holds only the string tag used for HTTP logging.
     */
    public static class CommonLogTag {
        public static final String HTTP_LOG = "http_log";
    }

    /**
     * These nested classes only carry enum values that callers pass around as page or list types.
     */
    public static class ShortVideoFragment {
        public enum TYPE {
            HOME_TAB, NEW_PAGE
        }
    }

    public static class ShortVideoListFragment {
        public enum LIST_TYPE {
            RECOMMEND, FOLLOW
        }
    }

    public static class Pai_WeekorMonthHotWithChooseFragment {
        public enum TYPE {
            HOME_TAB
        }
    }
}
