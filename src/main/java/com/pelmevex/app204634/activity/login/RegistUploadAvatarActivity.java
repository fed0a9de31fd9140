package com.pelmevex.app204634.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.miterix.utilslibrary.ActivityUtils;

/**
 * 注册的最后一步：注册成功，进入应用
 */
public class RegistUploadAvatarActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityUtils.shouldOpenMainPage()) {
                    startActivity(new Intent(mContext, MainTabActivity.class));
                }
                finish();
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }
}
