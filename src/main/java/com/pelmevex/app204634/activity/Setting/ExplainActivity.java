/*
 * Shows a list of explanation rows (service terms, privacy policy, credentials, collected app
 * data, permission notes and third-party SDK data) and opens the matching page when one is tapped.
 * initViews finds each row, routes all clicks to this activity's onClick, and hides the
 * credentials row unless there are quality certificate images. onClick dispatches on the view id
 * to a navigator, to the credentials screen, or to a web view that loads either a bundled asset
 * page or a page on the configured host.
 */
package com.pelmevex.app204634.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.retrofit.HostManager;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.base.BaseActivity;

import com.pelmevex.app204634.common.AppConfig;

import app.setting.AppSettings;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout finishButton;
    public Toolbar toolbar;
    public RelativeLayout xieyiLayout;
    public RelativeLayout yinsiLayout;
    public RelativeLayout sdkInfoLayout;
    public RelativeLayout appInfoLayout;
    public RelativeLayout permissionLayout;
    public RelativeLayout credentialsLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        initViews();
    }

    public final void initViews() {
        finishButton = (RelativeLayout) findViewById(R.id.rl_finish);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        xieyiLayout = (RelativeLayout) findViewById(R.id.explain_xieyi);
        yinsiLayout = (RelativeLayout) findViewById(R.id.explain_yinsi);
        credentialsLayout = (RelativeLayout) findViewById(R.id.explain_credentials);
        appInfoLayout = (RelativeLayout) findViewById(R.id.setting_app_collect_info);
        permissionLayout = (RelativeLayout) findViewById(R.id.setting_permission_des);
        sdkInfoLayout = (RelativeLayout) findViewById(R.id.setting_sdk_collect_info);
        finishButton.setOnClickListener(this);
        xieyiLayout.setOnClickListener(this);
        yinsiLayout.setOnClickListener(this);
        credentialsLayout.setOnClickListener(this);
        appInfoLayout.setOnClickListener(this);
        permissionLayout.setOnClickListener(this);
        sdkInfoLayout.setOnClickListener(this);
        // The credentials row is shown only for a non-null, non-empty image list. Null and empty
        // lists both hide it with GONE, so its click case cannot be reached then.
        if (AppSettings.getInstance().getQualityCertImages() != null && AppSettings.getInstance().getQualityCertImages().size() > 0) {
            credentialsLayout.setVisibility(View.VISIBLE);
        } else {
            credentialsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                // Uses the normal back handling, so the close button behaves like the system back
                // key.
                onBackPressed();
                break;
            case R.id.explain_xieyi:
                PageNavigator.openServiceProvision(this);
                break;
            case R.id.explain_yinsi:
                PageNavigator.openPrivacyPolicy(this);
                break;
            case R.id.explain_credentials:
                CredentialsImageActivity.naveToActivity(this);
                break;
            case R.id.setting_app_collect_info:
                SystemWebviewActivity.jump(this, "file:///android_asset/appprivacylist.html", "", false, false, true, 0, false, "");
                break;
            case R.id.setting_permission_des:
                String path;
                // Picks a bundled permission page by the build's SIDEID. Values 35 and 4880 each
                // have their own asset, and every other value uses the default file; for example,
                // SIDEID 35 loads apppermissiondes_35.html.
                if (AppConfig.SIDEID == 35) {
                    path = "file:///android_asset/apppermissiondes_35.html";
                } else if (AppConfig.SIDEID == 4880) {
                    path = "file:///android_asset/apppermissiondes_4880.html";
                } else {
                    path = "file:///android_asset/apppermissiondes.html";
                }
                SystemWebviewActivity.jump(this, path, "", false, false, true, 0, false, "");
                break;
            case R.id.setting_sdk_collect_info://第三方SDK信息收集说明
                // Unlike the other web pages, this one is remote, built from HostManager.HOST plus
                // a fixed path, so it needs the network.
                SystemWebviewActivity.jump(this, HostManager.HOST + "wap/download/third-party-sdk-instruction", "", false, false, true, 0, false, "");
                break;
        }
    }
}
