/*
 * Hosts HomeSpecialTopicFragment for the topic id passed in the "sid" extra, and adds a close
 * button. The activity is registered on the app bus from init until onDestroy. It listens for
 * AdShowEvent to lay a full-screen start ad over its content, once per time needShowFullAd is set.
 */
package com.pelmevex.app204634.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.databinding.ActivityHomeSpecialTopicBinding;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.event.AdShowEvent;
import com.pelmevex.app204634.fragment.home.HomeSpecialTopicFragment;
import com.pelmevex.app204634.newforum.widget.FullAdWeight;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

/**
 * 专题详情页：extra "sid" 为专题id，页面内容由HomeSpecialTopicFragment加载
 */
public class HomeSpecialTopicActivity extends BaseActivity {

    /**
     * 应用从后台回到前台且停留在本页时由MyApplication置为true，随后收到AdShowEvent显示启动广告
     */
    public static boolean needShowFullAd = false;

    public ActivityHomeSpecialTopicBinding binding;
    public FullAdWeight fullAdWeight;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        binding = ActivityHomeSpecialTopicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity exists.
        MyApplication.getBus().register(this);
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra gives 0, which is still passed to the fragment.
        int sid = getIntent().getIntExtra("sid", 0);
        // Allowing state loss means the commit does not throw if the activity's state was already
        // saved.
        getSupportFragmentManager().beginTransaction()
                .add(binding.flContent.getId(), HomeSpecialTopicFragment.newInstance(0, 0, sid, false, null))
                .commitAllowingStateLoss();
    }

    public void onEventMainThread(AdShowEvent event) {
        if (!needShowFullAd) {
            return;
        }
        // The flag is cleared before any check, so one request shows the ad at most once, even
        // when no ad is stored.
        needShowFullAd = false;
        String startAd = SpUtils.getInstance().getString("start_ad", "");
        if (TextUtils.isEmpty(startAd)) {
            return;
        }
        // The stored value is a JSON array of ModuleItemEntity, and only the first entry is shown.
        List<ModuleItemEntity> entities = JSON.parseArray(startAd, ModuleItemEntity.class);
        if (entities == null || entities.isEmpty()) {
            return;
        }
        // The ad view is added on top of the activity's root content view so it covers the whole
        // page.
        final ViewGroup content = findViewById(android.R.id.content);
        fullAdWeight = new FullAdWeight(mContext);
        fullAdWeight.setCallBack(new FullAdWeight.CallBack() {
            @Override
            public void next() {
                // Both exits only remove the overlay; the page under it stays open.
                content.removeView(fullAdWeight);
            }

            @Override
            public void gotoWebView() {
                content.removeView(fullAdWeight);
            }
        });
        content.addView(fullAdWeight, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullAdWeight.showAd(entities.get(0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
