/*
 * Adapts a list of items to a RecyclerView, with an optional footer row after the last item. The
 * count is the data size plus one when the footer holds views, and positions from the data size
 * onward report FOOTER_VIEW. onCreateViewHolder wraps the shared footer layout for that type and
 * onBindViewHolder leaves it unbound. Every other row is inflated from a layout id and wrapped in
 * the holder class the subclass declares, found by reflection on its generic superclass, then
 * passed to convert with its item. mData is the list shown, and it is edited in place.
 */
package com.cyrofen.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items shown with one layout: subclasses bind an item to
 * its holder in {@link #convert}. The holder is of the subclass's holder type K (made from the
 * item view through K's (View) constructor).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * mContext and mLayoutInflater are set in onCreateViewHolder, so they stay null until the
     * first holder is made.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    /**
     * View type of the footer row; item types used by multi-type subclasses must differ from it.
     */
    public static final int FOOTER_VIEW = 0x00000333;
    /**
     * Created by the first addFooterView call; every footer view is stacked inside it.
     */
    private LinearLayout mFooterLayout;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        // A null list becomes an empty ArrayList; a given list is kept, not copied, so addData and
        // remove change the caller's list.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        // Layout id 0 suits subclasses that choose a layout per item type instead.
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        // For example, 5 items plus a footer with views gives a count of 6.
        return mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mData.size()) {
            return FOOTER_VIEW;
        }
        return super.getItemViewType(position);
    }

    public int getFooterLayoutCount() {
        // A footer layout with no children counts as 0, so no empty row is shown.
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * Footer views stack below the last item.
     */
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        // A full refresh, because the row count may have just grown by one.
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Positions outside the data, such as the footer row, return null instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        // The list must accept addAll. With 3 items and 2 new ones, rows 3 and 4 are reported
        // inserted, which pushes any footer down.
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed position to the end are rebound so they see their new positions.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        // Every footer holder wraps the same mFooterLayout instance.
        if (viewType == FOOTER_VIEW) {
            return createBaseViewHolder(mFooterLayout);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = getHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor;
                // A non-static inner holder's constructor takes the enclosing instance first, so
                // this adapter is passed. If the adapter is not an instance of that enclosing
                // class, newInstance throws and the fallback below is used.
                if (holderClass.isMemberClass() && !java.lang.reflect.Modifier.isStatic(holderClass.getModifiers())) {
                    constructor = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                }
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> getHolderClass(Class<?> adapterClass) {
        // Walks up from the concrete adapter class and returns the first class type argument that
        // is a BaseViewHolder. For class A extends BaseQuickAdapter<Item, MyHolder> this gives
        // MyHolder. A type variable is not a Class, so it is skipped.
        for (Class<?> c = adapterClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Footer rows have no item, so convert is never called for them.
        if (holder.getItemViewType() == FOOTER_VIEW) {
            return;
        }
        convert(holder, getItem(position));
    }
}
