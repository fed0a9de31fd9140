/*
 * Hosts the branch list screen on its own: navToActivity starts this activity, and init inflates
 * its layout and puts a ZhiBuListFragment built with fromMainActivity false into the container, so
 * the list shows its back button.
 */
package com.pelmevex.app204634.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

public class OtherZhibuActivity extends BaseActivity {
    public static void navToActivity(Context context){
        context.startActivity(new Intent(context,OtherZhibuActivity.class));
    }
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_other_zhibu);

        loadRootFragment(R.id.fl_container, ZhiBuListFragment.newInstance(false));
    }
}
