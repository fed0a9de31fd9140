/*
 * Shows the qualification-certificate image URLs kept in AppSettings as a list, with a back button
 * and a title set in code. init reads the URLs once into imageUrls, which ImageAdapter displays
 * and ImageClickListener reads for the full-screen preview.
 */
package com.pelmevex.app204634.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

import app.setting.AppSettings;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class CredentialsImageActivity extends BaseActivity {
    public List<String> imageUrls;
    public PullRefreshRecycleView recycleView;

    /**
     * 启动资质证明activity
     */
    public static void naveToActivity(Context context) {
        // Starts the screen with no extras, since init takes everything it shows from AppSettings.
        Intent intent = new Intent(context, CredentialsImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView iv_back = findViewById(R.id.iv_back);
        imageUrls = AppSettings.getInstance().getQualityCertImages();
        recycleView = findViewById(R.id.recyclerView);
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        TextView tv_title = findViewById(R.id.tv_toolbar_title);
        tv_title.setText("相关许可证");
        // Refresh and load-more are switched off, so the list shows only what the single
        // AppSettings read returned.
        recycleView.setEnableRefresh(false).setEnableLoadMore(false).bindAdapter(new ImageAdapter(this, R.layout.item_image_for_renzhegn, imageUrls));
        recycleView.setmPageSize(999);
    }
}
