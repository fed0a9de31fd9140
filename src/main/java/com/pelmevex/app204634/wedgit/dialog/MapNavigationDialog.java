/*
 * Shows a list of map apps read from the R.array.map resource and, when one is tapped, launches
 * that app with a driving route between a start and a destination coordinate. The constructor
 * calls setupList, which inflates the list, sizes it, and maps tap positions 0 to 3 to the four
 * open methods. Each open method checks that its package is installed, builds an app-specific URI,
 * starts the activity and returns true. A false result makes showTip show a reusable one-button
 * prompt. The list dialog dismisses itself after every tap, whether or not the launch worked.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.CoordinateUtils;
import com.miterix.utilslibrary.AppUtils;

public class MapNavigationDialog extends Dialog {

    public Context context;
    public ListView listView;
    public String[] mapNames;
    /**
     * Created on the first failed launch and then reused by later calls to showTip.
     */
    public Custom2btnDialog installTipDialog;

    /**
     * The start and destination coordinates and names are captured by the click listener and
     * passed unchanged to whichever open method is tapped.
     */
    public MapNavigationDialog(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setupList(slat, slon, sname, dlat, dlon, dname);
    }

    public final void setupList(final double slat, final double slon, final String sname, final double dlat, final double dlon, final String dname) {
        setCanceledOnTouchOutside(true);
        mapNames = context.getResources().getStringArray(R.array.map);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams layoutParams;
        // With more than 6 entries the list gets a fixed height of 580 px, so it scrolls instead
        // of growing; otherwise it wraps its content. Both sizes are raw pixels, not dp.
        if (mapNames.length > 6) {
            layoutParams = new LinearLayout.LayoutParams(600, 580);
        } else {
            layoutParams = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(mView, layoutParams);
        listView = mView.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions must match the order of entries in R.array.map. A tap on any position
                // past 3 launches nothing but still dismisses the dialog.
                if (position == 0) {
                    if (!openBaiduMap(slat, slon, sname, dlat, dlon, dname, "")) {
                        showTip("请先安装百度地图");
                    }
                } else if (position == 1) {
                    if (!openAmap(slat, slon, sname, dlat, dlon, dname)) {
                        showTip("请先安装高德地图");
                    }
                } else if (position == 2) {
                    if (!openTencentMap(slat, slon, sname, dlat, dlon, dname)) {
                        showTip("请先安装腾讯地图");
                    }
                } else if (position == 3) {
                    if (!openGoogleMap(slat, slon, sname, dlat, dlon, dname)) {
                        showTip("请先安装谷歌地图");
                    }
                }
                // Runs after showTip, so only the tip dialog stays on screen when a launch fails.
                dismiss();
            }
        });

        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_content_detail, R.id.tv_content, mapNames);
        listView.setAdapter(adapter);
    }

    /**
     * Each isXInstalled method passes a fixed package name to AppUtils.isAppInstalled.
     */
    public boolean isBaiduInstalled() {
        return AppUtils.isAppInstalled(context, "com.baidu.BaiduMap");
    }

    public boolean isAmapInstalled() {
        return AppUtils.isAppInstalled(context, "com.autonavi.minimap");
    }

    public boolean isGoogleMapInstalled() {
        return AppUtils.isAppInstalled(context, "com.google.android.apps.maps");
    }

    public boolean isTencentInstalled() {
        return AppUtils.isAppInstalled(context, "com.tencent.map");
    }

    /**
     * 打开百度地图导航
     */
    public final boolean openBaiduMap(double slat, double slon, String sname, double dlat, double dlon, String dname, String region) {
        // Returns false when the app is missing or when parsing or starting the intent throws; the
        // exception is printed and not rethrown.
        if (isBaiduInstalled()) {
            try {
                // The raw coordinates are used without conversion. region comes in as "" from the
                // click handler, and AppConfig.APP_NAME fills the src parameter.
                String uri = buildBaiduUri(String.valueOf(slat), String.valueOf(slon), sname, String.valueOf(dlat), String.valueOf(dlon), dname, region, AppConfig.APP_NAME);
                Intent intent = Intent.parseUri(uri, 0);
                intent.addCategory("android.intent.category.BROWSABLE");
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 打开高德地图导航
     */
    public final boolean openAmap(double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if (isAmapInstalled()) {
            try {
                // Both points go through CoordinateUtils.convert first; a null result for either
                // one aborts with false, which shows the install tip.
                double[] source = CoordinateUtils.convert(slat, slon);
                double[] dest = CoordinateUtils.convert(dlat, dlon);
                if (source == null || dest == null) {
                    return false;
                }
                String uri = buildAmapUri(AppConfig.APP_NAME, String.valueOf(source[0]), String.valueOf(source[1]), sname, String.valueOf(dest[0]), String.valueOf(dest[1]), dname);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                // Pinning the package sends the intent only to that app, so no chooser appears.
                intent.setPackage("com.autonavi.minimap");
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 打开谷歌地图导航
     */
    public final boolean openGoogleMap(double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if (isGoogleMapInstalled()) {
            try {
                // These points go through convertForGoogle, not convert.
                double[] source = CoordinateUtils.convertForGoogle(slat, slon);
                double[] dest = CoordinateUtils.convertForGoogle(dlat, dlon);
                if (source == null || dest == null) {
                    return false;
                }
                // The URI carries only the destination; the converted start point is checked for
                // null but is not placed in it.
                String uri = "google.navigation:q=" + dest[0] + "," + dest[1];
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setPackage("com.google.android.apps.maps");
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 打开腾讯地图导航
     */
    public final boolean openTencentMap(double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if (isTencentInstalled()) {
            try {
                // The convert results are used without a null check; an exception here is caught
                // below and ends in false.
                double[] start = CoordinateUtils.convert(slat, slon);
                double[] end = CoordinateUtils.convert(dlat, dlon);
                String uri = "qqmap://map/routeplan?type=drive&fromcoord=" + start[0] + "," + start[1] + "&tocoord=" + end[0] + "," + end[1] + "&referer=" + "YOUR_TENCENT_MAP_KEY";
                Intent intent = Intent.parseUri(uri, 0);
                intent.addCategory("android.intent.category.BROWSABLE");
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The same dialog instance is refilled with the new message, and its OK listener is set again
     * on every call.
     */
    public final void showTip(String str) {
        if (installTipDialog == null) {
            installTipDialog = new Custom2btnDialog(context);
        }
        installTipDialog.showInfo(str, "知道了");
        installTipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installTipDialog.dismiss();
            }
        });
    }

    /**
     * Positional specifiers %1$s to %8$s take the arguments in order, and the names go into the
     * query as given.
     */
    public static String buildBaiduUri(String slat, String slon, String sname, String dlat, String dlon, String dname, String region, String src) {
        return String.format("intent://map/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s&mode=driving&region=%7$s&src=%8$s#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", slat, slon, sname, dlat, dlon, dname, region, src);
    }

    /**
     * dev, m and t are fixed query values; the seven arguments fill %1$s to %7$s in order.
     */
    public static String buildAmapUri(String sourceApplication, String slat, String slon, String sname, String dlat, String dlon, String dname) {
        return String.format("androidamap://route?sourceApplication=%1$s&slat=%2$s&slon=%3$s&sname=%4$s&dlat=%5$s&dlon=%6$s&dname=%7$s&dev=0&m=0&t=2", sourceApplication, slat, slon, sname, dlat, dlon, dname);
    }

    public static String buildGoogleUri(String slat, String slon, String sname, String dlat, String dlon, String dname) {
        return String.format("http://ditu.google.cn/maps?f=d&source=s_d&saddr=%1,%2,&daddr=%3,%4&hl=zh", slat, slon, dlat, dlon);
    }
}
