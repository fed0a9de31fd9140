/*
 * Shows a picker of parent forums with the child forums of the selected parent in a second list,
 * and sends the user on toward publishing in the chosen child forum. Parent data comes either from
 * the application-wide list in MyApplication or from a getForums request. Both paths queue an
 * EVENT_CLICK_PARENT_FORUM message to the shared handler, which marks the selection, refills both
 * adapters and writes the list back with MyApplication.addAllForumData. The adapters report parent
 * clicks, follow changes and load-more requests through that same handler, and selectedParentIndex
 * and currentPage tie those messages together. Choosing a child forum either asks for
 * confirmation, posts a ForumSelectEvent and closes, or calls navigateToPublish, which opens
 * NewForumPublish2Activity or fetches publish settings in getForumInfoAndJump before opening the
 * next screen.
 */
package com.pelmevex.app204634.activity.Forum;

import com.pelmevex.app204634.util.Utils;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.pelmevex.app204634.activity.Forum.adapter.Publish_ParentForumSelectAdapter;
import com.pelmevex.app204634.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app204634.wedgit.PublishConfirmDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.forum.ForumInitEntity;
import com.pelmevex.app204634.entity.forum.ResultAllForumEntity;
import com.pelmevex.app204634.entity.forum.SortInfoEntity;
import com.pelmevex.app204634.entity.forum.SortTypeEntity;
import com.pelmevex.app204634.entity.forum.SubForumEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;
import com.pelmevex.app204634.newforum.entity.PublishInitConfig;
import com.cyrofen.base.retrofit.rx.RxResultTransformer;
import com.cyrofen.base.retrofit.rx.RxSchedulers;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import com.cyrofen.base.wedgit.dialog.LoadingDialog;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.miterix.retrofitutils.RetrofitUtils;

import app.setting.AppSettings;

import app.api.ForumApi;

import com.pelmevex.app204634.event.ForumSelectEvent;

import retrofit2.Call;

/**
 * Lets the user choose the forum to publish a post in.
 */

public class ForumPublishSelectActivity extends BaseActivity {

    public static final int CODE_RESULT_OK = 1000;
    @BindView(R.id.parent_fourm_recyclerview)
    RecyclerView parent_forum_recyclerview;
    @BindView(R.id.child_forum_recyclerview)
    RecyclerView child_forum_recyclerview;
    @BindView(R.id.title)
    TextView tvTitle;
    public Publish_ParentForumSelectAdapter parentForumAdapter;
    public Publish_ChildForumSelectAdapter childForumAdapter;
    public List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;
    /**
     * Index into forums of the parent whose children are listed; set only by
     * EVENT_CLICK_PARENT_FORUM and read by the follow, load-more and paging code, so it must stay
     * within the bounds of forums.
     */
    public int selectedParentIndex = 0;
    /**
     * Message codes the adapters send through handler: for a parent click arg1 is the parent
     * index, for a follow change arg1 is the child position and arg2 the new follow flag, and
     * load-more carries no arguments.
     */
    public static final int EVENT_CLICK_PARENT_FORUM = 0;
    public static final int EVENT_FOLLOW_CHILD_FORUM = 1;
    public static final int EVENT_LOAD_MORE_FORUM = 2;
    /**
     * Next page number loadChildForums requests for the selected parent; reset to 1 on every
     * parent selection and raised by one after each successful page, empty pages included.
     */
    public int currentPage = 1;
    public String forumId;
    /**
     * Comes from the has_classify extra and is -1 when that extra is absent; onSelect treats 0, -1
     * and every other value as three separate routes.
     */
    public int hasClassify;
    public PublishConfirmDialog publishDialog;
    /**
     * Section and thread ids from the intent; a threadId above zero makes navigateToPublish open
     * the editor by thread instead of by forum.
     */
    public int sectionId = 0;
    public int threadId = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publishing_all_forum);
        setSlideBack();
        ButterKnife.bind(this);
        forums = new ArrayList<>();
        forumId = getIntent().getStringExtra("fid");
        // Missing extras fall back to -1 for has_classify and 0 for sid.
        hasClassify = getIntent().getIntExtra("has_classify", -1);
        sectionId = getIntent().getIntExtra("sid", 0);
        // For a VIEW intent with data, the uri's sid query parameter replaces the extra: "sid=12"
        // gives 12, while an empty, missing or non-numeric value such as "sid=abc" gives 0.
        if (getIntent() != null && "android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                if (StringUtils.isEmpty(uri.getQueryParameter("sid"))) {
                    sectionId = 0;
                } else {
                    try {
                        sectionId = Integer.valueOf(uri.getQueryParameter("sid"));
                    } catch (Exception e) {
                        sectionId = 0;
                    }
                }
                // tid is applied only when present and numeric; otherwise threadId keeps its
                // default of 0.
                if (!StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                    try {
                        threadId = Integer.parseInt(uri.getQueryParameter("tid"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The adapters must exist before either branch below, because both the cached path and the
        // handler message fill them.
        initView();
        LogUtils.e("MyApplication size", MyApplication.getParentForumsList().size() + "");
        // An empty application list triggers a network load; otherwise the cached parents are
        // reused, and the size check guarantees that index 0 exists for the queued message.
        if (MyApplication.getParentForumsList().size() == 0) {
            getData();
        } else {
            forums.clear();
            forums.addAll(MyApplication.getParentForumsList());
            // sendMessage only queues the message, so the handler selects parent 0 and loads its
            // children after init returns, which is after the parent adapter below has been
            // filled.
            Message message = new Message();
            message.what = EVENT_CLICK_PARENT_FORUM;
            message.arg1 = 0;
            handler.sendMessage(message);
            parentForumAdapter.clear();
            parentForumAdapter.addData(forums);
        }
    }

    public final void initView() {
        publishDialog = new PublishConfirmDialog(this);
        // Both adapters receive the activity's handler, so their clicks come back as messages
        // handled in handleMessage.
        parentForumAdapter = new Publish_ParentForumSelectAdapter(mContext, handler);
        parent_forum_recyclerview.setAdapter(parentForumAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        parent_forum_recyclerview.setLayoutManager(linearLayoutManager);
        parent_forum_recyclerview.setItemAnimator(new DefaultItemAnimator());
        childForumAdapter = new Publish_ChildForumSelectAdapter(mContext, handler);
        child_forum_recyclerview.setAdapter(childForumAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        child_forum_recyclerview.setLayoutManager(linearLayoutManager2);
        child_forum_recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off for the child list, so it does not take part in a
        // parent's nested scrolling.
        child_forum_recyclerview.setNestedScrollingEnabled(false);
        // Routing example: with threadTypes 0, a has_classify of 2 shows the confirm dialog, -1
        // goes straight to navigateToPublish, and 0 either shows the dialog (when
        // ForumPublishActivity is open and publish mode is 1) or posts an event and closes. With
        // any other threadTypes, 0 shows the dialog and every other value navigates directly.
        childForumAdapter.setOnSelectForumListener(new Publish_ChildForumSelectAdapter.OnSelectForumListener() {
            @Override
            public void onSelect(String fid, String fname, int threadTypes, ThemeTypeEntity themeTypeEntity) {
                if (threadTypes == 0) {
                    if (hasClassify != 0 && hasClassify != -1) {
                        // The dialog's button listeners are reassigned on every selection so that
                        // the confirm button acts on the forum tapped most recently.
                        publishDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishDialog.dismiss();
                            }
                        });
                        publishDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // No dismiss call is needed here because navigateToPublish
                                // dismisses the dialog on both of its branches.
                                navigateToPublish(fid, fname, threadTypes, themeTypeEntity);
                            }
                        });
                        publishDialog.show();
                    } else if (hasClassify == 0) {
                        if (ActivityUtils.findActivity(ForumPublishActivity.class) != null && AppSettings.getInstance().getPublishMode() == 1) {
                            publishDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    publishDialog.dismiss();
                                }
                            });
                            publishDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    navigateToPublish(fid, fname, threadTypes, themeTypeEntity);
                                }
                            });
                            publishDialog.show();
                        } else {
                            // Sends the choice over the application bus with no publish data and
                            // closes this picker instead of opening another screen;
                            // Integer.parseInt throws if fid is not numeric.
                            ForumSelectEvent event = new ForumSelectEvent();
                            event.setFid(Integer.parseInt(fid));
                            event.setFname(fname);
                            event.setThreadTypes(threadTypes);
                            event.setThemeType(themeTypeEntity);
                            event.setPublishData(null);
                            MyApplication.getBus().post(event);
                            finish();
                        }
                    } else {
                        navigateToPublish(fid, fname, threadTypes, themeTypeEntity);
                    }
                } else {
                    if (hasClassify == 0) {
                        publishDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishDialog.dismiss();
                            }
                        });
                        publishDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before navigating, and navigateToPublish
                                // dismisses it again, which has no further effect.
                                publishDialog.dismiss();
                                navigateToPublish(fid, fname, threadTypes, themeTypeEntity);
                            }
                        });
                        publishDialog.show();
                    } else {
                        navigateToPublish(fid, fname, threadTypes, themeTypeEntity);
                    }
                }

            }
        });
        setUniversalTitle(tvTitle);
    }

    /**
     * Closes any open NewForumPublish2Activity and ForumPublishActivity first so the next screen
     * replaces them. With threadTypes 0, publish mode 0 fetches forum info, and mode 1 opens the
     * editor by threadId when it is above 0, otherwise by fid and sectionId, and then closes this
     * picker. Any other mode only dismisses the dialog. A non-zero threadTypes always fetches
     * forum info, whatever the mode.
     */
    public final void navigateToPublish(String fid, String fname, int threadTypes, ThemeTypeEntity themeTypeEntity) {
        ActivityUtils.finishActivity(NewForumPublish2Activity.class);
        ActivityUtils.finishActivity(ForumPublishActivity.class);
        if (threadTypes == 0) {
            publishDialog.dismiss();
            if (AppSettings.getInstance().getPublishMode() == 0) {
                getForumInfoAndJump(this, fid, fname);
            }
            if (AppSettings.getInstance().getPublishMode() == 1) {
                if (threadId > 0) {
                    NewForumPublish2Activity.navToActivityWithTid(this, threadId);
                } else {
                    // Integer.valueOf throws if fid is not numeric; the empty string is passed as
                    // the third argument.
                    NewForumPublish2Activity.navToActivityWithFid(this, Integer.valueOf(fid), "", sectionId);
                }
                finish();
            }
        } else {
            publishDialog.dismiss();
            getForumInfoAndJump(this, fid, fname);
        }
    }

    /**
     * Removes, in place, each child with is_skip 1 and a non-empty url, and returns the same list.
     * For example, [A(skip 1, url), B(skip 1, no url), C(skip 0)] becomes [B, C]. Because the list
     * passed in is changed, the removed entries also leave the parent held in forums. Any
     * exception, such as a null list, yields a new empty list instead.
     */
    public final List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> filterSkippedSubforums(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforum) {
        try {
            List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> removeSubforum = new ArrayList<>();
            // Matches are gathered first and removed in one removeAll call afterwards, so the
            // index loop never runs over a list that is shrinking.
            for (int i = 0; i < subforum.size(); i++) {
                ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity childForum = subforum.get(i);
                if (childForum.getIs_skip() == 1 && !StringUtils.isEmpty(childForum.getUrl())) {
                    removeSubforum.add(childForum);
                }
            }
            subforum.removeAll(removeSubforum);
            return subforum;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View view) {
        // Only the close area is bound, so this check always passes while the binding stays as it
        // is.
        if (view.getId() == R.id.rl_finish) {
            finish();
        }
    }

    /**
     * Handles parent forum clicks, child forum follow changes and load-more requests from the adapters.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_CLICK_PARENT_FORUM:
                    // arg1 becomes the selected index; clearing every flag first keeps exactly one
                    // parent marked as selected.
                    selectedParentIndex = msg.arg1;
                    for (ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity : forums) {
                        forumsEntity.setIsSelected(false);
                    }
                    forums.get(selectedParentIndex).setIsSelected(true);
                    parentForumAdapter.clear();
                    parentForumAdapter.addData(forums);
                    // Writes the updated list back to the application so a later visit can take
                    // the cached path in init.
                    MyApplication.addAllForumData(forums);
                    childForumAdapter.clear();
                    // The child list shown is the filtered subforum list of the selected parent,
                    // and it carries that parent's show-extra flag.
                    List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforumEntities = filterSkippedSubforums(forums.get(selectedParentIndex).getSubforum());
                    childForumAdapter.addData(subforumEntities);
                    childForumAdapter.setShowExtra(forums.get(selectedParentIndex).getShowextra());
                    // Starts paging for the newly selected parent at its first page.
                    currentPage = 1;
                    break;
                case EVENT_FOLLOW_CHILD_FORUM:
                    int position = msg.arg1;
                    int isFollow = msg.arg2;
                    // Stores the follow flag on the matching child of the selected parent and
                    // syncs the application copy.
                    forums.get(selectedParentIndex).getSubforum().get(position).setIsfavor(isFollow);
                    MyApplication.addAllForumData(forums);
                    break;
                case EVENT_LOAD_MORE_FORUM:
                    loadChildForums();
                    break;
                default:
                    break;
            }
            // Returning false means the Handler's own handleMessage still runs after this
            // callback, as Handler.Callback specifies.
            return false;
        }
    });

    @Override
    public void onBackPressed() {
        // Back simply closes the picker and delivers no result.
        finish();
    }

    public final void loadChildForums() {
        // Disables the load-more button while the request runs; onAfter sets a callback that
        // enables it again.
        childForumAdapter.setLoadMoreButtonCallback(new Publish_ChildForumSelectAdapter.LoadMoreButtonCallback() {
            @Override
            public void onButton(Button button) {
                button.setEnabled(false);
            }
        });
        // Requests page currentPage of the selected parent's children. onFail and onOtherRet do
        // nothing, so currentPage stays the same and the next attempt asks for the same page.
        RetrofitUtils.getInstance().create(ForumApi.class).getSubForums(forums.get(selectedParentIndex).getFid() + "", currentPage + "").enqueue(new QfCallback<BaseEntity<List<SubForumEntity>>>() {
            @Override
            public void onAfter() {
                childForumAdapter.setLoadMoreButtonCallback(new Publish_ChildForumSelectAdapter.LoadMoreButtonCallback() {
                    @Override
                    public void onButton(Button button) {
                        button.setEnabled(true);
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<List<SubForumEntity>>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<List<SubForumEntity>> data, int which) {

            }

            @Override
            public void onSuc(BaseEntity<List<SubForumEntity>> data) {
                // The page counter moves forward before the result is checked. For example, page 1
                // with three forums leads to a request for page 2, and if page 2 is empty the
                // show-extra flag is cleared.
                currentPage++;
                List<SubForumEntity> forumEntity = data.getData();
                if (forumEntity != null && forumEntity.size() > 0) {
                    for (SubForumEntity subForumEntity : forumEntity) {
                        // Converts each SubForumEntity into the list's entry type by copying fid,
                        // logo, follow flag, favors and name; other fields keep their defaults.
                        ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity = new ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity();
                        subforumEntity.setFid(subForumEntity.getFid());
                        subforumEntity.setLogo(subForumEntity.getLogo());
                        subforumEntity.setIsfavor(subForumEntity.getIsfavor());
                        subforumEntity.setFavors(subForumEntity.getFavors());
                        subforumEntity.setName(subForumEntity.getName());
                        forums.get(selectedParentIndex).getSubforum().add(subforumEntity);
                    }
                    MyApplication.addAllForumData(forums);
                    // The child list is rebuilt from the parent's full subforum list with the skip
                    // filter applied again, rather than appending only the new page.
                    childForumAdapter.clear();
                    List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforumEntities = filterSkippedSubforums(forums.get(selectedParentIndex).getSubforum());
                    childForumAdapter.addData(subforumEntities);
                } else {
                    // An empty page sets showextra to 0 on the parent, in the application copy and
                    // in the adapter, so the change lasts beyond this screen.
                    forums.get(selectedParentIndex).setShowextra(0);
                    MyApplication.addAllForumData(forums);
                    childForumAdapter.setShowExtra(0);
                }
            }
        });
    }

    public final void getData() {
        // Loads every parent forum with the arguments 0 and 2. Failures and unexpected return
        // codes show the failed view, and tapping it calls getData again.
        mLoadingView.showLoading(false);
        RetrofitUtils.getInstance().create(ForumApi.class).getForums(0, 2).enqueue(new QfCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int errorCode) {
                // The loading view is dismissed here as well as in onAfter before the failed state
                // is shown.
                mLoadingView.dismissLoadingView();
                mLoadingView.showFailed(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> data, int which) {
                // Shows the server's ret code in the failed view for a response that is neither a
                // success nor a transport failure.
                mLoadingView.showFailed(data.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> data) {
                forums.clear();
                forums.addAll(data.getData().getForums());
                // Assumes the response holds at least one forum, because index 0 is marked as
                // selected straight away.
                forums.get(0).setIsSelected(true);
                parentForumAdapter.clear();
                parentForumAdapter.addData(forums);
                MyApplication.addAllForumData(forums);
                Message message = new Message();
                message.what = EVENT_CLICK_PARENT_FORUM;
                message.arg1 = 0;
                // Queued like the cached path in init, so the selection of parent 0 and its
                // children go through the same handler code.
                handler.sendMessage(message);
            }
        });
    }

    public void getForumInfoAndJump(final Context context, final String fid, final String fname) {
        // A loading dialog covers the request and is closed in onAfter.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.init();
        dialog.show();
        ForumApi forumApi = RetrofitUtils.getInstance().create(ForumApi.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("fid", fid);
        // Fetches the publish settings for fid with the two other arguments set to 0. parseInt
        // throws before any request is sent if fid is not numeric.
        RetrofitUtils.getInstance().createRx(ForumApi.class).getPublishInitFull(Integer.parseInt(fid), 0,0)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxResultTransformer.handleResult())
                .subscribe(new com.cyrofen.base.retrofit.rx.BaseObserver<PublishInitConfig>() {
                    // A failure or other return code leaves the picker open and shows no message.
                    @Override
                    public void onFail(Throwable e, int errorCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity dataBaseEntity, int which) {

                    }

                    @Override
                    public void onSuccess(PublishInitConfig publishInitConfigEntity) {
                        publishDialog.dismiss();
                        // Builds the publish data from the returned forum type, sort info and
                        // forum name; this data is attached to whichever screen opens next.
                        ForumInitEntity.DataEntity data = new ForumInitEntity.DataEntity();

                        SortInfoEntity sortInfo = publishInitConfigEntity.forum_sort;
                        data.setType(publishInitConfigEntity.forum_type);
                        data.setSort(sortInfo);
                        data.setName(publishInitConfigEntity.forum_name);
                        // Sort info with exactly one type either hands the choice to an open
                        // ForumPublishActivity or opens a new one with type_position 0. Sort info
                        // with zero or several types opens SelectTypeActivity with is_sort 1. A
                        // missing sort or a null type list opens ForumPublishActivity, attaching
                        // the data only when a forum type exists.
                        if (data.getSort() != null) {
                            List<SortTypeEntity> types = data.getSort().getTypes();
                            if (types != null) {
                                if (types.size() == 1) {
                                    if (ActivityUtils.findActivity(ForumPublishActivity.class) != null) {
                                        // Sends the choice to the existing publish screen with
                                        // threadTypes fixed at 1 and typePosition 0, so no new
                                        // screen is started.
                                        ForumSelectEvent event = new ForumSelectEvent();
                                        event.setFid(Integer.parseInt(fid));
                                        event.setFname(fname);
                                        event.setThreadTypes(1);
                                        event.setThemeType(data.getType());
                                        event.setPublishData(data);
                                        event.setTypePosition(0);
                                        MyApplication.getBus().post(event);
                                        publishDialog.dismiss();
                                        finish();
                                    } else {
                                        // Either check returning early skips the finish call at
                                        // the end, so the picker stays open.
                                        if (!Utils.checkBind(mContext, 1)) {
                                            return;
                                        }
                                        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) {
                                            return;
                                        }
                                        Intent intent = new Intent(context, ForumPublishActivity.class);
                                        intent.putExtra("fid", fid);
                                        intent.putExtra("fname", fname);
                                        intent.putExtra("type_position", 0);
                                        intent.putExtra("PUBLISH_DATA", data);
                                        intent.putExtra("isGoToMain", false);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    // This path runs no bind or face-auth check before opening the
                                    // type chooser.
                                    Intent intent = new Intent(context, SelectTypeActivity.class);
                                    intent.putExtra("fid", fid);
                                    intent.putExtra("fname", fname);
                                    intent.putExtra("is_sort", 1);
                                    intent.putExtra("PUBLISH_DATA", data);
                                    context.startActivity(intent);
                                }
                            } else {
                                if (!Utils.checkBind(mContext, 1)) {
                                    return;
                                }
                                if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) {
                                    return;
                                }
                                Intent intent = new Intent(context, ForumPublishActivity.class);
                                intent.putExtra("fid", fid);
                                intent.putExtra("fname", fname);
                                if (data.getType() != null) {
                                    intent.putExtra("PUBLISH_DATA", data);
                                }
                                context.startActivity(intent);
                            }
                        } else {
                            if (!Utils.checkBind(mContext, 1)) {
                                return;
                            }
                            if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) {
                                return;
                            }
                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("fid", fid);
                            intent.putExtra("fname", fname);
                            if (data.getType() != null) {
                                intent.putExtra("PUBLISH_DATA", data);
                            }
                            context.startActivity(intent);

                        }
                        // Closes the picker after the next screen has started; the early returns
                        // above are the only paths that skip it.
                        finish();

                    }

                    @Override
                    public void onAfter() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The base theme hook is overridden with an empty body, so this activity applies no theme
     * settings of its own here.
     */
    @Override
    public void setAppTheme() {
    }


}
