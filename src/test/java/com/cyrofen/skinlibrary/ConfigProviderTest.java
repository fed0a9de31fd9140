package com.cyrofen.skinlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;


import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigProviderTest {

    private static final String SKIN_CONFIG = "{\"layout_setting\":{\"modules\":["
            + "{\"type\":\"channel\",\"tab_name\":\"频道\",\"channel_id\":\"7\",\"left\":{\"left_option\":100},"
            + "\"right\":{\"flat_entrances\":[{\"icon\":\"icon_my_set\",\"direct\":\"pelmevex://setting\"}]}},"
            + "{\"type\":\"cloud\",\"tab_name\":\"云\",\"cloud\":{\"target_id\":3,\"content_type\":2},\"show_nav\":1}]},"
            + "\"other_setting\":{\"copywriting\":{\"pai_name\":\"圈子\"}}}";

    private static List<String> tabTypes(ConfigProvider provider) {
        List<String> types = new ArrayList<>();
        for (Module module : provider.getConfig().getLayout_setting().getModules()) {
            types.add(module.getType());
        }
        return types;
    }

    @Test
    public void tabsComeFromTheSkinApkWhenPresentElseFromTheAppCopy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the provider is an app-wide singleton; earlier tests in this sandbox made it for their own application
        Field instance = ConfigProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ConfigProvider provider = ConfigProvider.getInstance(app);

        assertEquals(List.of("dynamic", "community", "quanzi", "message", "my"), tabTypes(provider));
        assertEquals("我的", provider.getModuleByType("my").getTab_name());

        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(SkinApkManager.getApkPath(app)))) {
            zip.putNextEntry(new ZipEntry("assets/config.json"));
            zip.write(SKIN_CONFIG.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        ResourcesHelper.loadResource(app);
        assertEquals(List.of("channel", "cloud"), tabTypes(provider));
        Module channel = provider.getModuleByType("channel");
        assertEquals("7", channel.getChannel_id());
        assertEquals(100, channel.getLeft().getLeft_option());
        assertEquals("pelmevex://setting", channel.getRight().getFlat_entrances().get(0).getDirect());
        assertEquals(3, provider.getModuleByType("cloud").getCloud().getTarget_id());
        assertNull(provider.getModuleByType("my"));
        assertEquals("dynamic", provider.getOldConfig().getLayout_setting().getModules().get(0).getType());

        SkinApkManager.deleteApk(app);
        ResourcesHelper.loadResource(app);
        assertEquals("my", tabTypes(provider).get(4));
    }
}
