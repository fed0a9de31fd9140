/*
 * Screen for setting a new group's location. Tapping the address text starts PickAddressActivity
 * for a result under request code 100. A successful result with a non-empty name shows that name
 * in the address text. Views are looked up with findViewById rather than through a binding class,
 * and the activity itself is the click listener for both the address text and the next button,
 * dispatching on the view id.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

/**
 * 群聊中建立群的设置群位置页面
 *
 */
public class NewGroupAddressActivity extends BaseActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public TextView addressText;
    public Button nextButton;

    @Override
    public void init(Bundle savedInstanceState) {

        // The layout must be set before findViews, which looks views up in it, and findViews must
        // run before initListeners, which uses those fields.
        setContentView(R.layout.activity_new_group_address);
        setSlidrCanBack();

        findViews();

        if (getIntent() != null) {
            String groupId = getIntent().getStringExtra("groupId");
        }

        initListeners();
        getData();
    }

    public final void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        addressText = (TextView) findViewById(R.id.tv_address);
        nextButton = (Button) findViewById(R.id.btn_next);
    }

    public final void initListeners() {
        // The base class sets up the toolbar, here with an empty title.
        initToolbar(toolbar, "");
        addressText.setOnClickListener(NewGroupAddressActivity.this);
        nextButton.setOnClickListener(NewGroupAddressActivity.this);
    }

    @Override
    public void setAppTheme() {
    }

    public final void getData() {

    }


    public final void openAddressPicker(){
        Intent intent = new Intent(NewGroupAddressActivity.this,PickAddressActivity.class);
        // Request code 100 is the one that onActivityResult checks.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for code 100 with RESULT_OK and non-null data is read, so cancelling the
        // picker leaves the address text as it was.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null){
            String name = data.getStringExtra("name");
            String latitude = data.getStringExtra("latitude");
            String longitude = data.getStringExtra("longitude");
            // An empty or missing name keeps the current text.
            if (!TextUtils.isEmpty(name)) {
                addressText.setText(name);
            }
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id, because this one listener serves both the next button and the
        // address text.
        if (id == R.id.btn_next) {

        } else if (id == R.id.tv_address) {
            // The picker opens on every API level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                openAddressPicker();
            } else {
                openAddressPicker();
            }
        }
    }

}
