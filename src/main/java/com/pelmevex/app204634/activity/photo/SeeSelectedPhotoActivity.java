/*
 * Pages through a list of picture paths, lets the current one be deleted, and reports what remains
 * when the screen closes. The list is the "photo_paths" extra when present, or otherwise the list
 * from MyApplication.getmSeletedImg(). The pager adapter is built on that same list, so deletions
 * are made in place and the adapter is then notified.
 */
package com.pelmevex.app204634.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.adapter.SelectPhotoAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.newforum.callback.GetDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen for a post, from "position", each of which can be taken out again. Opened
 * with an intent it works on the app's selected pictures (MyApplication.getmSeletedImg()); opened by
 * navToActivity on the given list, whose remainder goes to the listener when the screen closes.
 */
public class SeeSelectedPhotoActivity extends BaseActivity {
    private static final String EXTRA_PATHS = "photo_paths";
    /**
     * Static and single-slot: a second navToActivity before the first screen closes replaces the
     * listener. It is read and cleared once, in onBackPressed.
     */
    private static GetDataListener<ArrayList<String>> resultListener;

    private List<String> paths;
    private ViewPager viewpager;
    private TextView tvCurrent;

    public static void navToActivity(Context context, ArrayList<String> paths, int position, GetDataListener<ArrayList<String>> listener) {
        resultListener = listener;
        Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_see_selected_photo);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // Without the extra, removals are made on the list getmSeletedImg returns.
        paths = given != null ? given : MyApplication.getmSeletedImg();
        if (paths == null) {
            paths = new ArrayList<>();
        }
        viewpager = findViewById(R.id.viewpager);
        tvCurrent = findViewById(R.id.tv_current_select);
        viewpager.setAdapter(new SelectPhotoAdapter(this, this, paths));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // A start position outside the list opens the first picture.
        if (position < 0 || position >= paths.size()) {
            position = 0;
        }
        viewpager.setCurrentItem(position, false);
        showIndex(position);
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void showIndex(int position) {
        // Example: the second of 4 shows "2/4"; an empty list shows nothing.
        tvCurrent.setText(paths.isEmpty() ? "" : (position + 1) + "/" + paths.size());
    }

    private void deleteCurrent() {
        if (paths.isEmpty()) {
            return;
        }
        // Removes the path at the page being viewed.
        paths.remove(viewpager.getCurrentItem());
        if (paths.isEmpty()) {
            // Deleting the last picture closes the screen and reports an empty list.
            onBackPressed();
            return;
        }
        viewpager.getAdapter().notifyDataSetChanged();
        showIndex(viewpager.getCurrentItem());
    }

    @Override
    public void onBackPressed() {
        // The listener gets a copy, so later changes to paths do not reach it, and it is cleared
        // so it fires only once.
        if (resultListener != null) {
            resultListener.getData(new ArrayList<>(paths));
            resultListener = null;
        }
        // Returns RESULT_OK with no data, whether or not anything was deleted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void setAppTheme() {
    }
}
