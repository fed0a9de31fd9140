/*
 * Shows the user's groups so a chat share can be sent to one group, or several groups can be
 * picked and returned to the caller. The group list comes from the MyApplication cache when it is
 * non-empty, otherwise from ChatService.getMyAllGroups, whose successful result refills that
 * cache. The adapter receives updateHandler and the selectedChats list, and this class reads the
 * same list to build the title count and the result. Handler message 1 refreshes the right-hand
 * title, and message 100 shares one chat at once. The activity registers on the app bus in init,
 * unregisters in onDestroy, and closes when a ShareChatEvent arrives.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.ShareGroupAdapter;
import com.pelmevex.app204634.entity.chat.MyGroupEntity;
import com.pelmevex.app204634.entity.my.ChatRecentlysEntity;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app204634.event.chat.ShareChatEvent;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.util.ApiUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;

import network.api.ChatService;
import com.miterix.retrofitutils.RetrofitUtils;
import retrofit2.Call;

public class ShareGroupActivity extends BaseActivity {

    private static final String TAG = "GroupsActivity";

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ShareGroupAdapter adapter;

    private TextView rightTitle;
    private ShareEntity shareEntity;

    //多选
    private boolean multiChoose;
    /**
     * Pre-selected items read from the "entity" extra and handed to the adapter; it stays null if
     * the extra is absent.
     */
    private ArrayList<String> selectedEntities;
    /**
     * Read from the "chooseNum" extra, 0 when absent, and passed to the adapter unchanged.
     */
    private int chooseNum;
    /**
     * Created with the object, so it is non-null before initView passes it to the adapter; the
     * adapter and this activity share this one list.
     */
    private List<ChatRecentlyEntity> selectedChats = new ArrayList<>();

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_share_group);
        setSlideBack();
        // Paired with the unregister in onDestroy; while registered, a ShareChatEvent on the bus
        // finishes this activity.
        MyApplication.getBus().register(this);
        // Must run before initView, which uses rightTitle, toolbar and recyclerView.
        bindViews();
        initView();

        // A null or empty cache counts as "not loaded yet", so the loading view is shown and
        // getData fetches the list.
        if (MyApplication.getGroupEntityList() != null && MyApplication.getGroupEntityList().size() > 0) {
            //获取过我的群列表
            updateGroupList(MyApplication.getGroupEntityList());
        } else {
            if (mLoadingView != null) {
                mLoadingView.showLoading();
            }
            getData();
        }
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "选择群组");
        if (getIntent() != null) {
            // If there is no intent, multiChoose keeps its false default and the screen runs in
            // single-choice mode.
            multiChoose = getIntent().getBooleanExtra("isMultiChoose", false);
            selectedEntities = getIntent().getStringArrayListExtra("entity");
            chooseNum = getIntent().getIntExtra("chooseNum", 0);
            shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        }
        // In single-choice mode the title button stays hidden; updateGroupList makes it visible
        // only in multi-choice mode.
        if (!multiChoose) {
            rightTitle.setVisibility(View.GONE);
        }
        // updateHandler is a field set when the object is built, so it is already non-null here.
        adapter = new ShareGroupAdapter(this, multiChoose, updateHandler, selectedChats, selectedEntities, chooseNum);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, tapping the title does nothing.
                if (selectedChats.size() > 0) {
                    // Returns the selection on the intent that started this activity, wrapped in a
                    // ChatRecentlysEntity under the "entity" key.
                    setResult(RESULT_OK, getIntent().putExtra("entity", new ChatRecentlysEntity(selectedChats)));
                    finish();
                }


            }
        });
    }


    /**
     * 跟进多选更新右侧title按钮
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The count comes from selectedChats, for example 3 selected chats gives "完成(3)"
                // in color_15bfff, and 0 gives plain "完成" in color_b2ebff.
                case 1://修改右侧选中个数
                    if (selectedChats.size() > 0) {
                        rightTitle.setText("完成(" + selectedChats.size() + ")");
                        rightTitle.setTextColor(getResources().getColor(R.color.color_15bfff));
                    } else {
                        rightTitle.setText("完成");
                        rightTitle.setTextColor(getResources().getColor(R.color.color_b2ebff));
                    }
                    break;
                // msg.obj must be a ChatRecentlyEntity, or the cast throws.
                case 100:
                    shareSingleChat((ChatRecentlyEntity) msg.obj);
                    break;
            }
        }
    };

    private void shareSingleChat(ChatRecentlyEntity item) {
        // A null item is ignored; otherwise it is wrapped in a one-element list because
        // requestShareChat takes a list.
        if (item != null) {
            List<ChatRecentlyEntity> singleChat = new ArrayList<>();
            singleChat.add(item);
            ApiUtils.requestShareChat(this, getSupportFragmentManager(), singleChat, shareEntity, false);
        }
    }

    private void updateGroupList(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        if (multiChoose) {
            rightTitle.setVisibility(View.VISIBLE);
        }
        adapter.setData(list);
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rightTitle = (TextView) findViewById(R.id.tv_right_title);
    }


    public void back(View view) {
        finish();
    }

    /**
     * Requests every group of the user; both onFail and onOtherRet show the failed view with a
     * retry click that calls getData again.
     */
    public void getData() {
        RetrofitUtils.getInstance().create(ChatService.class)
                .getMyAllGroups()
                .enqueue(new QfCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable error, int code) {
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> data, int ret) {
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(ret);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> myGroupListBaseEntity) {
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                            }
                            // An empty or null list shows the empty message and leaves the
                            // MyApplication cache unset, so the next opening fetches again.
                            if (myGroupListBaseEntity.getData().getList() == null || myGroupListBaseEntity.getData().getList().size() <= 0) {
                                if (mLoadingView != null) {
                                    mLoadingView.showEmpty("您尚未加入任何群");
                                }
                            } else {
                                // Caching here lets later openings of this screen skip the
                                // request.
                                MyApplication.setGroupEntityList(myGroupListBaseEntity.getData().getList());
                                updateGroupList(myGroupListBaseEntity.getData().getList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onEvent(ShareChatEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // finish without setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
