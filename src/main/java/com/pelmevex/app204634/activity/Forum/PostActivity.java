/*
 * Opens a thread by its tid, either from a VIEW intent's URI or from the extras of an in-app
 * intent. When the tid is not empty, the activity waits for base settings through
 * BaseSettingUtils, then starts SystemPostActivity with the same values and finishes itself. An
 * empty tid closes the screen through onBackPressed.
 */
package com.pelmevex.app204634.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

public class PostActivity extends BaseActivity implements BaseSettingObserver {

    public boolean goToMain = false;

    public boolean toComment = false;

    public String tid = null;

    public String replyId = "0";

    public int targetPage = 1;

    public int point = 0;


    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_post);
        // Links carry only tid and replyid, so page, point and toComment keep their defaults on
        // this path.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // When this screen is the task root, goToMain is passed on as isGoToMain.
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }

                    tid = "" + uri.getQueryParameter("tid");
                    replyId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure empties tid, which sends the screen to onBackPressed below.
                    tid = "";
                }
            }
        } else {
            try {
                // Missing keys fall back to "", "0", 1, 0 and false, and any exception, such as
                // absent extras, is only printed.
                tid = "" + getIntent().getExtras().getString("tid", "");
                replyId = "" + getIntent().getExtras().getString("reply_id", "0");
                targetPage = getIntent().getExtras().getInt("target_page", 1);
                point = getIntent().getExtras().getInt("point", 0);
                toComment = getIntent().getExtras().getBoolean("toComment", false);
                LogUtils.debug("reply_id", "reply_id==>" + replyId);
                goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The jump happens later in onBaseSettingReceived, so until a successful notice arrives
        // the screen only shows its layout.
        boolean tidEmpty = StringUtils.isEmpty(tid);
        if (!tidEmpty) {
            BaseSettingUtils baseSettingHelper = BaseSettingUtils.getInstance();
            baseSettingHelper.addListener(PostActivity.this);
            return;
        }
        onBackPressed();

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            // Removing the listener first makes the jump run only once.
            BaseSettingUtils.getInstance().removeListener(this);
            // 跳转到帖子页面
            jumpToSystemPost();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops notices from reaching this activity after it is destroyed.
        BaseSettingUtils.getInstance().removeListener(this);
    }

    public final void jumpToSystemPost() {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("reply_id", replyId);
        bundle.putBoolean("isGoToMain", goToMain);
        bundle.putInt("target_page", targetPage);
        bundle.putBoolean("toComment", toComment);
        bundle.putInt("point", point);

        Intent intent = new Intent(mContext, SystemPostActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        // Finishing after the start takes this forwarding screen out of the back stack.
        finish();
    }

}
