/*
 * Shows the user's collected videos in a fragment supplied by PangolinVideoManager under a
 * toolbar. init binds the views, makes the toolbar the action bar with its title hidden, adds the
 * collection fragment to layout2 and wires the finish button to close the activity.
 */
package com.pelmevex.app204634.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

import com.cyrofen.base.util.PangolinVideoManager;

public class UserCollectVideoActivity extends BaseActivity {
    @BindView(R.id.tool_bar_collect_video)
    Toolbar toolbar;
    @BindView(R.id.finish_collect_video)
    RelativeLayout rl_finish;
    @BindView(R.id.title_collect_video)
    TextView titleTv;
    public String tag = UserCollectVideoActivity.class.getSimpleName();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The fragment is keyed by this class's simple name as tag.
        Fragment fragment = PangolinVideoManager.getInstance().getCollectVideoFragment(tag);

        // add, unlike replace, keeps any fragment already in layout2, and the "favouriteVide" tag
        // lets the fragment be found again with findFragmentByTag.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.layout2, fragment, "favouriteVide")
                .commitAllowingStateLoss();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty, so this screen keeps the theme BaseActivity sets up.
     */
    @Override
    public void setAppTheme() {

    }
}
