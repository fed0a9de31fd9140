/*
 * Pile of a type icon, up to eight user avatars and a count label, built lazily on the first
 * non-empty setPileData call and reused afterward. Child order stays icon, avatars, count: the
 * icon is added first, the count at the end, and each new avatar just before the count.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailPileLayout extends PileLayout {

    /**
     * Avatar views created so far, in child order; they are never removed, and those beyond the
     * current data are hidden.
     */
    public List<SimpleDraweeView> avatarViews = new ArrayList<>();
    public Context context;
    public SimpleDraweeView typeIcon;
    public TextView countView;
    public LayoutInflater inflater;

    public VideoDetailPileLayout(Context context) {
        this(context, null);
    }

    public VideoDetailPileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailPileLayout(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public enum TYPE {
        REWARD, GIFT
    }

    /**
     * 显示头像 如果头像数量超出8个 只显示前8个
     */
    public void setPileData(TYPE type, List<CommonUserEntity> data, int counts) {
        // Null or empty data hides the whole layout but keeps its children for a later call.
        if (data != null && data.size() > 0) {
            setVisibility(View.VISIBLE);
            // The icon is created and its image chosen only once, so the type passed on later
            // calls has no effect.
            if (typeIcon == null) {
                typeIcon = (SimpleDraweeView) inflater.inflate(R.layout.item_pai_detail_video_pile, this, false);
                if (type == TYPE.REWARD) {
                    QfImage.displayResource(typeIcon, Uri.parse("res:///2131559118"));
                } else if (type == TYPE.GIFT) {
                    QfImage.displayResource(typeIcon, Uri.parse("res:///2131559117"));
                }
                addView(typeIcon);
            }

            if (countView == null) {
                countView = (TextView) inflater.inflate(R.layout.item_pai_detail_video_pile_num, this, false);
                // Using getChildCount() as the index appends after everything, making the count
                // the last child.
                addView(countView, getChildCount());
            }
            // The label shows counts as given, which can be larger than the number of avatars,
            // e.g. 25 with eight avatars.
            countView.setText(counts + "");
            if (data.size() > 8) {
                // subList is a view of the caller's list, read here and not changed.
                data = data.subList(0, 8);
            }
            if (avatarViews.size() < data.size()) {
                // 添加头像
                int need = data.size() - avatarViews.size();
                for (int i = 0; i < need; i++) {
                    SimpleDraweeView newPileView = (SimpleDraweeView) inflater.inflate(R.layout.item_pai_detail_video_pile, this, false);
                    avatarViews.add(newPileView);
                    // Index getChildCount() - 1 puts each avatar just before the count; starting
                    // from icon and count, three new avatars yield icon, a0, a1, a2, count.
                    addView(newPileView, getChildCount() - 1);
                }
            }
            // Avatars beyond the data are set GONE rather than removed, so a call with 5 users
            // after one with 8 hides the last three.
            for (int i = 0; i < avatarViews.size(); i++) {
                if (i < data.size()) {
                    avatarViews.get(i).setVisibility(View.VISIBLE);
                    QfImage.displayAvatar(context, avatarViews.get(i), data.get(i).getAvatar());
                } else
                    avatarViews.get(i).setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

}
