/*
 * Shows a tabbed list for the user id passed in the intent, with a bottom bar that is hidden when
 * that id is the signed-in user's own. It registers on the application bus and announces each
 * selected tab as a PageSelectedEvent. It also takes UserStateEvent messages to fill the bottom
 * bar and store a link. The support button sends a signed-out user to login, or else closes with
 * RESULT_OK. The right-hand text opens the stored link in a web view.
 */
package com.pelmevex.app204634.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.fragment.adapter.GiftListPagerAdapter;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.quadalio.qfimage.QfImage;

import com.pelmevex.app204634.event.PageSelectedEvent;
import com.pelmevex.app204634.event.UserStateEvent;

public class PopularityListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rl_bottom_layout;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_go_support)
    LinearLayout ll_go_support;
    @BindView(R.id.imv_vip)
    ImageView imv_vip;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Null until the first UserStateEvent arrives. The right-hand text's click does nothing while
     * StringUtils.isEmpty reports this link as empty.
     */
    public String linkUrl;
    public GiftListPagerAdapter pagerAdapter;
    @BindView(R.id.tv_nologin_text)
    TextView tv_nologin_text;
    /**
     * Order matters here: the content view must exist before ButterKnife.bind looks up the views,
     * and setupViews uses the bound fields.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_popularity_list);
        ButterKnife.bind(this);
        setSlideBack();
        setupViews();
    }

    @Override
    public void setAppTheme() {

    }

    public final void setupViews() {

        // Guards against a second registration if setupViews runs again. The matching unregister
        // is in onDestroy.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // Defaults to 0 when the extra is absent. For example, with a signed-in uid of 42 and
        // "uid"=42, the bar is hidden and the pager's bottom margin is 0. With "uid"=7, the bar
        // shows and the pager gets a 66dp margin so its content is not covered by the bar.
        int uid = getIntent().getIntExtra("uid", 0);
        // The margin is changed on the pager's existing LayoutParams object, so the cast assumes
        // the pager sits in a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vp_content.getLayoutParams();
        if (uid == UserDataUtils.getInstance().getUid()) {
            rl_bottom_layout.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        } else {
            rl_bottom_layout.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = DensityUtil.dip2px(this, 66f);
        }

        // The adapter receives the same uid, so each page shows data for the viewed user.
        pagerAdapter = new GiftListPagerAdapter(getSupportFragmentManager(), uid);
        vp_content.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp_content);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Posts the index of the new page, for example 1 when the second tab is chosen.
                MyApplication.getBus().post(new PageSelectedEvent(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        ll_go_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A signed-out user is sent to login and this screen stays open. A signed-in user
                // closes it with RESULT_OK, which the caller can act on.
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(PopularityListActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both calls read the same field, which the UI thread sets only in onEvent.
                if (!StringUtils.isEmpty(getLinkUrl(PopularityListActivity.this))) {
                    Intent intent = new Intent(PopularityListActivity.this, SystemWebviewActivity.class);
                    intent.putExtra("url", getLinkUrl(PopularityListActivity.this));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes directly and leaves no result set.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in setupViews, so the bus no longer delivers events to a
        // destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Rebuilds the bottom bar from the event. When signed out, it shows only the placeholder text
     * and image. When signed in, it shows the count, content and name, and shows the VIP badge
     * only when getVipFlag() is 1, which undoes the VISIBLE set a few lines earlier. Both branches
     * store the event's link.
     */
    public void onEvent(UserStateEvent userStateEvent) {
        if (!UserDataUtils.getInstance().isLogin()) {
            tv_num.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            imv_vip.setVisibility(View.GONE);
            tv_nologin_text.setVisibility(View.VISIBLE);
            tv_nologin_text.setText(userStateEvent.getNoLoginText());
            QfImage.INSTANCE.displayResource(img_head, R.mipmap.image_no_login);
            linkUrl = userStateEvent.getLinkUrl();
        } else {
            tv_num.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            imv_vip.setVisibility(View.VISIBLE);
            tv_nologin_text.setVisibility(View.GONE);
            tv_num.setText(userStateEvent.getNum());
            // The avatar id is turned into a string by concatenation before it is passed to the
            // loader.
            AvatarLoader.INSTANCE.loadAvatar(img_head, "" + userStateEvent.getAvatarId());
            tv_content.setText(userStateEvent.getNoLoginText());
            tv_name.setText("我");
            if (userStateEvent.getVipFlag() == 1) {
                imv_vip.setVisibility(View.VISIBLE);
            } else {
                imv_vip.setVisibility(View.GONE);
            }
            linkUrl = userStateEvent.getLinkUrl();
        }
    }



    /**
     * Static accessor for linkUrl that the click listener uses to read the current link.
     */
    public static String getLinkUrl(PopularityListActivity popularityListActivity) {
        return popularityListActivity.linkUrl;
    }
}
