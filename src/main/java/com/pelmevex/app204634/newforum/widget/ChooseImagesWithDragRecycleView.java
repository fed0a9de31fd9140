/*
 * Four-column grid of a post item's attached images that the user can reorder by dragging. The
 * first dealWithData call builds the adapter, the spacing decoration and an ItemTouchHelper driven
 * by a callback around that adapter. Later calls only push the item's current attachment list into
 * the existing adapter. After either path the grid scrolls toward its last cell.
 */
package com.pelmevex.app204634.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.newforum.adapter.AddImageAdapter;
import com.pelmevex.app204634.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.pelmevex.app204634.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recyclerView;
    private AddImageAdapter addDragImageAdapter;

    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        View inflate = inflate(context, R.layout.layout_choose_drag_image, this);
        recyclerView = inflate.findViewById(R.id.recyclerView);
    }

    /**
     * layoutType and the item itself are used only on the first call, when the adapter does not
     * exist yet. Later calls pass only forumItemEntity.attaches to updateData.
     */
    public void dealWithData(ForumItemEntity forumItemEntity, int layoutType) {
        if (recyclerView.getAdapter() == null) {
            addDragImageAdapter = new AddImageAdapter(mContext, forumItemEntity.attaches, forumItemEntity);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext,layoutType));
            recyclerView.setLayoutManager(layoutManager);
            // The touch callback is given the adapter so that drag gestures act on the same
            // adapter the grid displays.
            ChooseImageTouchCallback callback = new ChooseImageTouchCallback(addDragImageAdapter);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);

        } else {
            addDragImageAdapter.updateData(forumItemEntity.attaches);
        }
        // Scrolls to the last position only when there are at least two cells; with a count of 1
        // the grid stays put.
        if (addDragImageAdapter.getItemCount() - 1 > 0) {
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount() - 1);
        }

    }
}
