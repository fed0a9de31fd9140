/*
 * Lists the user's drafts across three fragment tabs and can publish a forum draft. uploadForum
 * posts the page data. A successful reply either finishes the publish at once or, when an order is
 * attached, opens PayActivity and waits for a PayResultEvent on the app bus. Both routes end in
 * publishForumSuccess, which reads the forumPageData, draftId and publishResult fields that
 * uploadForum and its callback stored. deleteDateById removes a draft together with its linked
 * database rows.
 */
package com.pelmevex.app204634.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.adapter.MyDraftPagerAdapter;
import com.pelmevex.app204634.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app204634.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app204634.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.event.pai.UpdateDraftEvent;
import com.pelmevex.app204634.newforum.entity.ForumPublishResultData;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.utilslibrary.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import tracking.TrackerRegistry;

import app.api.ForumApi;


import com.miterix.dbhelper.utils.UserDataUtils;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import retrofit2.Call;

public class MyDraftActivity extends BaseActivity {
    public static String TAG = "MyDraftActivity";

    public final static String TABINDEX = "tabIndex";

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_page)
    ViewPager view_page;

    /**
     * initView fixes the tab order: index 0 is WaitForPublishDraftFragment, which
     * publishForumSuccess casts and reloads.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public MyDraftPagerAdapter pagerAdapter;
    public int currentTabIndex = 0;

    /**
     * -1 means no draft is tied to the current publish, so publishForumSuccess deletes nothing.
     */
    public Long draftId = -1L;
    public PublishForumPageData forumPageData;
    /**
     * Set from the publish reply; the pay-result handler ignores events while this is still null.
     */
    public ForumPublishResultData publishResult;

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        // Registration comes before the login check, so even an early finish leaves onDestroy with
        // a matching unregister.
        MyApplication.getBus().register(this);
        setSlideBack();

        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        initView();

    }

    public final void initView() {
        toolbar.setContentInsetsAbsolute(0,0);

        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());
        // A limit equal to the fragment count, here 3, keeps every tab's fragment retained while
        // swiping.
        view_page.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);
        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);
        // The starting tab comes from the TABINDEX extra and defaults to the first tab; for
        // example, 2 opens the third.
        currentTabIndex = getIntent().getIntExtra(TABINDEX, 0);
        view_page.setCurrentItem(currentTabIndex);
    }

    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View v) {
        if (v.getId() == R.id.rl_finish) {
            finish();
        }
    }

    public void deleteDateById(Long id) {
        // The draft is read first because its pid links it to the publish rows that must be
        // removed along with it.
        MyDraftEntity entity = DBService.getMyDraftByid(id);
        if (entity.getPid() != null) {
            // The publish entity is fetched before its own delete, so its video id is still
            // available for removing the video row.
            Pai_PublishEntity pai_publishEntity = DbUtil.getPai_PublishEntityHelper().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(entity.getPid())).unique();

            if (pai_publishEntity != null) {
                DbUtil.getPublishVideoEntityHelper().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(pai_publishEntity.getVideo())).buildDelete().executeDeleteWithoutDetachingEntities();
            }

            DbUtil.getPai_PublishEntityHelper().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(entity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            DbUtil.getImagePathEntityHelper().queryBuilder().where(ImagePathEntityDao.Properties.PaiPublish.eq(entity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // Rows keyed to the draft itself go last: the draft entry, then the images whose Pid
        // equals the draft id.
        DbUtil.getMyDraftEntityHelper().delete(entity);
        DbUtil.getImageEntityHelper().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(entity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UpdateDraftEvent event) {

    }

    /**
     * A successful pay result (9000) for the order uploadForum's publish required finishes that
     * publish; other results and other orders leave the draft as it is.
     */
    public void onEvent(PayResultEvent event) {
        if (event == null || publishResult == null || event.getOrderId() != publishResult.order_id || event.getResultCode() != 9000) {
            return;
        }
        publishForumSuccess();
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }
    public final void publishForumSuccess() {
        // The publish screen is closed and the board is reopened with REORDER_TO_FRONT, which
        // brings an existing ForumPlateActivity forward instead of stacking another. fid and FNAME
        // are sent as strings built by concatenation.
        ActivityUtils.finishActivity(NewForumPublish2Activity.class);
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("fid", "" + forumPageData.target_fid);
        intent.putExtra("FNAME", "" + forumPageData.forum_name);
        // This updates forumPageData only; the intent's extras are already written and don't
        // include target_id.
        if(publishResult != null) {
            forumPageData.target_id = publishResult.id;
        }
        intent.putExtra("isGoToMain", false);
        startActivity(intent);

        // For example, uploadForum(data, 12L) leads here to deleteNewDraftByDraftid(12), while the
        // default of -1 skips the delete.
        if(draftId != -1) {
            DBService.deleteNewDraftByDraftid(draftId);
        }
        // The first tab is reloaded so it reflects the deletion; with initView's three fragments
        // in place, this guard passes.
        if(fragments.size() > 1) {
            WaitForPublishDraftFragment firstFragment = (WaitForPublishDraftFragment)fragments.get(0);
            firstFragment.reload();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void uploadForum(PublishForumPageData forumPageData,Long draftId){
        // Both values are kept in fields because publishForumSuccess may run later, from the
        // pay-result event rather than from this call.
        this.forumPageData = forumPageData;
        this.draftId = draftId;
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在加载...");
        // The dialog can be cancelled by the user without touching the request; it is dismissed in
        // onAfter.
        progressDialog.setCancelable(true);
        progressDialog.show();

        RetrofitUtils.getInstance().create(ForumApi.class)
                .publishForum(forumPageData)
                .enqueue(new QfCallback<BaseEntity<ForumPublishResultData>>() {
                    @Override
                    public void onSuc(BaseEntity<ForumPublishResultData> data) {
                        // Tracking runs before the reply data is used and sends the user id, the
                        // target id, the items as JSON and the title.
                        TrackerRegistry.getTracker().trackPublish(UserDataUtils.getInstance().getUid() +
                                        "",
                                forumPageData.target_id +
                                        "",
                                JSON.toJSONString(
                                        forumPageData.items_data),
                                forumPageData.title, "4");

                        publishResult = data.getData();

                        // An order_id above 0 means payment comes first: PayActivity receives the
                        // id as pay_info, and the PayResultEvent handler later finishes the
                        // publish. An order_id of 0 or below finishes it here.
                        if (data.getData().order_id > 0) {
                            Intent intent = new Intent(mContext, PayActivity.class);
                            intent.putExtra("pay_info", data.getData().order_id);
                            mContext.startActivity(intent);
                        } else {
                            publishForumSuccess();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int rspCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ForumPublishResultData> data, int rspCode) {

                    }

                    @Override
                    public void onAfter() {
                        progressDialog.dismiss();
                    }
                });
    }
}
