/*
 * Shows a flat list of pushed mixed items, each a title and a cover image, where tapping a row
 * records the click with BuryPointManager and then routes to the item's direct link. setData
 * replaces the whole list and redraws every row; all rows use one layout. ItemDivider reserves one
 * pixel under each row and draws a grey line between visible rows, inset 20dp from the left and
 * 95dp from the right.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.JumpUtils;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.DensityUtil;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class MixedItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public LayoutInflater inflater;
    public Context context;

    /**
     * Static accessor returning the adapter's context.
     */
    public static Context getContext(MixedItemAdapter adapter) {
        return adapter.context;
    }

    /**
     * Starts empty, so the list shows nothing until setData is called.
     */
    public List<ServicePushMixedEntity> items = new ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MixedItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_push_mixed, parent, false));
    }

    public void setData(List<ServicePushMixedEntity> items) {
        // The passed list is kept by reference, not copied, and every row is redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ServicePushMixedEntity item = items.get(position);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        ImageView cover = (ImageView) holder.getView(R.id.riv_cover);
        title.setText(item.getTitle());
        // Concatenating with an empty string makes the icon a String before it reaches QfImage;
        // the failure drawable serves as both placeholder and error image.
        QfImage.INSTANCE.loadImage(cover, "" + item.getIcon(), ImageOptions.Companion.withPlaceholder(R.drawable.default_failure_image).error(R.drawable.default_failure_image).build());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded with the item id and the service message id as a String,
                // before navigation starts.
                BuryPointManager.getInstance().toutiaoClick(item.getId(), "" + item.getService_message_id());
                JumpUtils.routeUrlWithLogin(context, item.getDirect(), false);
            }
        });
    }

    public static class ItemDivider extends RecyclerView.ItemDecoration {
        public int dividerHeight;
        public Paint paint;
        public int marginStart;
        public int marginEnd;

        public ItemDivider(Context context) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#E5E5E5"));
            // One raw pixel, not dp, so the line stays one pixel thick at every screen density.
            dividerHeight = 1;
            marginStart = DensityUtil.dp2px(context, 20.0f);
            marginEnd = DensityUtil.dp2px(context, 95.0f);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row, including the last, gets the one-pixel gap at its bottom; the line is
            // drawn into that gap.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            if (parent.getChildCount() > 1) {
                // The last visible child is skipped, so no line sits under it: 5 visible children
                // give 4 lines, and a single child gives none.
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View view = parent.getChildAt(i);
                    int left = marginStart;
                    int top = view.getBottom();
                    // The right end stops 95dp short of the list's right edge, so the line is
                    // inset on both sides.
                    int right = parent.getWidth() - marginEnd;
                    int bottom = top + dividerHeight;
                    c.drawRect(left, top, right, bottom, paint);

                }

            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Draws nothing beyond what the base class does.
            super.onDrawOver(c, parent, state);
        }
    }
}
