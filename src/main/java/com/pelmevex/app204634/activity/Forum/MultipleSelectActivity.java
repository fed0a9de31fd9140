/*
 * Shows a checkable list of options passed in the intent and reports the checked ones back over
 * the application event bus. In init, entries whose content matches a string in the "SELECTED"
 * extra are flagged, and the same entity objects go into items and the adapter. postResult and
 * onEvent then read the selection flags straight from those entities. The activity registers on
 * the bus in init and unregisters in onDestroy, so "mu_select" events only reach it while it
 * exists. Tapping the publish text posts a "mu_commite" SelectEvent and closes the screen.
 */
package com.pelmevex.app204634.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.adapter.MultipleSelectAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.forum.MultiLevelEntity;
import com.pelmevex.app204634.entity.forum.SortTypeEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app204634.event.SelectEvent;

public class MultipleSelectActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tv_forum_publish)
    TextView tv_forum_publish;

    /**
     * Built over the same items list this activity keeps, so the flags it shows are the ones
     * postResult later collects.
     */
    public MultipleSelectAdapter adapter;

    /**
     * Holds the very entities from sortData's select list, not copies, so flags set during init
     * stay on sortData too.
     */
    public List<MultiLevelEntity> items;
    public int kindId = -1;
    public SortTypeEntity.DataBean sortData;
    public int maxChoice;

    /**
     * Previously chosen values, matched against each entity's content text rather than its option
     * id.
     */
    public ArrayList<String> selectedIds;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_multiple_select);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        MyApplication.getBus().register(this);
        // Dims the publish text to alpha 120 of 255 until a selection exists; later branches
        // restore the main colour.
        tv_forum_publish.setTextColor(tv_forum_publish.getTextColors().withAlpha(120));
        items = new ArrayList<>();
        Intent intent = getIntent();
        sortData = (SortTypeEntity.DataBean) intent.getSerializableExtra("MU_SELECT");
        selectedIds = intent.getStringArrayListExtra("SELECTED");
        maxChoice = intent.getIntExtra("MAX_CHOICE", 0);
        if (sortData != null) {
            List<MultiLevelEntity> select = sortData.getSelect();
            if (select != null && select.size() > 0) {
                // Pre-selection runs only when both lists are non-empty, and then the publish text
                // is enabled at once. Each id is compared with every entry, so with SELECTED ["A"]
                // and two entries whose content is "A", both are flagged.
                if (selectedIds != null && selectedIds.size() > 0) {
                    tv_forum_publish.setEnabled(true);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    for (int i = 0; i < selectedIds.size(); i++) {
                        String selectedId = selectedIds.get(i);
                        for (int j = 0; j < select.size(); j++) {
                            MultiLevelEntity multiLevelEntity = select.get(j);
                            if (selectedId.equals(multiLevelEntity.getContent())) {
                                multiLevelEntity.setSelect(true);
                            }
                        }
                    }
                }
                // Only a non-empty select list reaches items; otherwise the adapter starts with an
                // empty list.
                items.addAll(select);
            }
        }
        // Without a "MU_SELECT" extra kindId stays -1.
        if (sortData != null) {
            kindId = sortData.getKindid();
        }
        // maxChoice is 0 when the "MAX_CHOICE" extra is absent, since that is the default passed
        // to getIntExtra.
        adapter = new MultipleSelectAdapter(this, items, maxChoice);

        LinearLayoutManager layoutManger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(layoutManger);
        rv_content.setAdapter(adapter);
    }


    @Override
    public void setAppTheme() {

    }

    @OnClick({R.id.rl_finish, R.id.tv_forum_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                //返回按钮
                finish();
                break;
            case R.id.tv_forum_publish:
                postResult();
                break;
        }
    }

    /**
     * 回调结果
     */
    public final void postResult() {
        // Two parallel lists in list order: index k of result and of optionIds refer to the same
        // checked entity.
        List<String> result = new ArrayList<>();
        List<String> optionIds = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MultiLevelEntity entity = items.get(i);
            if (entity.isSelect()) {
                result.add(entity.getContent());
                optionIds.add(entity.getOptionid());
            }
        }
        SelectEvent select = new SelectEvent();
        select.setEventType("mu_commite");
        select.setContents(result);
        select.setOptionIds(optionIds);
        select.setKindId(kindId);
        select.setDataBean(sortData);
        // The event is posted before finish, so subscribers receive it while this screen is still
        // closing.
        MyApplication.getBus().post(select);
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 有chekbox选中了
     */
    public void onEvent(SelectEvent selectEvent) {
        // Returns at the first checked item with the publish text enabled. Each unchecked item
        // instead resets the state, so with nothing checked the result depends only on whether
        // selectedIds is non-empty. An empty items list leaves the text as it was.
        if ("mu_select".equals(selectEvent.getEventType())) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelect()) {
                    tv_forum_publish.setEnabled(true);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    return;
                } else if (selectedIds != null && selectedIds.size() > 0) {
                    tv_forum_publish.setEnabled(true);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                } else {
                    tv_forum_publish.setEnabled(false);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    // Applies the main colour first and then dims it to alpha 120, so the disabled
                    // look keeps the theme hue.
                    tv_forum_publish.setTextColor(tv_forum_publish.getTextColors().withAlpha(120));
                }
            }

        }

    }
}
