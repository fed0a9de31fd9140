/*
 * Builds and edits a forum post, then keeps it as a local draft when the user backs out with text
 * entered. Three static entry points pack a ForumPublishPageParmer with an entry code: 4 starts a
 * new post in a forum, 3 loads page data from the server by id, and 2 resumes a saved draft. init
 * turns that code into a PublishForumPageData and fetches the forum's publish config, storing it
 * in the ForumPublishDataManager singleton. updataUi then builds the list, header and toolbar
 * state from both. Each toolbar picker writes its result back into the same page data and calls
 * updataUi again; ForumSelectEvent from the event bus switches the target forum the same way.
 */
package com.pelmevex.app204634.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app204634.activity.My.SelectContactsActivity;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.pelmevex.app204634.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app204634.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app204634.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app204634.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app204634.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app204634.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app204634.newforum.widget.ExpressionView;
import com.cyrofen.base.uploadtoken.Position;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.pelmevex.app204634.newforum.entity.PublishInitConfig;
import com.pelmevex.app204634.newforum.entity.ShowRangeBean;
import com.pelmevex.app204634.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.retrofit.rx.HttpObserver;
import com.cyrofen.base.retrofit.rx.RxSchedulers;
import com.cyrofen.base.retrofit.rx.RxTransformers;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.SongEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import app.api.ForumApi;
import com.pelmevex.app204634.common.AppConfig;
import app.setting.AppSettings;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.miterix.utilslibrary.KeyboardUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import com.miterix.retrofitutils.RetrofitUtils;

import com.cyrofen.base.wedgit.listener.DataCallback;

import com.pelmevex.app204634.event.ForumSelectEvent;

import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class NewForumPublishActivity extends BaseActivity {

    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    private RelativeLayout topTip;
    /**
     * Header row of the post list, inflated once in initHeardView; it holds the title field, the
     * tag list, the divider and the paid-range tip.
     */
    private View heardView;
    private TextView zhifu_tip_message;
    private ForumPublishAdapter adapter;
    /**
     * Whether the emoji panel is open; flipped on each tap of iv_emoje.
     */
    private boolean isShowExpression = false;
    /**
     * Holds the very list object publishForumPageData.items_data. The adapter and the drag
     * callback are built on this instance, so edits made in the list land in the page data that
     * preview and drafts read.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Every picker callback writes into this object, and insertIntoMyDraft stores it whole as
     * JSON, so any field added here travels into drafts.
     */
    private PublishForumPageData publishForumPageData;//发帖页数据模型
    private ForumPublishPageParmer pageParmer;
    private EditText et_title;
    /**
     * Created again on every updataUi call in which the forum has classification types.
     */
    TypesBeanAdapter typesBeanAdapter;
    private RecyclerView typeRecycleView;

    /**
     * Kept as a field so finishForumPublishActivity can dismiss it before finishing.
     */
    private Custom2btnDialog dialog;

    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;

    /**
     * Stays -1 for posts not opened from a draft; the draft entry replaces it with the draft's id,
     * which insertIntoMyDraft passes on to the database call.
     */
    Long draftId = -1L;
    private boolean isWebviewPublishForum = false;
    //判断是否是通过点击发帖按钮结束此activity
    private boolean finishActiityByPublishBtn = false;
    //判断是否要回到主页
    private boolean isGoToMain = false;
    /**
     * Divider in the header, shown only when the forum has classification types.
     */
    private View line;

    /**
     * Does nothing while FaceAuthLimitUtil reports a limit. Otherwise it starts a new post in
     * forum fid with entry code 4; the "pageParmer" extra key must match the one init reads.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.instance.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer=new ForumPublishPageParmer();
        pageParmer.fid=fid;
        pageParmer.forumPublishEnterFrom=4;
        intent.putExtra("pageParmer",pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry code 3: the id goes into forumId, and init uses it to fetch existing page data from
     * the server before loading the config. The face-auth check can stop the launch, as for the
     * other entries.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.instance.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer=new ForumPublishPageParmer();
        pageParmer.forumId=tid;
        pageParmer.forumPublishEnterFrom=3;
        intent.putExtra("pageParmer",pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry code 2: the whole draft entity travels in the intent, and init rebuilds the page from
     * its stored publish JSON.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity draftEntity) {
        if(FaceAuthLimitUtil.instance.isLimited(0)){
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer=new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom=2;
        pageParmer.myDraftEntity=draftEntity;
        intent.putExtra("pageParmer",pageParmer);
        context.startActivity(intent);
    }

    /**
     * Inflated with a null parent because the adapter attaches it as a header. It must run only
     * after publishForumPageData is set, because the title watcher writes into it; updataUi calls
     * it once, after a load has succeeded.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into the page data at once, so drafts and preview always see
                // the current title. The setText call in updataUi also passes through here with
                // the same value.
                publishForumPageData.title = s.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        return heardView;
    }

    /**
     * ButterKnife must bind before initView, which uses expression_view. The bus registration lets
     * onEvent receive forum changes and is undone in onDestroy. The loading view stays up until
     * updataUi or an error replaces it; an entry code other than 2, 3 or 4 leaves it loading.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        pageParmer= (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.setLoading(true);
        // Two requests are chained: the page data fetched by forumId is stored first, and its
        // target_fid then selects which forum config to load. A failure in either step ends in
        // onFail or onOtherRet.
        if (3==pageParmer.forumPublishEnterFrom) {
            RetrofitUtils.getInstance().create(ForumApi.class).
                    getPublishInfoRx(0,pageParmer.forumId).compose(RxTransformers.mainThread())
                    .flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData mPublishForumPageData) throws Exception {
                            publishForumPageData=mPublishForumPageData;
                            LogUtils.debug("currentthread"+Thread.currentThread());
                        return RetrofitUtils.getInstance().create(ForumApi.class).getPublishInitFull(mPublishForumPageData.target_fid,0,1).compose(RxTransformers.mainThread());
                        }
                    }).compose(RxSchedulers.io()).subscribe(new HttpObserver<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int responseCode) {
                    mLoadingView.showError(responseCode);
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    // The config goes into the singleton before updataUi runs, because updataUi
                    // reads the allowed show ranges from it.
                    ForumPublishDataManager.getInstance().publishInitConfig=publishInitConfig;
                    // Taken from the freshly loaded page data so the adapter created in updataUi
                    // is bound to the right list.
                    forumItemEntities=publishForumPageData.items_data;
                    publishForumPageData.forum_name=publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity=publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onOtherRet(BaseEntity entity, int responseCode) {
                    mLoadingView.showError(responseCode);
                }
            });
        } else if (4==pageParmer.forumPublishEnterFrom){
            // A new post starts with one type-7 body block. Its attaches list is empty rather than
            // null, because insertIntoMyDraft calls attaches.size() on the first type-7 item.
            publishForumPageData=new PublishForumPageData();
            forumItemEntities=publishForumPageData.items_data;
            publishForumPageData.target_type=0;
            publishForumPageData.target_fid=pageParmer.fid;
            ForumItemEntity forumItemEntity=new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches=new ArrayList<>();
            forumItemEntities.add(forumItemEntity);
            RetrofitUtils.getInstance().create(ForumApi.class).getPublishInitFull(publishForumPageData.target_fid,0,1)
                    .compose(RxSchedulers.io())
                    .compose(RxTransformers.mainThread())
                    .subscribe(new HttpObserver<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int responseCode) {
                            mLoadingView.showError(responseCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig=publishInitConfig;
                            forumItemEntities=publishForumPageData.items_data;
                            publishForumPageData.forum_name=publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity=publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int responseCode) {
                            mLoadingView.showError(responseCode);
                        }
                    });

        } else if (2==pageParmer.forumPublishEnterFrom){
            // The draft JSON is the string insertIntoMyDraft wrote with JSON.toJSONString, so both
            // sides must agree on PublishForumPageData's fields. The draft id is kept so a second
            // save passes the same id.
            publishForumPageData= JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();
            RetrofitUtils.getInstance().create(ForumApi.class).getPublishInitFull(publishForumPageData.target_fid,0,1)
                    .compose(RxSchedulers.io())
                    .compose(RxTransformers.mainThread())
                    .subscribe(new HttpObserver<PublishInitConfig>() {
                        // Failures here show an error with the response code, as in entries 3
                        // and 4.
                        @Override
                        public void onFail(Throwable e, int responseCode) {
                            mLoadingView.showError(responseCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig=publishInitConfig;
                            forumItemEntities=publishForumPageData.items_data;
                            publishForumPageData.forum_name=publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity=publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int responseCode) {
                            mLoadingView.showError(responseCode);
                        }
                    });

        }
    }

    /**
     * Treats the post as having content only when some type-7 item has non-empty content;
     * attachments alone count as empty. With content, a dialog offers to save a draft; otherwise
     * the screen just closes. Any exception falls back to a plain finish(). For example, pressing
     * back while still loading leaves publishForumPageData null, so reading items_data throws and
     * the catch closes the screen.
     */
    private void checkInputPublishContent() {
        try {
            boolean isContent = false;
            for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
                if (forumItemEntity.getItemType() == 7) {
                    if (!StringUtils.isEmpty(forumItemEntity.content)) {
                        isContent = true;
                    }
                    if (forumItemEntity.getItemType() != 7) {
                        isContent = true;
                    }
                }
            }
            if (isContent) {
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft),
                        mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a post opened from a draft, the old row is deleted before the new
                        // one is inserted by insertIntoMyDraft.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DBService.deleteMyDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();

                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining the save also deletes the draft the page was opened from, so
                        // cancel discards it rather than keeping the old copy.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DBService.deleteMyDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * The dialog is dismissed before finish() so its window does not outlive the activity.
     */
    private void finishForumPublishActivity() {
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        // Only when isGoToMain is set and this is the last open activity is the main tab screen
        // started. NEW_TASK is added because the task is about to lose its only activity.
        if(isGoToMain&&ActivityUtils.getActivityCount()==1){
            //仅剩此页面时回到主页
            Intent intent=new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    /**
     * Does not call super; closing always goes through the draft check, which calls finish()
     * itself.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }


    /**
     * The forum title stays hidden until updataUi has data to show.
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon data) {
                LogUtils.debug("" + data.getEmojiStr());
                // Emoji go through the adapter, which inserts them into the post body.
                adapter.addEmojicon(data);
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the soft keyboard opened, so the emoji panel is hidden
                // to keep the two from stacking.
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Runs after every load and after every picker result, so it must stay repeatable. Only the
     * first call creates the adapter, the header, the drag helper and the layout manager; later
     * calls just notify the existing adapter that its list changed.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.showContent();
        if (adapter==null){
            adapter = new ForumPublishAdapter(forumItemEntities,recyclerView);
            adapter.addHeaderView(initHeardView());
            // The drag callback gets the same list instance as the adapter so reordering moves
            // items in the page data.
            PostItemTouchCallback callback = new PostItemTouchCallback(adapter,forumItemEntities);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        // Show range "3" turns on the tip line in the header. The loop looks through the config's
        // ranges for type "3" with a non-empty need_cash.
        if(publishForumPageData.show_range.equals("3")){
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean showRangeBean:ForumPublishDataManager.getInstance().publishInitConfig.show_range){
                if (showRangeBean.type.equals("3")){
                    if (!StringUtils.isEmpty(showRangeBean.need_cash)){
                        ConfigHelper.getAnonymous(mContext);
                    }
                }
            }

        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        // An empty address shows the "显示位置" placeholder, the same literal the address picker
        // callback tests to mean no location.
        if(StringUtils.isEmpty(publishForumPageData.address)){
            tv_choose_address.setText("显示位置");
        }else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        // A show_type of -1 means no cover was chosen, so the normal icon is shown. The cover
        // picker sets any other value, which shows the selected icon. The summary and music icons
        // follow the same normal/selected pattern based on empty text.
        if (publishForumPageData.show_type==-1){
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        }else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.summary)){
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        }else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.music.url)){
            ivYingyue.setImageResource(R.mipmap.music_normal);
        }else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        et_title.setText(publishForumPageData.title);
        // The tag matching target_sid is marked selected before the adapter is built, so a
        // reopened draft shows its earlier choice. Tapping a tag writes its id back to target_sid.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean bean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == bean.getTypeid()) {
                    bean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    publishForumPageData.target_sid = data;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);
        } else {
            line.setVisibility(View.GONE);
        }
        // A setting value of 1 uses the hint for a required title; any other value uses the
        // optional-title hint.
        if (AppSettings.getInstance().getTitleMust() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    /**
     * Each picker is given a callback that updates publishForumPageData and then refreshes through
     * updataUi. Cancel goes through onBackPressed so it gets the same draft prompt.
     */
    @OnClick({R.id.tv_choose_watch_limit,R.id.tv_cancel,R.id.tv_choose_address, R.id.tv_forum_preview, R.id.iv_delete_address, R.id.iv_at, R.id.iv_huati, R.id.iv_emoje, R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_yingyue, R.id.iv_dashang, R.id.publish_forum_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.publish_forum_title:
                // has_classify 0 asks the selector not to require a classification. Switching
                // forum is applied in onEvent, which handles ForumSelectEvent.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                //控制分区选择时是否需要选择分类
                intent.putExtra("has_classify",0);
                startActivity(intent);
                break;
            case R.id.iv_emoje:
                // The assignment flips the flag and tests its new value. From false it becomes
                // true, the panel opens and the keyboard is hidden; the next tap closes the panel.
                if (isShowExpression = !isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_yingyue:
                // True when music is already attached, so the picker is opened in a mode that can
                // remove it. The callback copies only the file URL back into the page data's music
                // entry.
                boolean isNeedDelete=!StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, isNeedDelete, publishForumPageData.music, Position
                        .FORUM, new Function1<SongEntity, Unit>() {
                    @Override
                    public Unit invoke(SongEntity songEntity) {
                        publishForumPageData.music.url= songEntity.getFileUrl();
                        updataUi();
                        return null;
                    }
                });
                break;
            case R.id.iv_fengmian:
                // Builds one flat list of attachments from all items, skipping items whose
                // attaches is null or empty. For example, items holding 2, 0 and 1 attachments
                // give a list of 3 cover candidates.
                List<CommonAttachEntity> items=new ArrayList<>();
                for (ForumItemEntity forumItemEntity:forumItemEntities){
                    if(forumItemEntity.attaches==null||forumItemEntity.attaches.size()==0){
                        continue;
                    }
                    items.addAll(forumItemEntity.attaches);
                }
                SetCoverActivity.navToActivity(mContext, items, publishForumPageData.title, new Function2<List<CommonAttachEntity>, Integer, Unit>() {
                    @Override
                    public Unit invoke(List<CommonAttachEntity> commonAttachEntities, Integer integer) {
                        // The returned attachments and show_type replace the post's cover choice.
                        // Any show_type other than -1 lights the cover icon on refresh.
                        publishForumPageData.attaches=commonAttachEntities;
                        publishForumPageData.show_type=integer;
                        updataUi();
                        return null;
                    }
                });
                break;
            case R.id.iv_zaiyao:
                // The boolean tells the summary screen whether a summary already exists; the
                // returned text replaces it.
                SummaryActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.summary), publishForumPageData.summary, new DataCallback<String>() {
                    @Override
                    public void getData(String s) {
                        publishForumPageData.summary=s;
                        updataUi();
                    }
                });
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity data) {
                        adapter.addTopic(data);
                    }
                });

                break;
            case R.id.iv_at:
                hideKeyboard();
                // The shared static selection caches are cleared so the contact picker starts with
                // nothing selected.
                AppSettings.cachedIds.clear();
                AppSettings.cachedItems.clear();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> data) {
                        // A null result is ignored. Otherwise each contact is inserted as a
                        // mention through the adapter, provided the adapter exists.
                        if (data == null) {
                            return;
                        }
                        for (ContactsDetailEntity contactsDetailEntity : data) {
                            if(adapter!=null){
                                adapter.addAtPerson(contactsDetailEntity);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_choose_watch_limit:
                    // The current range is passed in so the picker can show it. The label is set
                    // here and set again by the following updataUi, which also refreshes the
                    // paid-range tip.
                    ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            publishForumPageData.show_range=s;
                            tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                            updataUi();
                            return null;
                        }
                    });
                    break;
            case R.id.tv_choose_address:
                LbsMapRouter.pickLocation(this, publishForumPageData.latitude, publishForumPageData.longitude, AppConfig.PermissionDescriptions.LocationPermissionText.label7, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        // Coordinates are saved even when the picker returns the placeholder name;
                        // only address and the delete icon depend on that name.
                        publishForumPageData.latitude = data.latitude;
                        publishForumPageData.longitude = data.lontitude;
                        tv_choose_address.setText(data.poi_name);
                        if ("显示位置".equals(data.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        }else {
                            publishForumPageData.address = data.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtils.info("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });

                break;
            case R.id.iv_delete_address:
                // All three location fields are reset to empty strings, which updataUi renders as
                // the placeholder label.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_forum_preview:
                // Mode 2 is passed to both the check and the tip so the message explains the same
                // rule that failed.
                if (publishForumPageData.judgeIsPublishEnable(2)){
                    ForumPreviewActivity.navToActivity(mContext,publishForumPageData);
                }else{
                   showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to this window can supply the token; the list is used because it is
        // always bound.
        manager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void onDestroy() {
        // Matches the registration in init so the bus stops delivering events to a destroyed
        // screen.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Applies a forum chosen elsewhere. The target id, name and types are replaced, and show_range
     * is reset to "0" because ranges come from the new forum's config. The config is then fetched
     * again; on success it replaces the singleton copy and the screen refreshes. Failures here
     * change nothing on screen, and an exception, such as page data not loaded yet, is only
     * printed.
     */
    public void onEvent(ForumSelectEvent forumSelectEvent) {
        try {
            publishForumPageData.target_fid = forumSelectEvent.getFid();
            publishForumPageData.forum_name = forumSelectEvent.getForumName();
            publishForumPageData.themeTypeEntity=forumSelectEvent.getThemeTypeEntity();
            publishForumPageData.show_range= "0";
            RetrofitUtils.getInstance().create(ForumApi.class).getPublishInitFull(publishForumPageData.target_fid,0,1)
                    .compose(RxSchedulers.io())
                    .compose(RxTransformers.mainThread())
                    .subscribe(new HttpObserver<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int responseCode) {
                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig=publishInitConfig;
                            forumItemEntities=publishForumPageData.items_data;
                            // The config's forum_type overwrites the types taken from the event,
                            // so the server copy wins once it arrives.
                            publishForumPageData.themeTypeEntity=publishInitConfig.forum_type;
                            publishForumPageData.forum_name=publishInitConfig.forum_name;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity entity, int responseCode) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The draft list shows a preview taken from the first type-7 item: its text without HTML and
     * the type and URL of its first attachment, if it has one. The loop stops at that item. The
     * full page data is stored as JSON next to the preview, and the draft entry rebuilds the page
     * from it.
     */
    private void insertIntoMyDraft(){
        String textContent="";
        String mediaUrl="";
        int mediaType=0;
        for (ForumItemEntity forumItemEntity:publishForumPageData.items_data){
            if(forumItemEntity.getItemType()==7){
                textContent=forumItemEntity.contentWithOutHtml;
                if(forumItemEntity.attaches.size()>0){
                    mediaType=forumItemEntity.attaches.get(0).getType();
                    mediaUrl=forumItemEntity.attaches.get(0).getUrl();
                }
                break;
            }
        }
        long resultId=DBService.insertPublicForumToMyDraft(draftId,
                publishForumPageData.target_id,
                String.valueOf(UserDataUtils.getInstance().getUid()),
                publishForumPageData.title,
                textContent,
                0,
                ""+ publishForumPageData.target_fid,
                publishForumPageData.forum_name,
                mediaType,
                mediaUrl,
                JSON.toJSONString(publishForumPageData),
                2
                );
        // The id returned by the insert is only logged; draftId is not updated from it.
        LogUtils.debug("插入返回的resultId"+resultId);
    }


}
