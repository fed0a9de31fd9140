/*
 * Rebuilds its children from the adapter each time the adapter reports a change, keeping at most
 * three of them. Touch handling moves only the top card: interception starts once the finger
 * passes the touch slop, so taps still reach the cards. A throw, whether by hand or by code, sets
 * mFlying and then tells the listener to remove the first item. Until the adapter reports a change
 * and the cards are rebuilt, every touch and every further throw is ignored.
 */
package com.pelmevex.app204634.wedgit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A stack of cards (the adapter's first items, the first on top). The top card follows the
 * finger, tilting as it goes; thrown far enough left or right it flies off and the listener is
 * told to remove it (liked when thrown right), otherwise it springs back. The like / dislike
 * buttons grow with the drag, and rotationLeft/rotationtRight throw the top card by code.
 */
public class DragCardsView extends FrameLayout {

    /**
     * The most cards that are built and stacked at one time.
     */
    private static final int MAX_VISIBLE = 3;
    /**
     * Once the adapter holds this many items or fewer, the listener is warned on every rebuild.
     */
    private static final int MIN_ADAPTER_STACK = 3;
    private static final float MAX_ROTATION = 15f;

    private final int mTouchSlop;
    private Adapter mAdapter;
    private onDragListener mFlingListener;
    private OnItemClickListener mOnItemClickListener;
    private ImageView mDislikeView;
    private ImageView mLikeView;
    private View mTopCard;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    /**
     * Set when a throw starts and cleared only by refreshCards.
     */
    private boolean mFlying;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshCards();
        }

        @Override
        public void onInvalidated() {
            refreshCards();
        }
    };

    public DragCardsView(Context context) {
        this(context, null);
    }

    public DragCardsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            // Unregistering the old adapter keeps its changes from rebuilding this view; the new
            // adapter must not be null, because it is registered without a check.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        refreshCards();
    }

    public void setLikeView(ImageView dislikeView, ImageView likeView) {
        mDislikeView = dislikeView;
        mLikeView = likeView;
    }

    public void setFlingListener(onDragListener listener) {
        mFlingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void refreshCards() {
        // Every rebuild discards all cards, clears any throw in progress and asks the adapter for
        // new views, never reusing old ones.
        removeAllViews();
        mTopCard = null;
        mFlying = false;
        int count = mAdapter == null ? 0 : Math.min(mAdapter.getCount(), MAX_VISIBLE);
        // Items are added from the last one up to item 0, so item 0 is added last and sits on top.
        for (int i = count - 1; i >= 0; i--) {
            View card = mAdapter.getView(i, null, this);
            // Each card lower in the stack is 5% smaller and 12 dp lower: item 2 has scale 0.9 and
            // sits 24 dp down.
            float scale = 1f - 0.05f * i;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(i * 12 * getResources().getDisplayMetrics().density);
            addView(card);
        }
        if (count > 0) {
            mTopCard = getChildAt(getChildCount() - 1);
        }
        // This also fires with 0 items, so the listener can tell from the count that the stack is
        // empty.
        if (mFlingListener != null && mAdapter != null && mAdapter.getCount() <= MIN_ADAPTER_STACK) {
            mFlingListener.onAdapterAboutToEmpty(mAdapter.getCount());
        }
    }

    public void rotationLeft() {
        flyOut(false);
    }

    public void rotationtRight() {
        flyOut(true);
    }

    private void flyOut(final boolean isLike) {
        // Ignored when there is no card or a throw is already running, so a double tap on a button
        // throws only once.
        if (mTopCard == null || mFlying) {
            return;
        }
        mFlying = true;
        // One and a half widths to the side takes the card fully off screen; a width of 1000 px
        // gives ±1500 px.
        float targetX = (isLike ? 1 : -1) * getWidth() * 1.5f;
        mTopCard.animate().translationX(targetX).rotation((isLike ? 1 : -1) * MAX_ROTATION).setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        resetButtons();
                        if (mFlingListener != null) {
                            // The listener is expected to remove item 0 and notify the adapter;
                            // that notification rebuilds the cards and clears mFlying.
                            mFlingListener.removeFirstObjectInAdapter(isLike);
                        }
                    }
                }).start();
    }

    private void resetButtons() {
        if (mLikeView != null) {
            mLikeView.setScaleX(1f);
            mLikeView.setScaleY(1f);
        }
        if (mDislikeView != null) {
            mDislikeView.setScaleX(1f);
            mDislikeView.setScaleY(1f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTopCard == null || mFlying) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // A press is never intercepted, so a child may still take a tap.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Only movement past the touch slop hands the gesture to this view's onTouchEvent.
                mDragging = Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop;
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTopCard == null || mFlying) {
            return false;
        }
        // Computed before the switch, so for the press itself these values are against the
        // previous press position.
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || Math.hypot(dx, dy) > mTouchSlop;
                mTopCard.setTranslationX(dx);
                mTopCard.setTranslationY(dy);
                // How far the finger has gone as a share of half the width, clamped to -1..1:
                // width 1000 and dx 250 give 0.5, a tilt of 7.5 degrees and a button scale of
                // 1.15.
                float ratio = Math.max(-1f, Math.min(1f, dx / (getWidth() / 2f)));
                mTopCard.setRotation(ratio * MAX_ROTATION);
                if (mFlingListener != null) {
                    mFlingListener.onCardMoveDistance(Math.hypot(dx, dy));
                    if (ratio < 0) {
                        mFlingListener.onSelectLeft(-ratio);
                    } else {
                        mFlingListener.onSelectRight(ratio);
                    }
                }
                ImageView button = ratio < 0 ? mDislikeView : mLikeView;
                if (button != null) {
                    button.setScaleX(1f + Math.abs(ratio) * 0.3f);
                    button.setScaleY(1f + Math.abs(ratio) * 0.3f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release without a drag counts as a click on item 0; a cancel without a drag
                // falls through to the checks below.
                if (!mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mOnItemClickListener != null && mAdapter.getCount() > 0) {
                        mOnItemClickListener.onItemClicked(0, mAdapter.getItem(0));
                    }
                } else if (Math.abs(dx) > getWidth() / 4f) {
                    flyOut(dx > 0);
                } else {
                    // Clearing the listener keeps an earlier throw's end callback from firing on
                    // the springing-back card.
                    mTopCard.animate().translationX(0).translationY(0).rotation(0).setDuration(200).setListener(null).start();
                    resetButtons();
                    if (mFlingListener != null) {
                        mFlingListener.onCardReturn();
                    }
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    public interface onDragListener {
        void removeFirstObjectInAdapter(boolean isLike);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onCardMoveDistance(double distance);

        void onSelectLeft(double ratio);

        void onSelectRight(double ratio);

        void onCardReturn();
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }
}
