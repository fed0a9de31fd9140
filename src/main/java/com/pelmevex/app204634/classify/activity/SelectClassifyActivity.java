/*
 * Shows a three-column grid of top-level categories fetched from ClassifyService, keeping only
 * entries whose allow_link is 2, and routes a tap either straight to that category or to a
 * child-list screen. init lays out the view, then initViews builds the shared categories list and
 * its adapter, then loadCategories refills that same list in place and notifies the adapter. The
 * click handler reads the list by grid position, so the list, adapter and request object must
 * exist before any load or tap. A failed load shows a retry that reruns loadCategories.
 */
package com.pelmevex.app204634.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.classify.adapter.SelectClassifyAdapter;
import com.pelmevex.app204634.classify.entity.AllCategoryEntity;
import com.pelmevex.app204634.classify.entity.CategoryDetailEntity;

import com.pelmevex.app204634.api.ClassifyService;
import com.cyrofen.base.util.ClassifyJumpHelper;
import com.pelmevex.app204634.entity.ResultCallback;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.router.ActivityRouter;
import com.pelmevex.app204634.util.ActivityStack;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class SelectClassifyActivity extends BaseActivity {

    /**
     * Created in initViews, so it is null until init has run.
     */
    public ClassifyService<AllCategoryEntity> categoryRequest;

    /**
     * Backing list handed to the adapter; it is only cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    public List<CategoryDetailEntity> categories;
    public SelectClassifyAdapter     adapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Closes the screen with finish rather than the default back handling.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the push in initViews so the stack does not keep a destroyed activity.
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_select_classify);
        setSlidrCanBack();
        // Must run before loadCategories, which uses the request, list and adapter created here.
        initViews();

        loadCategories();
    }

    public final void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        RecyclerView rvContent = (RecyclerView) findViewById(R.id.rv_content);
        initToolbar(toolbar, "选择发布分类");
        categoryRequest = new ClassifyService<>();
        ActivityStack.getInstance().push(this);
        categories = new ArrayList<>();
        adapter = new SelectClassifyAdapter(R.layout.item_classify_list, categories);
        // Three items per row.
        rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvContent.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a second tap that lands too soon after the first.
                if (ActivityRouter.isFastDoubleClick()) {
                    return;
                }
                // Nothing opens unless the login check passes.
                if (!ActivityRouter.checkLogin(mContext))
                    return;

                CategoryDetailEntity categoryDetailEntity = categories.get(position);
                // A category with a null or empty child list is a leaf and opens directly;
                // otherwise its children are shown on a second screen.
                if (categoryDetailEntity.getChildren() == null || categoryDetailEntity.getChildren().size() <= 0) {
                    int categoryId;
                    // An empty id becomes 0; any other id goes through Integer.valueOf, which
                    // throws NumberFormatException for non-numeric text.
                    if (StringUtils.isEmpty(categoryDetailEntity.getId())) {
                        categoryId = 0;
                    } else {
                        categoryId = Integer.valueOf(categoryDetailEntity.getId());
                    }
                    ClassifyJumpHelper.openCategory(mContext, categoryId, categoryDetailEntity.getName(), null);
                } else {
                    Intent intent = new Intent(mContext, ClassifyChildActivity.class);
                    intent.putExtra("TITLE", categoryDetailEntity.getName());
                    // The child list travels under CHILD_DATA and the category name under TITLE.
                    intent.putExtra("CHILD_DATA", categoryDetailEntity.getChildren());
                    mContext.startActivity(intent);
                }
            }
        });
    }


    public final void loadCategories() {
        // Spinner stays up until onSuccess dismisses it or onError replaces it.
        mLoadingView.showLoading();
        categoryRequest.getAllCategories(new ResultCallback<AllCategoryEntity>() {
            @Override
            public void onSuccess(AllCategoryEntity allCategoryEntity) {
                super.onSuccess(allCategoryEntity);
                mLoadingView.dismissLoadingView();
                // Only ret 0 updates the grid; any other ret dismisses the spinner and leaves the
                // list and views as they were.
                if (allCategoryEntity.getRet() == 0) {
                    if (allCategoryEntity.getData() != null) {
                        categories.clear();
                        List<CategoryDetailEntity> data = allCategoryEntity.getData();
                        for (int i = 0; i < data.size(); i++) {
                            CategoryDetailEntity detailEntity = data.get(i);
                            // Example: five entries returned, two with allow_link 2, so the grid
                            // shows those two; if none match, the grid is empty but no empty view
                            // is shown.
                            if (detailEntity.getAllow_link() == 2) {
                                categories.add(detailEntity);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // The empty view appears only when data itself is null.
                        mLoadingView.showEmptyView();
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int errCode) {
                super.onError(request, e, errCode);
                mLoadingView.showFailed(errCode);
                // Tapping the failed view retries the whole load from the spinner.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCategories();
                    }
                });
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }
}
