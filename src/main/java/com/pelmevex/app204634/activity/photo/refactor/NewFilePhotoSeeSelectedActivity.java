/*
 * The images are copied once from PictureSelector.folderFiles into files, so later changes to that
 * list do not show here. The selection itself lives in UploadController.selectedFiles, shared with
 * the calling screen. showPage refreshes the counter, check box and commit label on every page
 * change and after every toggle. Both exits return RESULT_OK; the close extra tells the caller
 * whether to commit.
 */
package com.pelmevex.app204634.activity.photo.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.photo.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.photo.select.UploadController;

/**
 * Preview of the picker's images (PictureSelector's folderFiles) from "position": the check box adds
 * or removes the shown image in the controller's selection (at most "max_size"); "finish" returns
 * close=true (commit), back returns close=false (only the selection changed).
 */
public class NewFilePhotoSeeSelectedActivity extends BaseActivity {

    private final List<FileEntity> files = new ArrayList<>();
    private int maxSize;
    private ViewPager viewpager;
    private TextView tvCurrentSelect;
    private CheckBox cbSelect;
    private Button btnCommit;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_file_photo_see_selected);
        files.addAll(PictureSelector.getInstance().folderFiles);
        // At most 9 when the caller passes no limit.
        maxSize = getIntent().getIntExtra("max_size", 9);
        viewpager = findViewById(R.id.viewpager);
        tvCurrentSelect = findViewById(R.id.tv_current_select);
        cbSelect = findViewById(R.id.cb_seclect);
        btnCommit = findViewById(R.id.btn_commit);

        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(imageView).load(new File(files.get(position).getPath())).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range start position falls back to the first image.
        if (position < 0 || position >= files.size()) {
            position = 0;
        }
        viewpager.setCurrentItem(position, false);
        // Called directly so the counter and check box are filled even if no page-change event
        // follows setCurrentItem.
        showPage(position);

        // A click listener, not a checked-change listener, because showPage sets the checked state
        // in code. The box flips itself on click, and toggleCurrent then resyncs it through
        // showPage, so a refused selection unchecks again.
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCurrent();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(true);
            }
        });
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(false);
            }
        });
    }

    private void showPage(int position) {
        if (files.isEmpty()) {
            return;
        }
        // One-based counter, such as 3/12.
        tvCurrentSelect.setText((position + 1) + "/" + files.size());
        cbSelect.setChecked(UploadController.obtain().selectedFiles.contains(files.get(position)));
        // Counts everything in the shared selection, which may include images from other folders,
        // against maxSize.
        btnCommit.setText("完成(" + UploadController.obtain().selectedFiles.size() + "/" + maxSize + ")");
    }

    private void toggleCurrent() {
        if (files.isEmpty()) {
            return;
        }
        FileEntity current = files.get(viewpager.getCurrentItem());
        List<FileEntity> selected = UploadController.obtain().selectedFiles;
        // Removal is always allowed; adding is refused once the selection is full. With max 9 and
        // 9 selected, a toast shows and showPage clears the box again.
        if (selected.contains(current)) {
            selected.remove(current);
        } else if (selected.size() >= maxSize) {
            Toast.makeText(mContext, "最多只能选择" + maxSize + "张", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(current);
        }
        showPage(viewpager.getCurrentItem());
    }

    private void finishWith(boolean close) {
        Intent data = new Intent();
        data.putExtra("close", close);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(false);
    }

    @Override
    protected void setAppTheme() {
    }
}
