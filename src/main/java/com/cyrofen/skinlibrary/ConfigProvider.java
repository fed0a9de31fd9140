/*
 * Holds two lazily parsed configurations in a process-wide singleton, and the lookup helpers all
 * read the current one. Both getters are synchronized and parse only once, until reload clears the
 * skin one. getInstance(Context) must run before the no-argument getInstance, which returns null
 * until then.
 */
package com.cyrofen.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyrofen.skinlibrary.bean.config.Config;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.resource.SkinApkManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The skin configuration (layout_setting: tabs and modules; base_setting and other_setting:
 * colours, icons, copy). The app carries its own copy in assets/config.json; a downloaded skin
 * APK carries the current one at the same place. getConfig() reads the skin APK's copy when the
 * APK is present and readable, else the app's own; getOldConfig() always reads the app's own.
 */
public class ConfigProvider {

    public static final String CONFIG_FILE = "config.json";
    /**
     * The skin APK is opened as a zip archive, so the entry name carries the assets/ folder
     * prefix.
     */
    private static final String SKIN_CONFIG_ENTRY = "assets/" + CONFIG_FILE;

    private static volatile ConfigProvider instance;

    private final Context context;
    private Config config;
    private Config oldConfig;

    private ConfigProvider(Context context) {
        // The application context is kept, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ConfigProvider getInstance() {
        return instance;
    }

    public static ConfigProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigProvider.class) {
                // Double-checked locking; because instance is volatile, other threads never see a
                // half-built object.
                if (instance == null) {
                    instance = new ConfigProvider(context);
                }
            }
        }
        return instance;
    }

    public synchronized Config getConfig() {
        if (config == null) {
            Config skinConfig = parse(readSkinJson());
            // When the skin copy is missing or cannot be parsed, config and oldConfig become the
            // same object.
            config = skinConfig != null ? skinConfig : getOldConfig();
        }
        return config;
    }

    public synchronized Config getOldConfig() {
        if (oldConfig == null) {
            oldConfig = parse(getJson(context.getAssets(), CONFIG_FILE));
            // Never null: a missing or invalid asset gives an empty Config, so callers still need
            // null checks on its sections.
            if (oldConfig == null) {
                oldConfig = new Config();
            }
        }
        return oldConfig;
    }

    /**
     * Forgets the parsed skin configuration, so the next getConfig() reads it again (after a skin
     * APK was downloaded or deleted).
     */
    public synchronized void reload() {
        config = null;
    }

    public Module getModuleByType(String type) {
        Config current = getConfig();
        if (current.getLayout_setting() == null || current.getLayout_setting().getModules() == null) {
            return null;
        }
        List<Module> modules = current.getLayout_setting().getModules();
        for (Module module : modules) {
            // The first match wins, and TextUtils.equals also matches a null type to a module
            // whose type is null.
            if (module != null && TextUtils.equals(type, module.getType())) {
                return module;
            }
        }
        return null;
    }

    public boolean isThemeBgEnable() {
        Config current = getConfig();
        return current.getBase_setting() != null && !TextUtils.isEmpty(current.getBase_setting().getTheme_bg());
    }

    public int getShareRedPacketSwitch() {
        Config current = getConfig();
        return current.getOther_setting() == null ? 0 : current.getOther_setting().getShare_red_packet_switch();
    }

    private String readSkinJson() {
        // Returns null, which makes getConfig fall back, when no APK exists, when the APK has no
        // config entry, or when reading fails.
        if (!SkinApkManager.isApkExist(context)) {
            return null;
        }
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(SkinApkManager.getApkPath(context));
            ZipEntry entry = zipFile.getEntry(SKIN_CONFIG_ENTRY);
            if (entry == null) {
                return null;
            }
            return readStream(zipFile.getInputStream(entry));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zipFile != null) {
                try {
                    // The archive is closed on every path; a failure while closing is ignored
                    // because the text has already been read.
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static Config parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, Config.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getJson(AssetManager assetManager, String fileName) {
        try {
            // A missing asset yields an empty string, which parse treats as no configuration.
            return readStream(assetManager.open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String readStream(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            // Reads in 4 KB chunks and decodes to UTF-8 only at the end, so multi-byte characters
            // split across chunks stay intact; the stream is always closed.
            while ((length = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } finally {
            inputStream.close();
        }
    }
}
