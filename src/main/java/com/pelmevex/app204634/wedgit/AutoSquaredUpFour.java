/*
 * Builds a picture preview from a list of image entities by inflating one of two bound layouts
 * each time data is set. A single picture uses the one-image layout; two or more use the four-slot
 * layout. Each shown slot loads its URL through QfImage and shows its GIF marker when the URL
 * contains ".gif". The four-slot layout's count label appears only when there are more than four
 * pictures, and then shows the total.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.databinding.SquareupfourFourBinding;
import com.pelmevex.app204634.databinding.SquareupfourOneBinding;
import com.pelmevex.app204634.entity.my.PaiImageEntity;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * Square thumbnail of a post's pictures: one picture fills the square; two to four pictures share it
 * as a 2x2 mosaic (empty slots hidden); beyond four, the first four show and the count badge gives
 * the total. GIFs get their marker.
 */
public class AutoSquaredUpFour extends LinearLayout {

    public static final int MAX_SLOTS = 4;

    private SquareupfourOneBinding one;
    private SquareupfourFourBinding four;

    public AutoSquaredUpFour(Context context) {
        this(context, null);
    }

    public AutoSquaredUpFour(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSquaredUpFour(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Number of picture slots used for {@code total} pictures. */
    public static int getSlotCount(int total) {
        // Clamps to the range 0 to 4: -1 gives 0, 3 gives 3, and 9 gives 4.
        return Math.max(0, Math.min(MAX_SLOTS, total));
    }

    public void setDatas(List<PaiImageEntity> images) {
        // Old views are dropped on every call, so a null or empty list leaves nothing shown.
        removeAllViews();
        int total = images == null ? 0 : images.size();
        if (total == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (total == 1) {
            one = SquareupfourOneBinding.inflate(inflater, this, false);
            addView(one.getRoot());
            show(one.simpleDraweeViewOne, one.imgHasgif, images.get(0));
            // The single-image layout never shows a count.
            one.tvNum.setVisibility(View.GONE);
            return;
        }
        four = SquareupfourFourBinding.inflate(inflater, this, false);
        addView(four.getRoot());
        ImageView[] slots = {four.simpleDraweeViewOne, four.simpleDraweeViewTwo, four.simpleDraweeViewThree, four.simpleDraweeViewFour};
        ImageView[] gifs = {four.imgHasgifOne, four.imgHasgifTwo, four.imgHasgifThree, four.imgHasgifFour};
        int used = getSlotCount(total);
        // All four slots are visited so unused ones are hidden along with their GIF markers. With
        // 3 pictures, slots 0 to 2 are shown and slot 3 and its marker are gone.
        for (int i = 0; i < MAX_SLOTS; i++) {
            if (i < used) {
                slots[i].setVisibility(View.VISIBLE);
                show(slots[i], gifs[i], images.get(i));
            } else {
                slots[i].setVisibility(View.GONE);
                gifs[i].setVisibility(View.GONE);
            }
        }
        TextView num = four.tvNum;
        if (total > MAX_SLOTS) {
            num.setVisibility(View.VISIBLE);
            // Shows the full total, for example 7 for seven pictures, not the number left out.
            num.setText(String.valueOf(total));
        } else {
            num.setVisibility(View.GONE);
        }
    }

    private static void show(ImageView imageView, ImageView gifMark, PaiImageEntity entity) {
        // A null entity passes a null URL to the loader and hides the GIF marker.
        String url = entity == null ? null : entity.getUrl();
        QfImage.INSTANCE.loadImage(imageView, url);
        // This is a substring test on the lowercased URL, so ".GIF" matches, and so does ".gif"
        // anywhere in the URL.
        boolean gif = url != null && url.toLowerCase().contains(".gif");
        gifMark.setVisibility(gif ? View.VISIBLE : View.GONE);
    }
}
