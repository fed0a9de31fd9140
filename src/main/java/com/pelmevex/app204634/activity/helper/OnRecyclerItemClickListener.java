/*
 * Turns RecyclerView touch input into per-item click and long-press callbacks. Every touch event
 * is fed to a GestureDetectorCompat, whose listener finds the child view under the gesture. Its
 * ViewHolder is then handed to onItemClick or onItemLongPress, which are empty hooks for
 * subclasses to override.
 */
package com.pelmevex.app204634.activity.helper;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.wedgit.SimpleGestureListener;

public class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public GestureDetectorCompat gestureDetector;
    public RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureClickListener());
    }

    public void onItemClick(RecyclerView.ViewHolder vh) {
    }

    public void onItemLongPress(RecyclerView.ViewHolder vh) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        this.gestureDetector.onTouchEvent(event); // 接受到view的touch事件，以传递给GestureDetector处理
        // Returns false so the RecyclerView never takes over the event stream; scrolling and child
        // views keep handling touches while the detector only observes them.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        this.gestureDetector.onTouchEvent(event); // 接受到view的touch事件，以传递给GestureDetector处理
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public class GestureClickListener extends SimpleGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // findChildViewUnder returns null over gaps, padding or empty space, so taps there
            // produce no callback.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemClick(vh);
            }
            // Reports the tap as handled, although both touch methods ignore the detector's
            // result.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemLongPress(vh);
            }
        }
    }
}
