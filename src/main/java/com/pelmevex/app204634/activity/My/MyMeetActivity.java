/*
 * Shows the signed-in user's meet lists as swipeable tabs, each tab a MyMeetFragment built with
 * its own "type" value, and sends users who are not logged in to LoginActivity instead. init binds
 * the views, then setupContent attaches MeetPagerAdapter to the ViewPager and picks the opening
 * page from the intent's "type" extra. Fragments report back through meetListener. When
 * getOpenJiaoyouAdvanced equals 1, that listener builds the filter popup on first use and shows
 * the status bar, whose clicks toggle the popup. A choice in the popup updates the status text and
 * applies the chosen position to every fragment the adapter holds, the visible one first.
 */
package com.pelmevex.app204634.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.fragment.my.MyMeetFragment;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.setting.AppSettings;
import com.pelmevex.app204634.wedgit.FilterPopupWindow;

public class MyMeetActivity extends BaseActivity {


    public LinearLayout matchmakerLayout;
    public LinearLayout statusLayout;
    public TextView statusTv;
    public ImageView statusIv;

    /**
     * Tracks whether the popup was opened through toggleFilterPopup, so the next tap on the status
     * bar or its arrow closes it instead of opening it again.
     */
    public boolean dropDownShown = false;

    /**
     * Stays null until meetListener first calls setupFilterPopup. toggleFilterPopup uses it
     * without a null check, so it relies on that listener having run first.
     */
    public FilterPopupWindow filterPopup;
    public MeetPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleTv;

    /**
     * Created as a field initializer so it exists before setupContent builds the adapter, which
     * hands it to every fragment. Each call re-reads the setting. With value 1 it shows the status
     * bar, resets its label, sets filter type 3 and marks the reported index as selected.
     * Otherwise it hides the bar.
     */
    public MyMeetFragment.MeetChangeListener meetListener = new MyMeetFragment.MeetChangeListener() {
        @Override
        public void onMeetChanged(int index) {
            if (AppSettings.getInstance().getOpenJiaoyouAdvanced() == 1) {
                statusLayout.setVisibility(View.VISIBLE);
                setupFilterPopup();
                statusTv.setText(getString(R.string.like_time));
                filterPopup.setFilterType(3);
                filterPopup.setSelectedIndex(index);
            } else {
                statusLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        // The login check runs after setContentView but before bindViews. The return skips all
        // view setup for a guest, whose activity finishes once LoginActivity has been started.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        bindViews();
        setupContent();
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly with finish instead of running the base back handling.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setupContent() {
        setBaseBackToolbar(toolbar, "我的邂逅");
        setUniversalTitle(titleTv);
        pagerAdapter = new MeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page attached.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
        //根据传入的参数指定到那一页
        if (getIntent() != null) {
            // A missing or empty extra defaults to "2". A value that is not a number makes
            // Integer.valueOf throw NumberFormatException.
            String typeStr = getIntent().getStringExtra("type");
            int type = Integer.valueOf(StringUtils.isEmpty(typeStr) ? "2" : typeStr);
            // Extra values map to pages, not to fragment types. A value of 0 opens page 2, the
            // fragment built with type 0. A value of 3 opens page 3. Anything else, such as the
            // default 2, opens page 0.
            if (type == 0) {
                viewPager.setCurrentItem(2);
            } else if (type == 3) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_content);

        titleTv = findViewById(R.id.tv_toolbar_title);

        statusLayout = findViewById(R.id.ll_status_my_meet);
        statusTv = findViewById(R.id.tv_status_my_meet);
        statusIv = findViewById(R.id.iv_status_my_meet);

        matchmakerLayout = findViewById(R.id.fl_matchmaker_meet);
        matchmakerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The bar and its arrow icon share one toggle, so tapping either one flips the same
        // dropDownShown state.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFilterPopup();
            }
        });

        statusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFilterPopup();
            }
        });
    }

    public final void toggleFilterPopup() {
        // Swaps the arrow icon together with the popup: a drop-down arrow when closed, a drop-up
        // arrow while the popup is open below statusLayout.
        if (dropDownShown) {
            dropDownShown = false;
            filterPopup.dismiss();
            statusIv.setImageResource(R.mipmap.ic_forum_drop_down);
        } else {
            dropDownShown = true;
            statusIv.setImageResource(R.mipmap.ic_forum_drop_up);
            filterPopup.showAsDropDown(statusLayout);
        }
    }

    public final void setupFilterPopup() {
        // The popup is built only once. Later calls reuse it and only attach the dismiss listener
        // again.
        if (filterPopup == null) {
            filterPopup = new FilterPopupWindow(mContext, new Function2<String, Integer, Unit>() {

                @Override
                public Unit invoke(String title, Integer position) {
                    statusTv.setText(title);
                    filterPopup.dismiss();
                    ((MyMeetFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem())).applyFilter(position);
                    for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                        if (i != viewPager.getCurrentItem()) {
                            ((MyMeetFragment) pagerAdapter.fragments.get(i)).applyFilter(position);
                        }
                    }
                    return null;
                }
            });
        }
        // Resets the arrow whenever the popup closes, including the dismiss made from the
        // selection callback.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statusIv.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });
    }

    /**
     * Keeps every fragment in fragments for as long as the adapter lives. Pages are served from
     * this list rather than created on demand.
     */
    public class MeetPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Has four titles while fragments may hold only three, and getPageTitle indexes this array
         * by page position. mContext must already be set when setupContent constructs the adapter.
         */
        public String[] titles = {mContext.getString(R.string.like_each_other), mContext.getString(R.string.my_like),
                mContext.getString(R.string.like_me), mContext.getString(R.string.special_remind)};
        public ArrayList<Fragment> fragments;

        public MeetPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            //互相喜欢
            Bundle bundleLikeEachOther = new Bundle();
            bundleLikeEachOther.putInt("type", 2);
            fragments.add(MyMeetFragment.newInstance(bundleLikeEachOther, meetListener));
            //我喜欢的
            Bundle bundleMeLike = new Bundle();
            bundleMeLike.putInt("type", 1);
            fragments.add(MyMeetFragment.newInstance(bundleMeLike, meetListener));
            //喜欢我的
            Bundle bundleLikeMe = new Bundle();
            bundleLikeMe.putInt("type", 0);
            fragments.add(MyMeetFragment.newInstance(bundleLikeMe, meetListener));
            // The fourth tab, with type 3, exists only when the setting equals 1, which makes
            // getCount return 4 instead of 3.
            if (AppSettings.getInstance().getOpenJiaoyouAdvanced() == 1) {
                //特别提醒
                Bundle bundleLikeJiaoyou = new Bundle();
                bundleLikeJiaoyou.putInt("type", 3);
                fragments.add(MyMeetFragment.newInstance(bundleLikeJiaoyou, meetListener));
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // After the state adapter's own handling, the fragment is also removed through its own
            // FragmentManager in a separate committed transaction.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager fm = fragment.getFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            trans.remove(fragment);
            trans.commit();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment at that index. Any position outside 0 to 3 falls back
            // to the first fragment.
            switch (position) {
                case 3:
                    return (MyMeetFragment) fragments.get(3);
                case 2:
                    return (MyMeetFragment) fragments.get(2);
                case 1:
                    return (MyMeetFragment) fragments.get(1);
                case 0:
                default:
                    return (MyMeetFragment) fragments.get(0);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
