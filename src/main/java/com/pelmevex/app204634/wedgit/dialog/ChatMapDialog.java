/*
 * Offers a list of map apps and opens driving directions from a start point to a destination in
 * the app the user picks. The list texts come from the R.array.map resource. The click handler
 * maps positions 0 to 3 to Baidu, Gaode, Tencent and Google by index, so that array's order must
 * match. Each open method first checks that its target package is installed, then builds a URI and
 * starts an Activity. It returns false when it cannot, which makes the handler show a one-button
 * notice. Baidu and Tencent receive the coordinates as passed, while Gaode and Google receive them
 * after a GPSUtils conversion.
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

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.GPSUtils;
import com.miterix.utilslibrary.SystemUtils;

/**
 * 展示地图对话框
 */
public class ChatMapDialog extends Dialog {

    /**
     * Used for inflation, resources, install checks and startActivity in every open method.
     */
    private Context mContext;
    private ListView lv_content;
    private String[] mContents;
    /**
     * Created on first need and reused for every install notice.
     */
    private Custom2btnDialog dialog;

    public ChatMapDialog(final Context mContext,final double slat, final double slon, final String sname, final double dlat, final double dlon, final String dname) {
        super(mContext, R.style.DialogTheme);
        this.mContext = mContext;
        init(slat,slon,sname,dlat,dlon,dname);
    }

    /**
     * Six or fewer entries give a list that wraps its content. With more, the height is fixed at
     * 580, so seven entries yield 600 by 580. Both sizes are raw pixels, not dp.
     */
    private void init(final double slat, final double slon, final String sname, final double dlat, final double dlon, final String dname) {
        setCanceledOnTouchOutside(true);
        mContents = mContext.getResources().getStringArray(R.array.map);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams layoutParams;
        if(mContents.length > 6) {
            layoutParams = new LinearLayout.LayoutParams(600, 580);
        }else {
            layoutParams = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        setContentView(inflate, layoutParams);
        lv_content = inflate.findViewById(R.id.lv_content);

        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past 3 open nothing and only close the list.
                if (position == 0) {
                    //显示百度地图
                    if(!openBaiduMap(slat,slon,sname,dlat,dlon,dname,"")){
                        showOneDialog("请先安装百度地图");
                    }
                } else if (position == 1) {
                    //显示高德地图
                    if(!openGaoDeMap(slat,slon,sname,dlat,dlon,dname)){
                        showOneDialog("请先安装高德地图");
                    }
                } else if (position == 2) {
                    //显示 腾讯地图
                    if(!openTenXunMap(slat,slon,sname,dlat,dlon,dname)){
                        showOneDialog("请先安装腾讯地图");
                    }
                } else if (position == 3) {
                    //显示 谷歌地图
                    if(!openGoogleMap(slat,slon,sname,dlat,dlon,dname)){
                        showOneDialog("请先安装谷歌地图");
                    }
                }
                // The list closes after any pick; a notice from showOneDialog is a separate dialog
                // and stays shown.
                dismiss();
            }
        });

        ArrayAdapter adapter = new ArrayAdapter<String>(mContext, R.layout.item_content_detail, R.id.tv_content, mContents);

        lv_content.setAdapter(adapter);
    }

    /**
     * The qqmap URL has no #Intent fragment, so Intent.parseUri returns a view Intent for it.
     * Coordinates go in as fromcoord and tocoord pairs, e.g. fromcoord=39.9,116.4.
     */
    private boolean openTenXunMap(double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if(isTenXunMapInstalled()){
            try
            {
                String url = "qqmap://map/routeplan?type=drive&fromcoord="+slat+","+slon+"&tocoord="+dlat+","+dlon+"&referer=YOUR_TENCENT_MAP_KEY";
                Intent intent=Intent.parseUri(url, 0);
                intent.addCategory("android.intent.category.BROWSABLE");
                mContext.startActivity(intent);
                return true;
            }catch(Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Sets the OK listener again on each call so that it dismisses the shared dialog; showOneBtn
     * receives the message and the button label.
     */
    private void showOneDialog(String s){
        if (dialog == null){
            dialog = new Custom2btnDialog(mContext);
        }
        dialog.showOneBtn(s,"知道了");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * mRegion goes straight into the region parameter, and the click handler passes an empty
     * string. Exceptions from parsing or starting the Activity turn into false.
     */
    private boolean openBaiduMap(double slat, double slon, String sname, double dlat, double dlon, String dname,String mRegion) {
        if(isBaiduMapInstalled()){
            try
            {
                String url = getBaiduMapUri(String.valueOf(slat), String.valueOf(slon), sname, String.valueOf(dlat), String.valueOf(dlon), dname, mRegion, AppConfig.APP_NAME);
                Intent intent=Intent.parseUri(url, 0);
                intent.addCategory("android.intent.category.BROWSABLE");
                mContext.startActivity(intent);
                return true;
            }catch(Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private boolean openGaoDeMap(double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if(isGdMapInstalled()){
            try
            {
                // Both ends go through GPSUtils.bd09_To_Gcj02. If either result is null, no
                // Activity starts and the method falls through to false, as it also does after a
                // caught exception.
                double[] start = GPSUtils.bd09_To_Gcj02(slat,slon);
                double[] end = GPSUtils.bd09_To_Gcj02(dlat,dlon);
                if(start != null && end != null){
                    String url = getGdMapUri(AppConfig.APP_NAME, String.valueOf(start[0]), String.valueOf(start[1]), sname, String.valueOf(end[0]), String.valueOf(end[1]), dname);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    // Pinning the package makes the view Intent go only to the Gaode package that
                    // isGdMapInstalled checked.
                    intent.setPackage("com.autonavi.minimap");
                    intent.setData(Uri.parse(url));
                    mContext.startActivity(intent);
                    return true;
                }
            }catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean openGoogleMap(double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if(isGoogleMapInstalled()){
            try
            {
                double[] start = GPSUtils.bd09_To_gps84(slat, slon);
                double[] end = GPSUtils.bd09_To_gps84(dlat,dlon);
                if(start != null && end != null){
                    // Only the converted destination enters the URI, as latitude then longitude,
                    // e.g. google.navigation:q=39.9,116.4; the converted start is only checked for
                    // null.
                    String uri = "google.navigation:q="+end[0] + "," + end[1];

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setPackage("com.google.android.apps.maps");
                    intent.setData(Uri.parse(uri));
                    mContext.startActivity(intent);
                    return true;
                }
            }catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Fills the Baidu direction template with positional %n$s arguments. Origin and destination
     * each become latlng:lat,lon|name:text, e.g. origin=latlng:39.9,116.4|name:Home.
     * Intent.parseUri reads the #Intent;scheme=bdapp;package=...;end tail to set the scheme and
     * target package. Values are inserted as given, without URL encoding.
     */
    public static String getBaiduMapUri(String slat, String slon, String sname, String dlat, String dlon, String dname, String region, String src) {
        return String.format("intent://map/direction?" +
                "origin=latlng:%1$s,%2$s|name:%3$s&" +
                "destination=latlng:%4$s,%5$s|name:%6$s&" +
                "mode=driving&" +
                "region=%7$s&" +
                "src=%8$s#Intent;" +
                "scheme=bdapp;" +
                "package=com.baidu.BaiduMap;end", slat, slon, sname, dlat, dlon, dname, region, src);
    }



    /**
     * Fills the Gaode route template in argument order: source application first, then start lat,
     * lon and name, then destination lat, lon and name. Values are inserted without encoding.
     */
    public static String getGdMapUri(String sourceApplication,String slat,String slon,String sname,String dlat,String dlon,String dname){
        return String.format("androidamap://route?" +
                "sourceApplication=%1$s&" +
                "slat=%2$s&" +
                "slon=%3$s&" +
                "sname=%4$s&" +
                "dlat=%5$s&" +
                "dlon=%6$s&" +
                "dname=%7$s&" +
                "dev=0&" +
                "m=0&" +
                "t=2", sourceApplication, slat, slon, sname, dlat, dlon, dname);
    }

    public static String getGooGleMapUri(String slat, String slon, String sname, String dlat, String dlon, String dname) {
        return String.format("http://ditu.google.cn/maps?" +
                "f=d&source=s_d&" +
                "saddr=%1$s,%2$s,&" +
                "daddr=%3$s,%4$s&" +
                "hl=zh",slat,slon,dlat,dlon);
    }

    /**
     * Each install check asks SystemUtils.checkApkExist about the package that the matching open
     * method targets.
     */
    public boolean isGdMapInstalled() {
        return SystemUtils.checkApkExist(mContext,"com.autonavi.minimap");
    }

    public boolean isBaiduMapInstalled() {
        return SystemUtils.checkApkExist(mContext,"com.baidu.BaiduMap");
    }

    public boolean isTenXunMapInstalled() {
        return SystemUtils.checkApkExist(mContext,"com.tencent.map");
    }

    public boolean isGoogleMapInstalled() {
        return SystemUtils.checkApkExist(mContext,"com.google.android.apps.maps");
    }
}
