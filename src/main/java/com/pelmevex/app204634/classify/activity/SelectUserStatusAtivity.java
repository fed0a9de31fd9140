/*
 * Lets the user choose between two publishing options for one category, whose id and name come
 * from the starting Intent. loadGroups fetches the category's groups and writes the first two into
 * the upper and lower panels, saving their ids in groupId and secondGroupId. Tapping the upper
 * panel opens ClassifyPublishActivity with the category and first group id. Tapping the lower
 * panel asks the server about the second group and passes its answer to
 * ClassifyJumpHelper.openGroup. The activity listens on the application event bus between init and
 * onDestroy and closes itself on a ClassifyPublishEvent.
 */
package com.pelmevex.app204634.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.classify.entity.ClassifyGroupInfoEntity;
import com.pelmevex.app204634.classify.entity.GroupInfoEntity;
import com.pelmevex.app204634.classify.entity.GroupPublishedEntity;

import com.pelmevex.app204634.api.ClassifyService;
import com.cyrofen.base.util.ClassifyJumpHelper;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.classify.ClassifyPublishEvent;
import com.miterix.utilslibrary.image.TintUtil;
import com.cyrofen.base.router.ActivityRouter;
import com.pelmevex.app204634.util.ActivityStack;
import okhttp3.Request;

import java.util.List;

public class SelectUserStatusAtivity extends BaseActivity {

    public ClassifyService<GroupPublishedEntity> publishedRequest;

    public ClassifyService<ClassifyGroupInfoEntity> classifyGroupRequest;

    public FrameLayout personLayout;
    public FrameLayout mediumLayout;
    public TextView    upTitle;
    public TextView    downTitle;
    /**
     * Id of the first returned group; stays 0 until loadGroups succeeds with at least one group.
     */
    public int         groupId;
    /**
     * Id of the second returned group; stays 0 unless at least two groups come back.
     */
    public int         secondGroupId;
    /**
     * Read from the CATEGORY_ID extra, defaulting to 0 when it is absent.
     */
    public int         categoryId;
    public String categoryName;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
        // Pairs with the register call in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus handler: any ClassifyPublishEvent posted while registered finishes this screen.
     */
    public void onEvent(ClassifyPublishEvent event) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_user_status);
        setSlidrCanBack();
        // The isRegistered check keeps a repeated init from registering the same object twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Without an Intent, categoryId stays 0 and categoryName stays null, and both are still
        // sent on later requests.
        if (getIntent() != null) {
            categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
            categoryName = getIntent().getStringExtra("CATEGORY_NAME");
        }
        ActivityStack.getInstance().push(this);
        // initViews must come first, since it creates both request objects and finds the two
        // panels used below.
        initViews();
        loadGroups();
        personLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityRouter.isFastDoubleClick()) {
                    return;
                }
                // Sends groupId as it stands, so a tap before loadGroups succeeds sends 0.
                Intent intent = new Intent(mContext, ClassifyPublishActivity.class);
                intent.putExtra("CATEGORY_ID", categoryId);
                intent.putExtra("GROUP_ID", groupId);
                mContext.startActivity(intent);
            }
        });
        mediumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Issues a new request on each tap, using secondGroupId as last loaded, which is 0
                // if fewer than two groups came back.
                loadPublishedGroup();
            }
        });
    }

    public final void loadPublishedGroup() {
        publishedRequest.getGroupPublished(categoryId, secondGroupId, new ResultCallback<GroupPublishedEntity>() {
            @Override
            public void onSuccess(GroupPublishedEntity groupPublishedEntity) {
                super.onSuccess(groupPublishedEntity);
                try {
                    // A null body, nonzero ret or null data does nothing, and the user stays on
                    // this screen.
                    if (groupPublishedEntity != null && groupPublishedEntity.getRet() == 0) {
                        if (groupPublishedEntity.getData() != null) {
                            // Both next and the group are handed to ClassifyJumpHelper.openGroup,
                            // together with the category id and name.
                            int next = groupPublishedEntity.getData().getNext();
                            GroupInfoEntity groupInfo = groupPublishedEntity.getData().getGroup();
                            ClassifyJumpHelper.openGroup(mContext, next, groupInfo, categoryId
                                , categoryName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int errCode) {
                // Only the base callback runs, so a failed request leaves the screen unchanged
                // with no message.
                super.onError(request, e, errCode);

            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }


    public final void loadGroups() {
        mLoadingView.showLoadingView(true);
        classifyGroupRequest.getGroupInfo(categoryId, new ResultCallback<ClassifyGroupInfoEntity>() {
            @Override
            public void onSuccess(ClassifyGroupInfoEntity classifyGroupInfoEntity) {
                super.onSuccess(classifyGroupInfoEntity);
                try {
                    // The spinner is dismissed before the result is checked, so every later branch
                    // starts with it hidden.
                    mLoadingView.dismissLoadingView();
                    if (classifyGroupInfoEntity != null && classifyGroupInfoEntity.getRet() == 0) {
                        List<GroupInfoEntity> data = classifyGroupInfoEntity.getData();
                        // Example: a one-group response sets the upper title and groupId, while
                        // the lower title keeps its layout text and secondGroupId stays 0.
                        if (data != null && data.size() > 0) {
                            upTitle.setText(data.get(0).getGroup_name());
                            groupId = data.get(0).getGroup_id();
                            if (data.size() > 1) {
                                downTitle.setText(data.get(1).getGroup_name());
                                secondGroupId = data.get(1).getGroup_id();
                            }
                        } else {
                            mLoadingView.showEmpty(true);
                        }

                    } else {
                        // A null body or nonzero ret shows the same empty state as an empty group
                        // list.
                        mLoadingView.showEmpty(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int errCode) {
                super.onError(request, e, errCode);
                mLoadingView.showFailed(errCode);
                // Tapping the failed view reruns loadGroups, spinner included.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadGroups();
                    }
                });
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }


    public final void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        personLayout = (FrameLayout) findViewById(R.id.fl_person);
        ImageView ivUpArrow = (ImageView) findViewById(R.id.iv_up_arrow);
        ImageView ivDownArrow = (ImageView) findViewById(R.id.iv_down_arrow);
        upTitle = (TextView) findViewById(R.id.tv_up_title);
        downTitle = (TextView) findViewById(R.id.tv_down_title);
        mediumLayout = (FrameLayout) findViewById(R.id.fl_medium);
        // Both arrows use the same right-arrow icon tinted white.
        ivDownArrow.setImageDrawable(TintUtil.getTintedDrawable(this, R.mipmap.icon_arrow_right, ContextCompat
            .getColor(this, R.color.white)));
        ivUpArrow.setImageDrawable(TintUtil.getTintedDrawable(this, R.mipmap.icon_arrow_right, ContextCompat
            .getColor(this, R.color.white)));
        // Toolbar is set up with an empty title.
        initToolbar(toolbar, "");
        // Both request objects are created here, so loadGroups and loadPublishedGroup depend on
        // initViews having run.
        classifyGroupRequest = new ClassifyService<>();
        publishedRequest = new ClassifyService<>();
    }
}
