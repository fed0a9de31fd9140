package com.pelmevex.app204634.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miterix.recyclerview_drag.DragRecyclerView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.photodraweeview.MultiTouchViewPager;
import com.pelmevex.app204634.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择页的"预览"：翻看已选图片（"list"），勾选框去掉/加回当前张（最多 "max_size" 张）；
 * 完成返回 should_commit=true，返回键 should_commit=false，勾选后的列表放在 "list"
 */
public class PreviewPhotoActivity extends BaseActivity {

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxSize;
    public RelativeLayout toolbar;
    public RelativeLayout rl_finish;
    public Button btn_commit;
    public MultiTouchViewPager viewpager;
    public TextView tv_current_select;
    public RelativeLayout rel_select;
    public CheckBox cb_seclect;
    public DragRecyclerView recyclerView;
    public LinearLayout ll_bottom;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_preview_photo);
        ButterKnife.bind(this);
        List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        if (list != null) {
            photos.addAll(list);
            selected.addAll(list);
        }
        maxSize = getIntent().getIntExtra("max_size", 9);

        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(imageView).load(photos.get(position)).into(imageView);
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
        showPage(0);

        cb_seclect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCurrent();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(true);
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(false);
            }
        });
    }

    private void showPage(int position) {
        if (photos.isEmpty()) {
            return;
        }
        tv_current_select.setText((position + 1) + "/" + photos.size());
        cb_seclect.setChecked(selected.contains(photos.get(position)));
        btn_commit.setText("完成(" + selected.size() + "/" + maxSize + ")");
    }

    private void toggleCurrent() {
        if (photos.isEmpty()) {
            return;
        }
        String current = photos.get(viewpager.getCurrentItem());
        if (selected.contains(current)) {
            selected.remove(current);
        } else if (selected.size() >= maxSize) {
            Toast.makeText(mContext, "最多只能选择" + maxSize + "张", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(current);
        }
        showPage(viewpager.getCurrentItem());
    }

    private void finishWith(boolean shouldCommit) {
        Intent data = new Intent();
        data.putExtra("list", (Serializable) selected);
        data.putExtra("should_commit", shouldCommit);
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
