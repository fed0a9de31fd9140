/*
 * Checks three display formatters: badge counts capped with a plus sign, byte sizes scaled to B,
 * KB or MB in binary steps, and gold values shown without a trailing .0.
 */
package com.miterix.utilslibrary;

import static org.junit.Assert.assertEquals;

import com.miterix.utilslibrary.file.FileSizeUtils;

import org.junit.Test;

public class CountFormatTest {

    @Test
    public void badgeCountsCapAtTheLimit() {
        assertEquals("99+", IntegerUtils.INSTANCE.countJudge("150"));
        assertEquals("42", IntegerUtils.INSTANCE.countJudge("42"));
        // Negative counts clamp to "0".
        assertEquals("0", IntegerUtils.INSTANCE.countJudge("-3"));
        assertEquals("9+", IntegerUtils.INSTANCE.countJudge("10", 9));
    }

    @Test
    public void fileSizesPickTheirUnit() {
        assertEquals("512B", FileSizeUtils.formatSize(512));
        assertEquals("1.5KB", FileSizeUtils.formatSize(1536));
        // 2359296 / 1048576 = 2.25, just as 1536 / 1024 = 1.5 above.
        assertEquals("2.25MB", FileSizeUtils.formatSize(2359296));
    }

    @Test
    public void goldShowsNoTrailingZero() {
        assertEquals("3", FloatUtils.getDisplayGoldStr(3.0f));
        assertEquals("2.5", FloatUtils.getDisplayGoldStr(2.5f));
    }
}
