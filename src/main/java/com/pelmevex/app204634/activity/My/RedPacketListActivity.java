/*
 * Shows two fragment pages, an activities tab and a cash tab, in a ViewPager with a tab strip
 * above it, and can show a tip banner. Callers usually start it through naveToActivity, which
 * passes a url extra. initView reads an optional int extra "type" to choose the starting page. If
 * the url extra is non-empty, it shows the banner, whose button opens SystemWebviewActivity with
 * that url. RedPacketPagerAdapter creates each page fragment on first request and reuses it
 * afterwards.
 */
package com.pelmevex.app204634.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app204634.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.StringUtils;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class RedPacketListActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    RTextView tv_button;

    /**
     * Created in initView and kept for the life of the activity; its fragment fields cache the two
     * pages.
     */
    public RedPacketPagerAdapter pagerAdapter;

    /**
     * Sets only the "url" extra, so an activity started this way opens on the first tab.
     */
    public static void naveToActivity(Context context, String url) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views are bound right after the layout is inflated, because ButterKnife searches that
        // layout and the code that follows uses the bound fields.
        setContentView(R.layout.activity_red_packet_list);
        ButterKnife.bind(this);

        setSlideBack();
        initView();
    }

    public final void initView() {
        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        // Defaults to 0 when the extra is absent; any non-zero value, for example 2, moves the
        // pager to page 1, the cash tab.
        int type = 0;
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached while the user swipes
        // between them.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        if (type != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);

        String url = getIntent().getStringExtra("url");
        // A null or empty url hides the tip banner entirely.
        if (!StringUtils.isEmpty(url)) {
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    // Starts the web view from whichever activity ActivityUtils reports on top,
                    // passing the url under the same "url" key that naveToActivity uses.
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    ActivityUtils.getTopActivity().startActivity(intent);
                }
            });
        } else {
            rl_tip.setVisibility(View.GONE);
        }

    }

    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The length of this array sets the page count (2), and each index matches the page that
         * getItem returns for the same position.
         */
        public String[] titles = {"活动红包", "现金红包"};
        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the superclass handles the page, the fragment is also removed in a separate
            // transaction committed through its own FragmentManager.
            super.destroyItem(container, position, object);
            Fragment f = (Fragment) object;
            FragmentTransaction trans = f.getFragmentManager().beginTransaction();
            trans.remove(f);
            trans.commit();
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                default:
                case 0:
                    if (activitiesFragment == null) {
                        activitiesFragment = RedPacketActivitiesFragment.newInstance();
                    }
                    return activitiesFragment;
                case 1:
                    if (shareFragment == null) {
                        shareFragment = RedPacketShareFragment.newInstance();
                    }
                    return shareFragment;

            }
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions 0 and 1 are valid; any other index throws
            // ArrayIndexOutOfBoundsException.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // An exception during restore is printed and swallowed, so the pager goes on without
            // the saved fragment state instead of crashing.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        // Finishes immediately, without first running the default back-press handling.
        finish();
    }
}
