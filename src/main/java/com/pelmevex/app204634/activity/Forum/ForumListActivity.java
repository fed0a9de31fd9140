/*
 * Shows one forum's threads in three swipeable tabs (latest replies, latest posts, hot) and drives
 * the forum header, the favorite toggle, the type filter and the publish button. The forum id
 * comes either from the "fid" query parameter of a VIEW intent or from intent extras. Both init
 * and onNewIntent build the pager and click handlers only when that id is non-empty; otherwise
 * they show the failed loading view. The page fragments receive the id and publish flags through
 * their arguments. Afterwards the activity reacts to application bus events that fill the type
 * popup, change the title, toggle the publish button and switch tabs.
 */
package com.pelmevex.app204634.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;
import com.pelmevex.app204634.wedgit.AlphaMaskLayout;
import com.pelmevex.app204634.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.ForumFavorApi;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.FavorEvent;
import com.pelmevex.app204634.event.forum.BusMessage;
import com.pelmevex.app204634.event.PublishButtonEvent;
import com.pelmevex.app204634.event.forum.TabSwitchEvent;
import com.pelmevex.app204634.event.TypeSelectEvent;
import com.pelmevex.app204634.event.forum.TypesLoadedEvent;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.image.TintUtil;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.wedgit.FilterPopupWindow;
import com.pelmevex.app204634.wedgit.TitleChangePopup;
import com.cyrofen.base.wedgit.doubleclick.DoubleTapListener;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself on the application bus in init and unregisters in onDestroy, so its onEvent
 * handlers only run between those two points.
 */
public class ForumListActivity extends BaseActivity {
    @BindView(R.id.rl_toolbar)
    public DoubleTapRelativeLayout rl_toolbar;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tv_forum_name)
    public TextView tv_forum_name;
    @BindView(R.id.imv_filter)
    public ImageView imv_filter;
    @BindView(R.id.iv_publish)
    public FloatingActionButton iv_publish;
    @BindView(R.id.aml_layout)
    public AlphaMaskLayout aml_layout;

    @BindView(R.id.iv_forward)
    public ImageView iv_forward;

    @BindView(R.id.ll_head_forum)
    public LinearLayout ll_head_forum;


    /**
     * 头部收藏ui
     */
    @BindView(R.id.btn_collect_plat)
    public ImageButton btn_collect_plat;

    @BindView(R.id.tv_forum_head_name)
    public TextView tv_forum_head_name;

    @BindView(R.id.tv_follow_num)
    public TextView tv_follow_num;

    @BindView(R.id.sdv_forum_icon)
    public SimpleDraweeView sdv_forum_icon;

    @BindView(R.id.imv_collect)
    public ImageView imv_collect;

    /**
     * Replaced by a new adapter each time initPager runs, so after onNewIntent the tabs are
     * rebuilt with the new forum id.
     */
    public ForumPagerAdapter pagerAdapter;
    /**
     * True while the filter popup was opened from the filter icon; the dismiss listener resets it,
     * so the next icon click opens the popup again instead of trying to close it.
     */
    public boolean popupShowing;

    //收藏用到的Api
    public ForumFavorApi<SimpleReplyEntity> favorApi;
    /**
     * Created in init; favorForum's callbacks show and dismiss it, and the collect click sets its
     * message just before each request.
     */
    public ProgressDialog progressDialog;
    /**
     * Copied into every FavorEvent, and decides whether childPlatIndex is sent with it.
     */
    public boolean fromSourceByAllPlat = false;

    // 是否从全部板块标签点进来的
    public static final String F_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    public static final String F_CHILD_PLAT_INDEX = "f_child_plat_index";
    public static final String F_DEFAULT_ORDER = "f_default_order";

    /**
     * Stays -1 when the intent carries no F_CHILD_PLAT_INDEX extra.
     */
    public int childPlatIndex = -1;
    public static final int TRYAGAIN = 0x0001;

    /**
     * Its length (3) is the adapter's page count, and its order matches getItem: 0 latest reply, 1
     * latest publish, 2 hot.
     */
    public String[] tabTitles = new String[]{"最新回复", "最新发布", "精华热帖"};
    public FilterPopupWindow filterPopup;
    public TitleChangePopup typePopup;
    public static final String FID = "fid";
    public String fid = null;
    public static final String FNAME = "FNAME";
    public String forumName = null;
    public int currentPage;

    /**
     * On pages 0 and 1 the filter icon reappears only when this list is non-empty.
     */
    public List<ForumListActivityEntity.DataEntity.SortEntity> sortList;
    public ThemeTypeEntity themeType;
    /**
     * A value of 1 sends the publish button to SelectTypeActivity; any other value opens
     * ForumPublishActivity directly with themeType.
     */
    public int sortType;
    /**
     * Created empty in initTypePopup. TypesLoadedEvent refills it with a leading "全部" entry whose
     * type id is 0, and TypeSelectEvent rewrites the select flags of its entries.
     */
    public List<TypesBean> typesList;

    /**
     * 是否为发帖完成后进入的版块
     */
    public boolean enterAfterPublish = false;
    public boolean goToMain = false; // back时是否转到主页

    /**
     * The rl_finish click also routes here, so both ways of leaving follow the goToMain choice.
     */
    @Override
    public void onBackPressed() {
        if (goToMain) {
            backToMain();
        } else {
            finish();
        }
    }

    /**
     * Unregistering pairs with the register call in init, so no bus handler runs after destroy;
     * the filter popup is closed and its reference dropped here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.closePopup();
            filterPopup = null;
        }
    }

    /**
     * Left empty, so this hook applies no theme for this activity.
     */
    @Override
    public void setAppTheme() {
    }

    /**
     * Views must be bound before anything below touches them. The register call is guarded, so a
     * second init does not register the activity twice.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forumlist);
        ButterKnife.bind(this);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        enterAfterPublish = getIntent().getBooleanExtra("enter_after_publish_forum", false);
        goToMain = getIntent().getBooleanExtra("isGoToMain", false);
        LogUtils.debug("forumListActivity init", "enterAfterPublishForum: " + enterAfterPublish);
        try {
            // For a VIEW intent the id comes from the URI and the title starts blank until
            // setHeadInfo fills it. Opened as the root of its task, back then goes to the main
            // screen instead of simply finishing.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    fid = uri.getQueryParameter("fid") + "";
                    forumName = "";
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                }
            } else {
                // If the intent has no extras, getExtras() returns null and the next line throws;
                // the catch below swallows it and leaves fid null, which leads to the failed view.
                fid = getIntent().getStringExtra(FID);
                forumName = getIntent().getExtras().getString(FNAME, "");
                LogUtils.debug("ForumListActivity", "fid: " + fid + ";fname" + forumName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no forum id the pager and click listeners are skipped, but the progress dialog,
        // popups and page listener below are still set up.
        if (StringUtils.isEmpty(fid)) {
            mLoadingView.showFailed(false);
        } else {
            setSlidrCanBack();
            initPager();
            initClickListeners();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        fromSourceByAllPlat = getIntent().getBooleanExtra(F_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getIntent().getIntExtra(F_CHILD_PLAT_INDEX, -1);
        // 初始化各种pop
        initTypePopup();
        initFilterPopup();
        // Sort id 0 matches the first page shown, which is the one with index 0.
        filterPopup.setDefaultSortId(0);
        // The hot page (index 2) always hides the filter. Pages 0 and 1 pass their own index as
        // the default sort id, so swiping to page 1 calls setDefaultSortId(1).
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (sortList != null && sortList.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    filterPopup.setDefaultSortId(i);
                }
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * setIntent is needed because getItem and the goToMain read below use getIntent(), so they see
     * this intent's extras. Unlike init, there is no VIEW/URI branch here, and the popups are
     * reused rather than recreated.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        try {
            enterAfterPublish = intent.getBooleanExtra("enter_after_publish_forum", false);
            fromSourceByAllPlat = intent.getBooleanExtra(F_FROM_SOURCE_BY_ALLPLAT, false);
            childPlatIndex = intent.getIntExtra(F_CHILD_PLAT_INDEX, -1);
            fid = intent.getStringExtra(FID);
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            forumName = intent.getExtras().getString(FNAME, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(fid)) {
            mLoadingView.showFailed(false);
        } else {
            LogUtils.debug("ForumListActivity", "onNewIntent===>fid: " + fid + " ; fname: " + forumName);
            // Dropping the old adapter before initPager builds a fresh one, so getItem runs again
            // with the new fid in each fragment's arguments.
            pagerAdapter = null;
            initPager();
            initClickListeners();
        }
    }

    /**
     * Setting a listener replaces the previous one, so calling this again from onNewIntent leaves
     * one handler per view.
     */
    public final void initClickListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user is sent to LoginActivity. A logged-in user whose
                // ActivityRouter check with code 1 fails gets no screen at all.
                if (UserDataUtils.getInstance().isLogin()) {
                    if (!ActivityRouter.check(mContext, 1)) {
                        return;
                    }

                    if (sortType == 1) {
                        Intent intent = new Intent(mContext, SelectTypeActivity.class);
                        intent.putExtra("fname", forumName + "");
                        intent.putExtra("fid", fid + "");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ForumPublishActivity.class);
                        intent.putExtra("fname", forumName + "");
                        intent.putExtra("fid", fid + "");
                        intent.putExtra("ftheme", themeType);
                        intent.putExtra("f_is_sort", sortType);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        // 双击标题栏时刷新当前页
        rl_toolbar.setOnDoubleTapListener(new DoubleTapListener() {
            @Override
            public void onDoubleTap() {
                // This fails if the current page's fragment was never added to the adapter's list;
                // see instantiateItem.
                pagerAdapter.refreshFragment(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * The icon click toggles the popup based on popupShowing: the main theme tint means it is
     * open, gray 666666 means it is closed.
     */
    public final void initFilterPopup() {
        filterPopup = new FilterPopupWindow(this);
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!popupShowing) {
                    imv_filter.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_select),
                            ConfigHelper.getColorMainInt(mContext)));
                    popupShowing = true;
                    filterPopup.showFromAnchor(toolbar);
                } else {
                    popupShowing = false;
                    imv_filter.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_normal),
                            ContextCompat.getColor(mContext, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.closePopup();
                    }
                }
                // Runs in both branches, so the mask follows each open or close click; the dismiss
                // listener below hides it when the popup is closed some other way.
                aml_layout.toggleMask();
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                popupShowing = false;
                imv_filter.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_normal),
                        ContextCompat.getColor(mContext, R.color.color_666666)));
            }
        });
    }

    /**
     * The title and the forward arrow open the same popup, anchored to the title. A disabled title
     * gets no clicks, so until types load only the arrow could open it, and the arrow is hidden if
     * no types arrive.
     */
    public final void initTypePopup() {
        typesList = new ArrayList<>();
        typePopup = new TitleChangePopup(this);
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!typePopup.isShowing()) {
                    typePopup.showAnchored(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!typePopup.isShowing()) {
                    typePopup.showAnchored(tv_forum_name);
                }
            }
        });
    }

    /**
     * Resets the header to its pre-load state: title shows forumName, the title is disabled and
     * the filter icon is hidden. A new favorApi is created on every rebuild.
     */
    public final void initPager() {
        favorApi = new ForumFavorApi<>();
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_name.setText(forumName + "");
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);
        pagerAdapter = new ForumPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tab labels come from the adapter's getPageTitle, so they follow tabTitles.
        tabLayout.setupWithViewPager(viewPager);

        // Normal and selected colors are both gray, so the selected tab is not highlighted until a
        // TabSwitchEvent sets the selected color to the theme color.
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666666), getResources().getColor(R.color.color_666666));
        // With three pages and a limit of 2, every page stays within range of any other, so all
        // three fragments are kept once created.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * The click handlers below capture forumEntity, and favorForum updates its isfavor, so each
     * click flips the previous state. A differing name replaces the title; for example, a
     * VIEW-opened screen starts with "" and takes the loaded name here.
     */
    public void setHeadInfo(final ForumListActivityEntity.DataEntity.ForumEntity forumEntity) {
        ImageLoader.loadResize(sdv_forum_icon, forumEntity.getLogo() + "", 50, 50);
        tv_forum_head_name.setText(forumEntity.getName() + "");
        if (!forumName.equals(forumEntity.getName() + "")) {
            tv_forum_name.setText(forumEntity.getName() + "");
            forumName = forumEntity.getName() + "";
        }
        tv_follow_num.setText(mContext.getString(R.string.plat_collect_title) + forumEntity.getFavors());
        if (forumEntity.getIsfavor() == 0) {
            imv_collect.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected),
                    ContextCompat.getColor(mContext, R.color.color_666666)));
        } else {
            imv_collect.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected),
                    ConfigHelper.getColorMainInt(mContext)));
        }
        imv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserDataUtils.getInstance().isLogin()) {
                    // The action is the opposite of the current state: isfavor 0 gives action 1
                    // (favorite, "正在收藏..."), and any other value gives 0 (unfavorite).
                    int action = forumEntity.getIsfavor() == 0 ? 1 : 0;
                    if (action == 1) {
                        progressDialog.setMessage("正在收藏...");
                    } else {
                        progressDialog.setMessage("正在取消收藏...");
                    }
                    favorForum(forumEntity, action);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        // Tapping the header opens ForumDetailActivity for the same fid, with the forum name as
        // its title.
        ll_head_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, ForumDetailActivity.class);
                intent1.putExtra("fid", forumEntity.getFid() + "");
                intent1.putExtra("title", forumEntity.getName() + "");
                mContext.startActivity(intent1);
            }
        });
    }

    /**
     * onBefore disables the collect icon and shows the dialog, and onAfter undoes both, so the
     * icon cannot be tapped again while a request is running. Local state changes only when the
     * reply's ret is 0; any other ret just closes the dialog.
     */
    public final void favorForum(final ForumListActivityEntity.DataEntity.ForumEntity forumEntity, final int action) {
        favorApi.favorForum(forumEntity.getFid() + "", action, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity obj) {
                super.onSuccess(obj);
                if (obj.getRet() == 0) {
                    String toastText;
                    if (action == 0) {
                        toastText = "取消收藏成功";
                        forumEntity.setIsfavor(0);
                        imv_collect.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected),
                                ContextCompat.getColor(mContext, R.color.color_666666)));
                    } else {
                        toastText = "收藏成功";
                        forumEntity.setIsfavor(1);
                        imv_collect.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected),
                                ConfigHelper.getColorMainInt(mContext)));
                    }
                    //发送全局Event
                    int fid = forumEntity.getFid();
                    String name = forumEntity.getName();
                    String logo = forumEntity.getLogo();
                    FavorEvent favorEvent = new FavorEvent();
                    favorEvent.setAction(action);
                    favorEvent.setFromAllPlat(fromSourceByAllPlat);
                    favorEvent.setFid(fid);
                    favorEvent.setName(name);
                    favorEvent.setLogo(logo);
                    // The child index goes into the event only when the screen was entered from
                    // the all-forums tab.
                    if (fromSourceByAllPlat) {
                        favorEvent.setChildIndex(childPlatIndex);
                    }
                    //收藏和取消收藏板块
                    MyApplication.followForumPlate(fid + "", action);
                    MyApplication.getBus().post(favorEvent);
                    Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                imv_collect.setEnabled(false);
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                imv_collect.setEnabled(true);
                progressDialog.dismiss();
            }
        });

    }

    /**
     * The three fields cache one fragment per tab, so getItem reuses an instance instead of
     * creating a new one. The fragments list holds whatever is actually attached at each position,
     * and refreshFragment reads from it.
     */
    public class ForumPagerAdapter extends FragmentStatePagerAdapter {
        public ForumListLatestReplyFragment latestReplyFragment;
        public ForumListLatestPublishFragment latestPublishFragment;
        public ForumListHotFragment hotFragment;
        public List<Fragment> fragments = new ArrayList<>();

        public ForumPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * Scrolls the given tab to the top. It indexes fragments by position, which assumes
         * instantiateItem has already run for that position.
         */
        public void refreshFragment(int position) {
            switch (position) {
                case 0:
                    // The fragments list is filled by position in instantiateItem, which also
                    // covers fragments the adapter restored without calling getItem.
                    ForumListLatestReplyFragment fragment = (ForumListLatestReplyFragment) fragments.get(0);
                    fragment.scrollToTop();
                    break;
                case 1:
                    ForumListLatestPublishFragment fragment1 = (ForumListLatestPublishFragment) fragments.get(1);
                    fragment1.scrollListToTop();
                    break;
                case 2:
                    ForumListHotFragment fragment2 = (ForumListHotFragment) fragments.get(2);
                    fragment2.scrollToTop();
                    break;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            putFragment(position, fragment);
            return fragment;
        }

        /**
         * Pads the list with nulls so set() works at any index; with an empty list and position 2,
         * three nulls are added and index 2 is then replaced.
         */
        private void putFragment(int position, Fragment fragment) {
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, fragment);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /**
         * Builds fresh arguments on every call from the current fid, the publish flag and
         * upload_entity_id, which is -1 when the intent lacks it. Any position outside 0..2
         * returns null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle args = new Bundle();
            args.putString(FID, fid);
            args.putBoolean("enter_after_publish_forum", enterAfterPublish);
            args.putLong("upload_entity_id", getIntent().getLongExtra("upload_entity_id", -1L));
            switch (position) {
                case 0:
                    if (latestReplyFragment == null) {
                        latestReplyFragment = new ForumListLatestReplyFragment();
                    }
                    latestReplyFragment.setArguments(args);
                    putFragment(0, latestReplyFragment);
                    fragment = latestReplyFragment;
                    break;
                case 1:
                    if (latestPublishFragment == null) {
                        latestPublishFragment = new ForumListLatestPublishFragment();
                    }
                    latestPublishFragment.setArguments(args);
                    putFragment(1, latestPublishFragment);
                    fragment = latestPublishFragment;
                    break;
                case 2:
                    if (hotFragment == null) {
                        hotFragment = new ForumListHotFragment();
                    }
                    hotFragment.setArguments(args);
                    putFragment(2, hotFragment);
                    fragment = hotFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

    public void onEvent(BusMessage message) {
    }

    /**
     * Type 0 hides the publish button and type 1 shows it; any other type leaves it unchanged.
     */
    public void onEvent(PublishButtonEvent event) {
        if (event.getType() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (event.getType() == 1) {
            if (iv_publish != null) {
                iv_publish.show();
            }
        }
    }

    /**
     * The selected tab color is switched to the theme color before moving. Types other than 0 and
     * 1 only change the colors.
     */
    public void onEvent(TabSwitchEvent event) {
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666666), ConfigHelper.getColorMainInt(mContext));
        if (event.getType() == 0) {
            viewPager.setCurrentItem(0);
        } else if (event.getType() == 1) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * An empty or null list hides the arrow and keeps the title disabled. Otherwise a selected
     * "全部" entry with id 0 is put first in the event's own list, which is then copied into
     * typesList; for types A(5) and B(7) this gives [全部(0, selected), A, B].
     */
    public void onEvent(TypesLoadedEvent event) {
        List<TypesBean> list = event.getData().getTypes();
        if ((list == null || list.size() <= 0)) {
            iv_forward.setVisibility(View.GONE);
            tv_forum_name.setEnabled(false);
            return;
        }
        TypesBean bean = new TypesBean();
        bean.setTypeid(0);
        bean.setTypename("全部");
        bean.setSelect(true);
        list.add(0, bean);
        typesList.clear();
        typesList.addAll(list);
        iv_forward.setVisibility(View.VISIBLE);
        tv_forum_name.setEnabled(true);
        typePopup.updateTypes(typesList);

    }


    /**
     * Only entries whose id equals the event's id are marked selected. Id 0 restores the forum
     * name as the title; for example, id 7 sets the title to B's name. If no id matches, every
     * entry is deselected and the title stays unchanged. Exceptions are swallowed.
     */
    public void onEvent(TypeSelectEvent event) {
        typePopup.dismissIfShowing();
        try {
            for (int i = 0; i < typesList.size(); i++) {
                TypesBean typesBean = typesList.get(i);
                if (typesBean.getTypeid() == event.getTypeId()) {
                    typesBean.setSelect(true);
                    if (typesBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }
                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {

        }
    }
}
