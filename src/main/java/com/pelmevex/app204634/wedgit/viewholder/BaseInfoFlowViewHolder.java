/*
 * One holder serves several info-flow item layouts. It looks up each optional view at bind time
 * and skips the ones a layout lacks. bind sets the title and its read colour, fills the picture
 * views in a fixed order from the item's attachments, shows the picture count and play mark when
 * set, and toggles the bottom divider. getClickView and getItemLayout both return the whole item
 * view.
 */
package com.pelmevex.app204634.wedgit.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.home.InfoFlowEntity;

import java.util.List;

/**
 * The holder of an info-flow item in its several layouts (plain, one picture, three pictures,
 * banner): whichever of the title, pictures, picture count, play mark and divider the layout has
 * are filled from the item; a title already read is greyed.
 */
public class BaseInfoFlowViewHolder extends RecyclerView.ViewHolder {

    /**
     * The order in which picture views take attachments: the first view present gets the first
     * attachment, and so on.
     */
    private static final int[] IMAGE_IDS = {R.id.sdv_image, R.id.image_first, R.id.image_second, R.id.image_third};

    public BaseInfoFlowViewHolder(View itemView) {
        super(itemView);
    }

    public View getClickView() {
        return itemView;
    }

    public View getItemLayout() {
        return itemView;
    }

    public void bind(Context context, int type, boolean hasRead, InfoFlowEntity entity, int position, boolean showDivider) {
        TextView title = itemView.findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(entity.getTitle());
            title.setTextColor(hasRead ? Color.parseColor("#999999") : Color.parseColor("#222222"));
        }
        List<InfoFlowEntity.AttacheEntity> attaches = entity.getAttaches();
        int next = 0;
        for (int id : IMAGE_IDS) {
            View view = itemView.findViewById(id);
            // next advances only for picture views the layout has. A one-picture layout takes
            // attachment 0, a three-picture layout takes 0, 1 and 2, and a view with no attachment
            // left is not set.
            if (view instanceof SimpleDraweeView) {
                if (attaches != null && next < attaches.size()) {
                    ((SimpleDraweeView) view).setImageURI(Uri.parse("" + attaches.get(next).getUrl()));
                }
                next++;
            }
        }
        TextView imageNum = itemView.findViewById(R.id.tv_image_num);
        if (imageNum != null) {
            // Shown only for a positive count, so 5 shows 5图. The text is set even while the view
            // is hidden.
            imageNum.setVisibility(entity.getAttach_num() > 0 ? View.VISIBLE : View.GONE);
            imageNum.setText(entity.getAttach_num() + "图");
        }
        View play = itemView.findViewById(R.id.imv_play);
        if (play != null) {
            // Only a play_button value of 1 shows the play mark.
            play.setVisibility(entity.getPlay_button() == 1 ? View.VISIBLE : View.GONE);
        }
        View divider = itemView.findViewById(R.id.bottom_divider);
        if (divider != null) {
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }
}
