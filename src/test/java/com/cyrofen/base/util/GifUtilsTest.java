/*
 * Checks GifUtils URL rewriting: a remote GIF URL gets /format/jpg appended and keeps the case of
 * its extension. A URL that already ends that way, a local path and a non-GIF URL all come back
 * unchanged, and isGif(null) is false.
 */
package com.cyrofen.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class GifUtilsTest {

    @Test
    public void remoteGifShowsItsFirstFrame() {
        assertEquals("https://img.example/a.GIF/format/jpg", GifUtils.formatUrl("https://img.example/a.GIF"));
        assertEquals("https://img.example/a.gif/format/jpg", GifUtils.convert("https://img.example/a.gif/format/jpg"));
        assertEquals("/storage/emulated/0/a.gif", GifUtils.convertGifUrl("/storage/emulated/0/a.gif"));
        assertEquals("https://img.example/a.png", GifUtils.formatGifUrl("https://img.example/a.png"));
        assertFalse(GifUtils.isGif(null));
    }
}
