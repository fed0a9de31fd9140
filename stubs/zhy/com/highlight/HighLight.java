// Stand-in for hongyangAndroid's zhy.com.highlight.HighLight (JitPack-only, not served here): a
// guide layer over an anchor view. A mask covers the anchor, each highlighted view's shape is cut
// from it by its LightShape, and each tip layout is placed by the margins its OnPosCallback sets.
// A click on the layer removes it.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HighLight {
    private static final int MASK_COLOR = 0xCC000000;

    private final Context mContext;
    private View mAnchor;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private FrameLayout mLayer;

    public HighLight(Context context) {
        mContext = context;
        mAnchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight anchor(View anchor) {
        mAnchor = anchor;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        ViewGroup parent = (ViewGroup) mAnchor;
        View view = parent.findViewById(viewId);
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        parent.offsetDescendantRectToMyCoords(view, rect);
        ViewPosInfo info = new ViewPosInfo();
        info.layoutId = decorLayoutId;
        info.rectF = new RectF(rect);
        info.view = view;
        info.marginInfo = new MarginInfo();
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        onPosCallback.getPos(parent.getWidth() - rect.right, parent.getHeight() - rect.bottom, info.rectF, info.marginInfo);
        mViewRects.add(info);
        return this;
    }

    public HighLight show() {
        if (mLayer != null) {
            return this;
        }
        ViewGroup parent = (ViewGroup) mAnchor;
        mLayer = new FrameLayout(mContext) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                if (getWidth() > 0 && getHeight() > 0) {
                    Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    mask.eraseColor(MASK_COLOR);
                    for (ViewPosInfo info : mViewRects) {
                        if (info.lightShape != null) {
                            info.lightShape.shape(mask, info);
                        }
                    }
                    canvas.drawBitmap(mask, 0, 0, null);
                }
                super.dispatchDraw(canvas);
            }
        };
        mLayer.setWillNotDraw(false);
        for (ViewPosInfo info : mViewRects) {
            View tip = LayoutInflater.from(mContext).inflate(info.layoutId, mLayer, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) info.marginInfo.leftMargin;
            lp.topMargin = (int) info.marginInfo.topMargin;
            lp.rightMargin = (int) info.marginInfo.rightMargin;
            lp.bottomMargin = (int) info.marginInfo.bottomMargin;
            lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT) | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            mLayer.addView(tip, lp);
        }
        mLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        parent.addView(mLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public HighLight remove() {
        if (mLayer != null) {
            ((ViewGroup) mAnchor).removeView(mLayer);
            mLayer = null;
        }
        return this;
    }

    public static class ViewPosInfo {
        public int layoutId = -1;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }
}
