/*
 * Wraps each path from the "list" extra in a SelectImageEntity marked chosen, and shares that one
 * list between the big-image pager and the horizontal thumbnail strip. showPage redraws the
 * counter, checkbox, commit label and thumbnail highlight from it. toggleCurrent flips the current
 * entry's chosen flag within the maxSize limit, and finishWith returns the paths still chosen.
 * Entries are never removed, so an unchecked page stays in the pager and can be checked again.
 */
package com.pelmevex.app204634.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.miterix.recyclerview_drag.DragRecyclerView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.adapter.PreviewPhotoAdapter;
import com.pelmevex.app204634.activity.photo.adapter.PreviewPhoto_RecyclerView_Adapter;
import com.pelmevex.app204634.activity.photo.photodraweeview.MultiTouchViewPager;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.photo.SelectImageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择页的"预览"：翻看已选图片（"list"），勾选框去掉/加回当前张（最多 "max_size" 张）；
 * 完成返回 should_commit=true，返回键 should_commit=false，勾选后的列表放在 "list"
 */
public class PreviewPhotoActivity extends BaseActivity {

    /**
     * Order matches the incoming list, so page index, thumbnail index and list index are the same.
     */
    private final List<SelectImageEntity> photos = new ArrayList<>();
    private PreviewPhoto_RecyclerView_Adapter thumbAdapter;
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
            for (String path : list) {
                SelectImageEntity photo = new SelectImageEntity();
                photo.setPath(path);
                photo.setChoose(true);
                photos.add(photo);
            }
        }
        // Without "max_size", at most 9 may be chosen.
        maxSize = getIntent().getIntExtra("max_size", 9);

        viewpager.setAdapter(new PreviewPhotoAdapter(this, this, photos));
        thumbAdapter = new PreviewPhoto_RecyclerView_Adapter(this, photos);
        thumbAdapter.setListener(new PreviewPhoto_RecyclerView_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A thumbnail tap moves the pager, which then calls showPage through the page
                // listener.
                viewpager.setCurrentItem(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(thumbAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // onPageSelected does not fire for the page shown first, so that page is drawn by hand.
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
        // An empty list leaves the views as laid out.
        if (photos.isEmpty()) {
            return;
        }
        tv_current_select.setText((position + 1) + "/" + photos.size());
        cb_seclect.setChecked(photos.get(position).isChoose());
        // Example: 4 pages with 3 still chosen and a max of 9 shows 完成(3/9).
        btn_commit.setText("完成(" + selected().size() + "/" + maxSize + ")");
        thumbAdapter.setSelectedPosition(position);
    }

    /**
     * Rebuilt on each call, in page order, from the chosen entries only.
     */
    private ArrayList<String> selected() {
        ArrayList<String> paths = new ArrayList<>();
        for (SelectImageEntity photo : photos) {
            if (photo.isChoose()) {
                paths.add(photo.getPath());
            }
        }
        return paths;
    }

    private void toggleCurrent() {
        if (photos.isEmpty()) {
            return;
        }
        SelectImageEntity current = photos.get(viewpager.getCurrentItem());
        // Unchecking always works. Checking is refused once the chosen count has reached maxSize;
        // for example, with a max of 3 and 3 chosen, a fourth shows the limit toast.
        if (current.isChoose()) {
            current.setChoose(false);
        } else if (selected().size() >= maxSize) {
            Toast.makeText(mContext, "最多只能选择" + maxSize + "张", Toast.LENGTH_SHORT).show();
        } else {
            current.setChoose(true);
        }
        // The CheckBox already flipped itself on click, so this redraw is what puts it back when
        // the check was refused.
        showPage(viewpager.getCurrentItem());
    }

    private void finishWith(boolean shouldCommit) {
        Intent data = new Intent();
        // The list is always the chosen paths, even on back, and the result code is RESULT_OK both
        // ways; should_commit tells the caller whether to use them now.
        data.putExtra("list", selected());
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
