/*
 * RecyclerView adapter over a list, with optional header and footer blocks and a load-more
 * trigger. Positions run header, data, footer, so every data index is shifted by
 * getHeaderLayoutCount when talking to RecyclerView. Binding the last data row calls the load-more
 * listener once, and appendData adds the page and rearms the trigger.
 */
package com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout: subclasses fill a row in convert().
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * mContext and mLayoutInflater are set only in onCreateViewHolder, so they are null until the
     * first holder is made.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnRecyclerViewItemClickListener onItemClickListener;
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * True while more pages may be requested; it starts false, so nothing loads until openLoadMore
     * or setLoadMoreEnabled turns it on.
     */
    private boolean mNextLoadEnable = false;
    /**
     * Set true when the listener is called and cleared by appendData, so a last row that is bound
     * again fires no second request.
     */
    private boolean mLoadingMoreEnable = false;
    /**
     * Stays -1 until openLoadMore sets it, so the size check in onBindViewHolder passes for any
     * list.
     */
    private int pageSize = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list is replaced by an empty one; a non-null list is kept by reference, not
        // copied.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    @Override
    public int getItemCount() {
        // Header and footer each count as at most one position: with a header, three items and a
        // footer, the count is 5.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        // In that example, position 0 is the header, positions 1 to 3 map to data 0 to 2, and
        // position 4 is the footer.
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        int dataPosition = position - getHeaderLayoutCount();
        if (dataPosition >= mData.size()) {
            return FOOTER_VIEW;
        }
        return getDefItemViewType(dataPosition);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    public int getHeaderLayoutCount() {
        // All header views share one vertical LinearLayout, so any number of them takes a single
        // position; an empty layout takes none.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * Header views stack above the first row, footer views below the last.
     */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The block is built once, with the first view's context, and reused for later
            // headers.
            mHeaderLayout = createHolderLayout(header);
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = createHolderLayout(footer);
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    private LinearLayout createHolderLayout(View view) {
        LinearLayout layout = new LinearLayout(view.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), data.size());
    }

    /**
     * Adds the next page; the load in flight is done, and isNextLoad says whether more may follow.
     */
    public void appendData(List<T> data, boolean isNextLoad) {
        // Clearing the in-flight flag before adding lets the new last row request the next page
        // when isNextLoad is true.
        mLoadingMoreEnable = false;
        mNextLoadEnable = isNextLoad;
        addData(data);
    }

    /**
     * Binding the last row asks the listener for the next page while enabled and the list holds at
     * least one page.
     */
    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        mNextLoadEnable = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mNextLoadEnable = enable;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW) {
            return new BaseViewHolder(mHeaderLayout);
        }
        if (viewType == FOOTER_VIEW) {
            return new BaseViewHolder(mFooterLayout);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            return;
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and shifted back by the header count, so
                    // it is a data index even after rows have moved.
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition() - getHeaderLayoutCount());
                }
            });
        }
        // Header and footer holders returned above, so only data rows reach convert, with the
        // header offset removed.
        convert(holder, mData.get(position - getHeaderLayoutCount()));
        // Fires only on the last data row, and only when loading is enabled, no load is in flight,
        // a listener is set and the list holds at least pageSize items. With pageSize 20, binding
        // row 19 of 20 calls the listener, while a 15-item list never does.
        if (position - getHeaderLayoutCount() == mData.size() - 1 && mNextLoadEnable && !mLoadingMoreEnable
                && mRequestLoadMoreListener != null && mData.size() >= pageSize) {
            mLoadingMoreEnable = true;
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener extends OnRecyclerViewItemClickListener {
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
