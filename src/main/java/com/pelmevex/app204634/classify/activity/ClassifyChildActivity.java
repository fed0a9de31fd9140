/*
 * Lists the children of a category passed in the intent and drills down on a tap. An entry with no
 * children opens that category through ClassifyJumpHelper. An entry with children starts a new
 * instance of this activity, passing its name as TITLE and its children as CHILD_DATA. Each level
 * of the tree is therefore one activity on the back stack.
 */
package com.pelmevex.app204634.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.classify.adapter.ClassifyChildAdapter;
import com.pelmevex.app204634.classify.entity.CategoryDetailEntity;
import com.cyrofen.base.util.ClassifyJumpHelper;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.router.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Child categories of one publish category; leaves open the category, branches open another child
 * list.
 */
public class ClassifyChildActivity extends BaseActivity {

    /**
     * Holds the rows the adapter shows; the click handler indexes it by the adapter position.
     */
    public List<CategoryDetailEntity> categories;

    @Override
    public void setAppTheme() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_select_classify);
        setSlidrCanBack();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        RecyclerView rvContent = (RecyclerView) findViewById(R.id.rv_content);
        initToolbar(toolbar, getIntent().getStringExtra("TITLE"));
        // A missing extra leaves an empty list, so the screen shows no rows and the adapter and
        // click handler never see null.
        categories = (List<CategoryDetailEntity>) getIntent().getSerializableExtra("CHILD_DATA");
        if (categories == null) {
            categories = new ArrayList<>();
        }
        ClassifyChildAdapter adapter = new ClassifyChildAdapter(this, categories);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new ClassifyChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ActivityRouter.isFastDoubleClick()) {
                    return;
                }
                CategoryDetailEntity categoryDetailEntity = categories.get(position);
                // A null or empty children list makes the entry a leaf.
                if (categoryDetailEntity.getChildren() == null || categoryDetailEntity.getChildren().size() <= 0) {
                    // An empty id opens category 0, and a non-numeric id makes Integer.valueOf
                    // throw NumberFormatException.
                    int categoryId = StringUtils.isEmpty(categoryDetailEntity.getId()) ? 0 : Integer.valueOf(categoryDetailEntity.getId());
                    ClassifyJumpHelper.openCategory(mContext, categoryId, categoryDetailEntity.getName(), null);
                } else {
                    Intent intent = new Intent(mContext, ClassifyChildActivity.class);
                    intent.putExtra("TITLE", categoryDetailEntity.getName());
                    // The children list goes in as a Serializable extra and is read back by the
                    // cast in init.
                    intent.putExtra("CHILD_DATA", categoryDetailEntity.getChildren());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.onBackPressed.
        finish();
    }
}
