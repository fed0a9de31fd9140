/*
 * Opens a single post's detail. It takes its parameters from either a VIEW deep link or normal
 * intent extras, requests the detail once, and then hosts either the video or the image detail
 * fragment in fl_content. loadDetail owns the loading and retry UI, and showDetail picks the
 * fragment from the first feed entry of the response. The reply id is stored as text and converted
 * by parseReplyId wherever a number is needed. isGoToMain decides whether back returns through
 * finishAndGoToMain.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app204634.fragment.pai.PaiDetailImageFragment;
import com.pelmevex.app204634.fragment.pai.PaiDetailVideoFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

/**
 * 动态详情：先取 side/view，首个附件是视频（type 2）时用视频详情，否则用图文详情
 */
public class PaiDetailActivity extends BaseActivity {

    private String id = "";
    /**
     * Kept as "0" unless a non-empty reply_id arrives, so parseReplyId normally has digits to
     * read.
     */
    private String replyId = "0";
    private String scenario = "";
    /**
     * Default title, replaced only by a non-empty "pagettitle" extra and passed only to the image
     * fragment.
     */
    private String pageTitle = "详情";
    private String toComment = "0";
    /**
     * Comes from the "position" extra and stays -1 when absent; only the image fragment receives
     * it.
     */
    private int position = -1;
    private boolean isGoToMain = false;
    public BaseFragment fragment;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_detail);
        setSlideBack();
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // A deep link that started this task leaves nothing to go back to, so back is
                // routed to finishAndGoToMain in that case.
                isGoToMain = isTaskRoot();
                id = "" + uri.getQueryParameter("id");
                // An empty or missing reply_id becomes "0"; scenario, by contrast, is stored
                // exactly as the link gives it.
                replyId = StringUtils.isEmpty(uri.getQueryParameter("reply_id")) ? "0" : uri.getQueryParameter("reply_id");
                scenario = uri.getQueryParameter("scenario");
            }
        } else {
            id = "" + getIntent().getStringExtra("id");
            if (!StringUtils.isEmpty(getIntent().getStringExtra("reply_id"))) {
                replyId = getIntent().getStringExtra("reply_id");
            }
            scenario = getIntent().getStringExtra("scenario");
            if (!StringUtils.isEmpty(getIntent().getStringExtra("pagettitle"))) {
                pageTitle = getIntent().getStringExtra("pagettitle");
            }
            // toComment keeps its default "0" unless the extra is present, even if that extra is
            // empty.
            if (getIntent().getStringExtra("toComment") != null) {
                toComment = getIntent().getStringExtra("toComment");
            }
            position = getIntent().getIntExtra("position", -1);
            // The extras path can force the go-to-main behaviour explicitly, while the link path
            // derives it from isTaskRoot.
            isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
        }
        loadDetail();
    }

    public void loadDetail() {
        // Every call, including the retry taps, shows loading first, so retries need no setup of
        // their own.
        mLoadingView.showLoading();
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class)
                .getPaiDetail(id, parseReplyId(), "0", 1, scenario)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        mLoadingView.dismissLoadingView();
                        showDetail(response.getData());
                    }

                    @Override
                    public void onAfter() {
                    }

                    // Both failure kinds install the same retry, which re-enters loadDetail and
                    // sends the identical request again.
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        mLoadingView.showFailed(httpCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadDetail();
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        mLoadingView.showFailed(ret);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadDetail();
                            }
                        });
                    }
                });
    }

    public void showDetail(ModuleDataEntity.DataEntity data) {
        PaiNewDetailEntity detail = null;
        // Each link in the chain is checked so that a missing or empty feed leaves detail null
        // instead of throwing.
        if (data != null && data.getFeed() != null && data.getFeed().size() > 0 && data.getFeed().get(0).getData() != null) {
            detail = BaseQfDelegateAdapter.getInfoFlowEntity(data.getFeed().get(0).getData(), PaiNewDetailEntity.class);
        }
        // A null detail, no attaches, or a first attach of any other type all fall through to the
        // image fragment. The video fragment receives the raw data, not the parsed detail.
        if (detail != null && detail.getAttaches() != null && detail.getAttaches().size() > 0 && detail.getAttaches().get(0).getType() == 2) {
            fragment = PaiDetailVideoFragment.newInstance(data, scenario, parseReplyId(), false, false, null, 0, 0, 0, 0);
        } else {
            fragment = PaiDetailImageFragment.newInstance(data, id, parseReplyId(), position, false, false, pageTitle, toComment);
        }
        // replace rather than add means a repeated load swaps out the fragment instead of stacking
        // one. commitAllowingStateLoss avoids the IllegalStateException that commit throws if the
        // response lands after onSaveInstanceState.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    /**
     * Converts the stored text each time; for example "12" gives 12, and "abc" or a null value
     * from a link gives 0.
     */
    private int parseReplyId() {
        try {
            return Integer.parseInt(replyId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            super.onBackPressed();
        }
    }
}
