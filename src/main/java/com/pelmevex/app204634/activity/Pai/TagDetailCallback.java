/*
 * Handles the response of a topic-tag detail request for PaiTagActivity and writes the result
 * straight into the activity's fields and views. On success it builds the tab fragments and pager
 * once, guarded by isLoadingMore. It then binds the topic header, the introduction HTML and the
 * follow icon from the first head item. On failure or another result code it shows the loading
 * view's failed or empty state and installs a retry listener that requests page 1 again. The
 * listeners it creates keep a reference to this callback so they can reach the activity.
 */
package com.pelmevex.app204634.activity.Pai;

import android.view.View;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.pai.Pai_Tag_Detail_Entity;
import com.pelmevex.app204634.fragment.pai.Pai_Topic_HotFragment;
import com.pelmevex.app204634.fragment.pai.Pai_Topic_NewFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

import com.pelmevex.app204634.common.appurl.AppUrlPath;

import retrofit2.Call;

import com.pelmevex.app204634.base.retrofit.QfCallback;

public class TagDetailCallback extends QfCallback<BaseEntity<ModuleDataEntity.DataEntity>> {
    public final PaiTagActivity paiTagActivity;
    /**
     * Tag id this request was made for; the new fragments and FailedRetryListener reuse it.
     */
    public final String tagId;
    /**
     * When 1, failures replace the content with the failed view. With any other value, failures
     * leave the failed view hidden, although onOtherRet still disables sharing.
     */
    public final int loadType;

    public TagDetailCallback(PaiTagActivity paiTagActivity, String tagId, int loadType) {
        this.paiTagActivity = paiTagActivity;
        this.tagId = tagId;
        this.loadType = loadType;
    }

    @Override
    public void onAfter() {
        // The indicator is stopped only if it is spinning. The null check covers a field already
        // cleared by unbind.
        if (paiTagActivity.swiperefreshlayout != null && paiTagActivity.swiperefreshlayout.isRefreshing()) {
            paiTagActivity.swiperefreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int reponseCode) {
        if (loadType == 1) {
            // Sharing is switched off while the failed view is shown. The retry goes through
            // FailedRetryListener with this callback's tagId.
            paiTagActivity.rl_share.setEnabled(false);
            PaiTagActivity.getLoadingView(paiTagActivity).showFailed(true, reponseCode);
            PaiTagActivity.getLoadingView(paiTagActivity).setOnFailedClickListener(new FailedRetryListener(TagDetailCallback.this));
        }
    }

    @Override
    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int ret) {
        // The loading view is dismissed first; a state specific to the result code is shown
        // afterwards.
        if (PaiTagActivity.getLoadingView(paiTagActivity) != null) {
            PaiTagActivity.getLoadingView(paiTagActivity).dismissLoadingView();
        }
        // Result 404 shows the empty view with the server text; concatenating with "" turns a null
        // text into "null" instead of throwing. EmptyRetryListener is attached for retry.
        if (dataEntityBaseEntity.getRet() == 404) {
            PaiTagActivity.getLoadingView(paiTagActivity).showEmpty("" + dataEntityBaseEntity.getText(), true);
            PaiTagActivity.getLoadingView(paiTagActivity).setOnEmptyClickListener(new EmptyRetryListener(TagDetailCallback.this));
            paiTagActivity.rl_share.setEnabled(false);
        } else if (dataEntityBaseEntity.getRet() == 1211) {
            paiTagActivity.isShareEnabled = false;
            paiTagActivity.rl_share.setEnabled(false);
            PaiTagActivity.getLoadingView(paiTagActivity).showEmpty(paiTagActivity.getString(R.string.pai_topic_error), true);
        } else {
            paiTagActivity.rl_share.setEnabled(false);
            if (loadType == 1) {
                PaiTagActivity.getLoadingView(paiTagActivity).showFailed(true, dataEntityBaseEntity.getRet());
                PaiTagActivity.getLoadingView(paiTagActivity).setOnFailedClickListener(new OtherRetryListener(this));
            }
        }
    }

    @Override
    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
        if (PaiTagActivity.getLoadingView(paiTagActivity) != null) {
            PaiTagActivity.getLoadingView(paiTagActivity).dismissLoadingView();
        }
        // The photo button is revealed on every successful response, including repeat loads.
        if (paiTagActivity.icon_pai_photo.getVisibility() != View.VISIBLE) {
            paiTagActivity.icon_pai_photo.setVisibility(View.VISIBLE);
        }

        // ext carries the tabs and the share data. Without it the pager setup is skipped, but the
        // header below is still bound.
        ModuleDataEntity.DataEntity.ExtEntity extEntity = dataEntityBaseEntity.getData().getExt();
        if (extEntity != null) {
            // isLoadingMore becomes true at the end of this block, so tabs, fragments and adapter
            // are built only on the first successful response with ext. Later responses only
            // refresh the header.
            if (!paiTagActivity.isLoadingMore) {
                List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabEntityList = extEntity.getTabs();

                paiTagActivity.forumPlateShareEntity = extEntity.getShare();
                // The share image and URL are taken only when share data is present.
                if (paiTagActivity.forumPlateShareEntity != null) {
                    paiTagActivity.topicImage = paiTagActivity.forumPlateShareEntity.getImage();
                    paiTagActivity.shareUrl = paiTagActivity.forumPlateShareEntity.getUrl();
                    paiTagActivity.topicShareTitle = paiTagActivity.topicShareTitle;
                    if (dataEntityBaseEntity.getData().getHead().size() > 0) {
                        // topicTitle comes from the share title when that is non-empty. Otherwise
                        // it is built around the title of the first head item, but only when that
                        // item has type 119 and parses.
                        if (dataEntityBaseEntity.getData().getHead().get(0).getType() == 119) {
                            Pai_Tag_Detail_Entity item_content = PaiTagActivity.getInfoFlowEntity(dataEntityBaseEntity.getData().getHead().get(0).getData(), Pai_Tag_Detail_Entity.class);
                            if (item_content != null) {
                                if (StringUtils.isEmpty(paiTagActivity.forumPlateShareEntity.getTitle())) {
                                    paiTagActivity.topicTitle = "快来参加" + item_content.title + "话题";
                                } else {
                                    paiTagActivity.topicTitle = "" + paiTagActivity.forumPlateShareEntity.getTitle();
                                }
                            }
                        }
                    }
                }

                // A tab with id 1 adds a new-topic fragment and a tab with id 2 adds a hot-topic
                // fragment, in list order. Any other id adds nothing, so the fragment list can be
                // shorter than tabEntityList. For example, tabs [2, 1] give fragments [hot, new].
                for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tabEntity : tabEntityList) {
                    if (tabEntity.getTab_id() == 1) {
                        paiTagActivity.newTopicFragment = Pai_Topic_NewFragment.newInstance(tagId);
                        // The new-topic fragment receives this whole response through
                        // EntityCallback, so onDataLoaded gets the same data when the fragment
                        // invokes it.
                        paiTagActivity.newTopicFragment.setEntityCallback(new EntityCallback(TagDetailCallback.this, dataEntityBaseEntity));
                        paiTagActivity.newTopicFragment.setListener(new NewTopicFabListener(TagDetailCallback.this));
                        paiTagActivity.fragments.add(paiTagActivity.newTopicFragment);
                    }
                    if (tabEntity.getTab_id() == 2) {
                        paiTagActivity.hotTopicFragment = Pai_Topic_HotFragment.newInstance(tagId);
                        paiTagActivity.hotTopicFragment.setListener(new HotTopicFabListener(TagDetailCallback.this));
                        paiTagActivity.fragments.add(paiTagActivity.hotTopicFragment);
                    }
                }

                // A limit of 2 keeps every page up to two positions away alive, so both tab
                // fragments stay loaded while the user switches between them.
                paiTagActivity.viewpager.setOffscreenPageLimit(2);
                // The adapter is built from the fragment list and the raw tab list together.
                paiTagActivity.pagerAdapter = paiTagActivity.new TopicPagerAdapter(paiTagActivity.getSupportFragmentManager(), paiTagActivity.fragments, tabEntityList);
                paiTagActivity.viewpager.setAdapter(paiTagActivity.pagerAdapter);
                paiTagActivity.tabLayout.setupWithViewPager(paiTagActivity.viewpager);
                paiTagActivity.tabLayout.setTabsFromPagerAdapter(paiTagActivity.pagerAdapter);
                // The pager starts on position 0. The page listener is added only afterwards, so
                // this first selection does not set currentPage through it.
                paiTagActivity.viewpager.setCurrentItem(0);
                paiTagActivity.viewpager.addOnPageChangeListener(new TabPageChangeListener(TagDetailCallback.this));
                paiTagActivity.isLoadingMore = true;
            }
        }
        // The header is rebound on every successful response when the first head item has type
        // 119. Sharing is enabled only in that case.
        if (dataEntityBaseEntity.getData().getHead().size() > 0) {
            if (dataEntityBaseEntity.getData().getHead().get(0).getType() == 119) {
                Pai_Tag_Detail_Entity item_content = PaiTagActivity.getInfoFlowEntity(dataEntityBaseEntity.getData().getHead().get(0).getData(), Pai_Tag_Detail_Entity.class);

                paiTagActivity.rl_share.setEnabled(true);
                if (item_content != null) {
                    paiTagActivity.bindTopicDetail(item_content, dataEntityBaseEntity.getData().getChat_group());


                    //加载html内容
                    if (StringUtils.isEmpty(item_content.introduce)) {
                        // An empty or null introduction hides both the webview and
                        // view_webview_top.
                        paiTagActivity.webview.setVisibility(View.GONE);
                        paiTagActivity.view_webview_top.setVisibility(View.GONE);
                    } else {
                        paiTagActivity.webview.setVisibility(View.VISIBLE);
                        paiTagActivity.view_webview_top.setVisibility(View.VISIBLE);
                        // The introduction is loaded as HTML with the app host as base URL, so
                        // relative links and images resolve against that host.
                        paiTagActivity.webview.loadDataWithBaseURL("" + AppUrlPath.getFullHost(), "" + item_content.introduce, "text/html; charset=UTF-8", null, null);
                    }
                    // topicDesc joins the app name string with the topic title.
                    paiTagActivity.topicDesc = paiTagActivity.getString(R.string.app_name) + "话题 : " + item_content.title;

                    paiTagActivity.followStatus = item_content.is_follow;
                    paiTagActivity.flPaiLike.setVisibility(View.VISIBLE);
                    // A follow status of 0 shows the unlike icon with no tint. Any other value,
                    // for example 1, shows the like icon tinted with the main theme color from
                    // ConfigHelper.
                    if (paiTagActivity.followStatus == 0) {
                        paiTagActivity.ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_unlike);
                        paiTagActivity.ivTopicLike.clearColorFilter();
                    } else {
                        paiTagActivity.ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_like);
                        paiTagActivity.ivTopicLike.setColorFilter(ConfigHelper.getColorMainInt(paiTagActivity));
                    }
                }
            }
        }
    }
}
