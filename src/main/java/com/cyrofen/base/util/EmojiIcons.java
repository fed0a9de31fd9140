package com.cyrofen.base.util;

import com.pelmevex.app204634.R;

/**
 * Icons of the emoji panel's fixed keys.
 */
public class EmojiIcons {
    /**
     * The backspace key at the end of each emoji page.
     */
    public static final int DELETE_ICON = R.mipmap.del_on;
}
