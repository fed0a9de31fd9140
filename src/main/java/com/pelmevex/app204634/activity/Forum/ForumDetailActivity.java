/*
 * Shows one forum's detail screen. It reads a forum id and title from the launching intent and
 * closes at once if the id is empty; otherwise it binds views, sets up a swipe-to-refresh list and
 * requests the detail for that id. Results flow from the request callback into the adapter, which
 * on page 1 is cleared and refilled with the forum, its moderators and its active users. The page
 * field is shared by the refresh listener, the retry handler and the failure-view retry clicks,
 * each of which sets or reuses it before calling loadForumThreads. initViews must run before any
 * load, because it creates the presenter and adapter that the load and its callback use.
 */
package com.pelmevex.app204634.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.adapter.ForumDetailActivityAdatpter;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.forum.ForumResultEntity;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.api.ForumFavorApi;
import com.pelmevex.app204634.entity.ResultCallback;
import com.miterix.utilslibrary.StringUtils;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailActivity extends BaseActivity{

    /**
     * Created in initViews and used by loadForumThreads, so it stays null until initViews has run.
     */
    private ForumFavorApi<ForumResultEntity> presenter;

    public static final String FID = "fid";
    public static final String TITLE = "title";
    /**
     * Message code that makes the handler reload whatever page the page field holds at that
     * moment.
     */
    public static final int TRYAGAIN = 1;
    private String fid = "";
    private String forumTitle = "";

    @BindView(R.id.rl_finish) RelativeLayout rl_finish;
    @BindView(R.id.forumdetail_imv_publish) ImageButton forumdetail_imv_publish;
    @BindView(R.id.forumdetail_recyclerView_tiezi) RecyclerView recyclerView;
    @BindView(R.id.forumdetail_swiperefreshlayout) SwipeRefreshLayout forumdetail_swiperefreshlayout;
    @BindView(R.id.forumdetail_tv_forum_name) TextView forumdetail_tv_forum_name;
    @BindView(R.id.forumdetail_toolbar) Toolbar forumdetail_toolbar;


    /**
     * Page to load; pull-to-refresh resets it to 1, and page 1 is the only value for which a
     * success fills the adapter.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    private ForumDetailActivityAdatpter adapter;
    private boolean loading=false;

    /**
     * Empty lists handed to the adapter when initViews builds it.
     */
    private List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers = new ArrayList<>();
    private List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters = new ArrayList<>();
    /**
     * Never assigned in this class, so the adapter is built with null and only gets the real forum
     * later through setForum.
     */
    private ForumResultEntity.ForumThreadEntity.ForumEntity forum;


    /**
     * Created on the thread that constructs the activity, so TRYAGAIN reloads run on that thread;
     * every other message code is ignored.
     */
    private android.os.Handler handler = new android.os.Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == TRYAGAIN){
                loadForumThreads(page);
            }
        }
    };
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forumdetail);
        try{
            // If the intent carries no extras, getExtras returns null and the exception is caught
            // below, leaving both values empty.
            fid = getIntent().getExtras().getString(FID,"");
            forumTitle = getIntent().getExtras().getString(TITLE,"");
        }catch (Exception e){
            e.printStackTrace();
            fid = "";
            forumTitle = "";
        }

        // An empty id, from a missing extra or an explicit empty string, ends the activity before
        // any view is bound or any request is sent.
        if(StringUtils.isEmpty(fid)){
            Toast.makeText(context,"fid不能为空",Toast.LENGTH_SHORT).show();
            finish();
            return ;
        }
        // Binding happens only after the id check, so the early-finish path never touches the
        // views.
        ButterKnife.bind(this);
        setSlidrCanBack();
        initViews();
        // The overlay covers the first load; onSuccess dismisses it, and a failure on page 1
        // replaces it with a retry view.
        loadingView.showLoading();
        loadForumThreads(page);
    }

    private void initViews(){
        //去掉toolbar默认的左右边距
        forumdetail_toolbar.setContentInsetsAbsolute(0,0);
        forumdetail_tv_forum_name.setText(forumTitle);

        presenter = new ForumFavorApi<>();
        forumdetail_swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        forumdetail_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, so a success clears and refills the
                // adapter, and onAfter then stops the spinner.
                page = 1;
                loadForumThreads(page);
            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // lastVisiblePosition + 1 equal to the item count means the last item was on
                // screen when scrolling stopped, e.g. position 9 of 10 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && !loading) {
                    //滑到底部时不加载下一页
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Records the last visible position on every scroll so that onScrollStateChanged
                // can compare it with the item count.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        forumdetail_imv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go to the type-selection screen with the forum id and title
                // under the keys fid and fname; everyone else is sent to the login screen.
                if (UserDataUtils.getInstance().isLogin()){
                    Intent intent = new Intent(context, SelectTypeActivity.class);
                    intent.putExtra("fid",""+fid);
                    intent.putExtra("fname",""+forumTitle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // Built last, after the layout manager is set, because loadForumThreads expects the
        // adapter to exist.
        adapter = new ForumDetailActivityAdatpter(this,activeUsers,masters,forum);
        recyclerView.setAdapter(adapter);
    }
    /**
     * The parameter shadows the field and is captured by the callback; only fid goes into the
     * request, so page decides only how the result is applied.
     */
    private void loadForumThreads(final int page){
        presenter.requestForumDetail(fid, new ResultCallback<ForumResultEntity>(){
            @Override
            public void onSuccess(@NonNull ForumResultEntity forumResultEntity) {
                super.onSuccess(forumResultEntity);
                try{
                    loadingView.dismissLoadingView();
                    // A ret of 0 counts as success; any other value updates the footer and, on
                    // page 1, shows the failure view with that code.
                    if(forumResultEntity.getRet() == 0){
                        if(page ==1){
                            // Clearing first keeps a refresh from appending the moderators and
                            // active users a second time.
                            adapter.clearData();
                            adapter.setForum(forumResultEntity.getData().getForum());
                            adapter.appendModerators(forumResultEntity.getData().getMaster());
                            adapter.appendActiveUsers(forumResultEntity.getData().getActiveuser());
                        }
                    }else{
                        adapter.refreshFooter(3);
                        if(page == 1){
                            loadingView.showFailed(forumResultEntity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingView.showLoading();
                                    // Reads the field, not the captured parameter, so the retry
                                    // loads whatever page is current when the view is clicked.
                                    loadForumThreads(ForumDetailActivity.this.page);
                                }
                            });
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try{
                    // The null check covers views already cleared by the binding's unbind; the
                    // spinner is stopped only while it is showing.
                    if(forumdetail_swiperefreshlayout != null && forumdetail_swiperefreshlayout.isRefreshing()){
                        forumdetail_swiperefreshlayout.setRefreshing(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                try{
                    // Errors on any page other than 1 leave the current list as it is; only page 1
                    // switches to the failure view with the error id.
                    if(page == 1){
                        loadingView.showFailed(id);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadingView.showLoading();
                                loadForumThreads(ForumDetailActivity.this.page);
                            }
                        });
                    }
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty override, so this activity applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {
    }
}
