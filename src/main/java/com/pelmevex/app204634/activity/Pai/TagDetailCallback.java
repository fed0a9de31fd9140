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

import com.pelmevex.app204634.common.AppConfig;

import retrofit2.Call;

import com.pelmevex.app204634.base.retrofit.QfCallback;

/**
 * Handles the topic-detail response. It fills in the tabs, share data, header, intro HTML and
 * follow state. loadType 1 marks a first load; only that case shows the full-page failure views.
 */
public class TagDetailCallback extends QfCallback<BaseEntity<ModuleDataEntity.DataEntity>> {
    public final PaiTagActivity paiTagActivity;
    public final String tagId;
    public final int loadType;

    public TagDetailCallback(PaiTagActivity paiTagActivity, String tagId, int loadType) {
        this.paiTagActivity = paiTagActivity;
        this.tagId = tagId;
        this.loadType = loadType;
    }

    @Override
    public void onAfter() {
        // The refresh spinner is cleared after every outcome, but only if it is still spinning.
        if (paiTagActivity.swiperefreshlayout != null && paiTagActivity.swiperefreshlayout.isRefreshing()) {
            paiTagActivity.swiperefreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int reponseCode) {
        // On a reload, a failure keeps the content already shown and shows no error page.
        if (loadType == 1) {
            // Sharing stays disabled until a successful response with a head item turns it back
            // on.
            paiTagActivity.rl_share.setEnabled(false);
            PaiTagActivity.getFailView(paiTagActivity).K(true, reponseCode);
            PaiTagActivity.getFailedRetryView(paiTagActivity).setOnFailedClickListener(new FailedRetryListener(TagDetailCallback.this));
        }
    }

    @Override
    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int ret) {
        // The null check is on one loading accessor, but the close call goes through another.
        if (PaiTagActivity.getOtherLoadingView(paiTagActivity) != null) {
            PaiTagActivity.getOtherLoadingDialog(paiTagActivity).e();
        }
        // Code 404 shows the server's text with an empty-state retry. Code 1211 hides the topic
        // and shows a fixed error with no retry. Any other code gets a retry page only on a first
        // load.
        if (dataEntityBaseEntity.getRet() == 404) {
            PaiTagActivity.getErrorTipView(paiTagActivity).y("" + dataEntityBaseEntity.getText(), true);
            PaiTagActivity.getEmptyView(paiTagActivity).setOnEmptyClickListener(new EmptyRetryListener(TagDetailCallback.this));
            paiTagActivity.rl_share.setEnabled(false);
        } else if (dataEntityBaseEntity.getRet() == 1211) {
            PaiTagActivity.setTopicVisible(paiTagActivity, false);
            paiTagActivity.rl_share.setEnabled(false);
            PaiTagActivity.getErrorView(paiTagActivity).y(paiTagActivity.getString(R.string.pai_topic_error), true);
        } else {
            paiTagActivity.rl_share.setEnabled(false);
            if (loadType == 1) {
                PaiTagActivity.getOtherFailView(paiTagActivity).K(true, dataEntityBaseEntity.getRet());
                PaiTagActivity.getOtherFailedRetryView(paiTagActivity).setOnFailedClickListener(new OtherRetryListener(this));
            }
        }
    }

    @Override
    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
        if (PaiTagActivity.getSucLoadingView(paiTagActivity) != null) {
            PaiTagActivity.getSucLoadingDialog(paiTagActivity).e();
        }
        // The photo button stays hidden until the first success.
        if (paiTagActivity.icon_pai_photo.getVisibility() != View.VISIBLE) {
            paiTagActivity.icon_pai_photo.setVisibility(View.VISIBLE);
        }

        ModuleDataEntity.DataEntity.ExtEntity extEntity = dataEntityBaseEntity.getData().getExt();
        if (extEntity != null) {
            // Tabs are built only when the activity is not loading more, so paging or refresh does
            // not add duplicate fragments.
            if (!PaiTagActivity.isLoadingMore(paiTagActivity)) {
                List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabEntityList = extEntity.getTabs();

                PaiTagActivity.setShareEntity(paiTagActivity, extEntity.getShare());
                if (PaiTagActivity.getForumPlateShareEntity(paiTagActivity) != null) {
                    PaiTagActivity.setShareImage(paiTagActivity, PaiTagActivity.getForumPlateShareEntity(paiTagActivity).getImage());
                    PaiTagActivity.setShareUrl(paiTagActivity, PaiTagActivity.getForumPlateShareEntity(paiTagActivity).getUrl());
                    // The share title is set from its own getter, so this line leaves the value
                    // unchanged.
                    PaiTagActivity.setShareTitle(paiTagActivity, PaiTagActivity.getShareTitle(paiTagActivity));
                    if (dataEntityBaseEntity.getData().getHead().size() > 0) {
                        if (dataEntityBaseEntity.getData().getHead().get(0).getType() == 119) {
                            Pai_Tag_Detail_Entity item_content = PaiTagActivity.getInfoFlowEntity(dataEntityBaseEntity.getData().getHead().get(0).getData(), Pai_Tag_Detail_Entity.class);
                            if (item_content != null) {
                                // If the share entity has no title, a default sentence naming the
                                // topic title is used.
                                if (StringUtils.isEmpty(PaiTagActivity.getForumPlateShareEntity(paiTagActivity).getTitle())) {
                                    PaiTagActivity.setTopicTitle(paiTagActivity, "快来参加" + item_content.title + "话题");
                                } else {
                                    PaiTagActivity.setTopicTitle(paiTagActivity, "" + PaiTagActivity.getForumPlateShareEntity(paiTagActivity).getTitle());
                                }
                            }
                        }
                    }
                }

                // Tab id 1 adds the "new" fragment and tab id 2 the "hot" one. Other ids add
                // nothing, so the fragment list may be shorter than the tab list given to the
                // adapter.
                for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tabEntity : tabEntityList) {
                    if (tabEntity.getTab_id() == 1) {
                        PaiTagActivity.setNewFragment(paiTagActivity, Pai_Topic_NewFragment.newInstance(tagId));
                        PaiTagActivity.getNewFragment(paiTagActivity).setEntityCallback(new EntityCallback(TagDetailCallback.this, dataEntityBaseEntity));
                        PaiTagActivity.getNewFragment(paiTagActivity).setListener(new NewTopicFabListener(TagDetailCallback.this));
                        PaiTagActivity.getFragments(paiTagActivity).add(PaiTagActivity.getNewFragment(paiTagActivity));
                    }
                    if (tabEntity.getTab_id() == 2) {
                        PaiTagActivity.setHotFragment(paiTagActivity, Pai_Topic_HotFragment.newInstance(tagId));
                        PaiTagActivity.getHotFragment(paiTagActivity).setListener(new HotTopicFabListener(TagDetailCallback.this));
                        PaiTagActivity.getFragments(paiTagActivity).add(PaiTagActivity.getHotFragment(paiTagActivity));
                    }
                }

                // A limit of 2 keeps both tabs alive while the user swipes.
                paiTagActivity.viewpager.setOffscreenPageLimit(2);
                PaiTagActivity.setPagerAdapter(paiTagActivity, paiTagActivity.new TopicPagerAdapter(paiTagActivity.getSupportFragmentManager(), PaiTagActivity.getFragments(paiTagActivity), tabEntityList));
                paiTagActivity.viewpager.setAdapter(PaiTagActivity.getPagerAdapter(paiTagActivity));
                // The tabs are set up from the pager first and then set again from the adapter.
                paiTagActivity.tabLayout.setupWithViewPager(paiTagActivity.viewpager);
                paiTagActivity.tabLayout.setTabsFromPagerAdapter(PaiTagActivity.getPagerAdapter(paiTagActivity));
                paiTagActivity.viewpager.setCurrentItem(0);
                // Adds another listener on top of any existing ones. The isLoadingMore guard above
                // is what keeps listeners from piling up.
                paiTagActivity.viewpager.addOnPageChangeListener(new TabPageChangeListener(TagDetailCallback.this));
                PaiTagActivity.setTabsInitialized(paiTagActivity, true);
            }
        }
        // This runs whether or not ext was present. Sharing becomes enabled whenever the first
        // head item is type 119, even if it fails to parse.
        if (dataEntityBaseEntity.getData().getHead().size() > 0) {
            if (dataEntityBaseEntity.getData().getHead().get(0).getType() == 119) {
                Pai_Tag_Detail_Entity item_content = PaiTagActivity.getInfoFlowEntity(dataEntityBaseEntity.getData().getHead().get(0).getData(), Pai_Tag_Detail_Entity.class);

                paiTagActivity.rl_share.setEnabled(true);
                if (item_content != null) {
                    PaiTagActivity.setTopicDetail(paiTagActivity, item_content, dataEntityBaseEntity.getData().getChat_group());


                    //加载html内容
                    if (StringUtils.isEmpty(item_content.introduce)) {
                        paiTagActivity.webview.setVisibility(View.GONE);
                        paiTagActivity.view_webview_top.setVisibility(View.GONE);
                    } else {
                        paiTagActivity.webview.setVisibility(View.VISIBLE);
                        paiTagActivity.view_webview_top.setVisibility(View.VISIBLE);
                        // Relative links in the intro HTML resolve against the app's base URL. The
                        // null history URL leaves no back entry.
                        paiTagActivity.webview.loadDataWithBaseURL("" + AppConfig.getBaseUrl(), "" + item_content.introduce, "text/html; charset=UTF-8", null, null);
                    }
                    PaiTagActivity.setTitle(paiTagActivity, PaiTagActivity.getActivityContext(paiTagActivity).getString(R.string.app_name) + "话题 : " + item_content.title);

                    PaiTagActivity.setFollowStatus(paiTagActivity, item_content.is_follow);
                    paiTagActivity.flPaiLike.setVisibility(View.VISIBLE);
                    // Follow status 0 shows the plain "unlike" icon. Any other value shows the
                    // "like" icon tinted with the theme's main color.
                    if (PaiTagActivity.getFollowStatus(paiTagActivity) == 0) {
                        paiTagActivity.ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_unlike);
                        paiTagActivity.ivTopicLike.clearColorFilter();
                    } else {
                        paiTagActivity.ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_like);
                        paiTagActivity.ivTopicLike.setColorFilter(ConfigHelper.getColorMainInt(PaiTagActivity.getThemeContext(paiTagActivity)));
                    }
                }
            }
        }
    }
}
