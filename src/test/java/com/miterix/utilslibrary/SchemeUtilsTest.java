package com.miterix.utilslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchemeUtilsTest {

    @Test
    public void urlRequestReadsQueryLowercasedAndSkipsEmptySegments() {
        // Traced: the surrounding spaces are trimmed and TID becomes tid. The empty piece between
        // && adds nothing, flag with no '=' maps to "", and x=1=2 keeps only "1".
        Map<String, String> params = SchemeUtils.INSTANCE.urlRequest(" App://Thread?TID=12&&flag&x=1=2 ");
        assertEquals("12", params.get("tid"));
        assertEquals("", params.get("flag"));
        assertEquals("1", params.get("x"));
        assertEquals(3, params.size());
        // Null input yields an empty map, not null.
        assertTrue(SchemeUtils.INSTANCE.urlRequest(null).isEmpty());
    }

    @Test
    public void buildSchemeJoinsOneParameter() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "7");
        assertEquals("app://post?id=7", SchemeUtils.INSTANCE.buildScheme("app", "post", map));
    }
}
