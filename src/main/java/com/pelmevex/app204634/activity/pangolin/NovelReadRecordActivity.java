/*
 * Shows the user's novel read records in a three-column grid. init inflates the layout, binds the
 * views with ButterKnife and makes the toolbar the action bar with its title hidden. It then
 * attaches an empty NovelReadRecordAdapter and asks NovelManager for the records. The callback
 * switches to the UI thread and either fills the adapter or shows the loading view's empty state.
 * Tapping the finish view closes the activity.
 */
package com.pelmevex.app204634.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.NovelReadRecordAdapter;
import com.pelmevex.app204634.base.BaseActivity;

import com.cyrofen.base.wedgit.listener.NovelCallback;
import com.cyrofen.base.util.NovelManager;
import com.cyrofen.base.entity.NovelReadItem;

import java.util.List;

public class NovelReadRecordActivity extends BaseActivity {
    @BindView(R.id.tool_bar_novel_record)
    Toolbar toolbar;
    @BindView(R.id.finish_novel_record)
    RelativeLayout rl_finish;
    @BindView(R.id.title_novel_record)
    TextView titleTv;

    @BindView(R.id.rv_novel_record)
    RecyclerView rv;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_readrecord);
        // Binding must come after setContentView, because the generated binding looks each view up
        // in the window's decor view and fails on any required view it cannot find.
        ButterKnife.bind(this);
        setSlideBack();
        // Zero insets let the custom toolbar content start at both edges instead of after the
        // default inset.
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);
        NovelManager.getInstance().getReadRecords(new NovelCallback<List<NovelReadItem>>() {
            @Override
            public void onResult(final List<NovelReadItem> readItemBeanList) {
                // runOnUiThread makes the adapter and loading-view updates run on the main thread,
                // whatever thread delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list and an empty list both count as no records; the adapter then
                        // keeps no data and only the empty state is shown.
                        if (readItemBeanList == null || readItemBeanList.size() ==0){
                            mLoadingView.showEmpty(true);
                        }else {
                            adapter.setData(readItemBeanList);
                        }

                    }
                });

            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

    }

    /**
     * Left empty, so this screen adds nothing to the theme set up by BaseActivity.
     */
    @Override
    public void setAppTheme() {

    }
}
