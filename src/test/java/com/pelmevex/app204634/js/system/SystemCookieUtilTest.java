/*
 * Checks the domain allow-list that gates the JS bridge and the login cookie, using the
 * allow_domain list of init_index held in AppSettings. The test puts a settings object with one
 * allowed domain in place, and tearDown clears it so the shared static setting doesn't reach other
 * tests.
 */
package com.pelmevex.app204634.js.system;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;

import java.util.Collections;

import app.setting.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The JS bridge and the login cookie only serve the domains init_index allows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemCookieUtilTest {

    @After
    public void tearDown() {
        AppSettings.setSettingData(null);
    }

    @Test
    public void whiteListTakesAllowedDomainAndItsSubdomainsOnly() {
        InitIndexEntity index = new InitIndexEntity();
        // One allowed domain; the cases below show it covers the domain itself and hosts under it.
        index.setAllow_domain(Collections.singletonList("site.example"));
        BaseSettingDataEntity data = new BaseSettingDataEntity();
        data.setInitIndexEntity(index);
        AppSettings.setSettingData(data);

        assertFalse(SystemCookieUtil.getAllowdomainsIsEmpty());
        // A subdomain is accepted: bbs.site.example ends in "." plus the allowed domain.
        assertTrue(SystemCookieUtil.isInWhiteList("https://bbs.site.example/thread?id=1"));
        assertTrue(SystemCookieUtil.isInWhiteList("https://site.example/"));
        // evilsite.example ends with the same letters but without a dot before them, so a bare
        // suffix match is not enough.
        assertFalse(SystemCookieUtil.isInWhiteList("https://evilsite.example/"));
        // The allowed domain appearing only in the query string doesn't count; the host must
        // match.
        assertFalse(SystemCookieUtil.isInWhiteList("https://other.test/?u=site.example"));
        assertFalse(SystemCookieUtil.isInWhiteList(""));
    }
}
