/*
 * Binds one classified-listing row: the constructor looks up the row's child views once, and bind
 * fills them from a ClassifyItemEntity and its VarInListEntity. Most views are null-checked, so
 * layouts that leave some of them out can reuse this holder. The style argument decides what is
 * shown. Styles -1, 100 and 101 show the operate time and the view count. Other styles show up to
 * two of the newest log lines. Style 2 always clears the top tag. The title turns grey when either
 * the caller's flag or the entity marks the item as read.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.classify.entity.ClassifyItemEntity;
import com.pelmevex.app204634.classify.entity.VarInListEntity;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.lineSpacetextview.LineSpaceExtraTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.utilslibrary.StringUtils;

public class BaseClassifyViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView image;
    public TextView        readNum;
    public LineSpaceExtraTextView content;
    public TextView        topTag;
    public UserLevelLayout userLevel;
    public ConstraintLayout container;
    public ImageView       doneIcon;
    public TextView logsView;
    public TextView tagView;

    /**
     * findViewById returns null for any id the inflated layout lacks, which is why bind checks
     * these fields before using them.
     */
    public BaseClassifyViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.smv_image);
        readNum = view.findViewById(R.id.tv_read_num);
        content = view.findViewById(R.id.tv_content);
        topTag = view.findViewById(R.id.tv_set_top);
        userLevel = view.findViewById(R.id.userLayout);
        container = view.findViewById(R.id.cl_container);
        doneIcon = view.findViewById(R.id.iv_done);
        logsView = view.findViewById(R.id.tv_logs);
        tagView = view.findViewById(R.id.tv_tag);
    }

    public void bind(Context context, ClassifyItemEntity itemEntity, boolean isClicked, int style) {
        // A missing context, entity or VarInListEntity leaves every view exactly as it was from
        // its previous bind.
        if (itemEntity == null || context == null || itemEntity.getVarInList() == null) {
            return;
        }
        VarInListEntity varInList = itemEntity.getVarInList();
        // Only the first image's URL is used. An empty list or a blank URL falls through to the
        // clearing branch, so a recycled row does not keep the previous item's picture.
        if (image != null && varInList.getImages() != null && varInList.getImages().getVal() != null
                && varInList.getImages().getVal().size() > 0
                && !TextUtils.isEmpty(varInList.getImages().getVal().get(0).getUrl())) {
            image.setImageURI(Uri.parse(varInList.getImages().getVal().get(0).getUrl()));
        } else if (image != null) {
            // This branch clears the image when the view is present.
            image.setImageURI("");
        }
        if (content != null) {
            content.setText(varInList.getTitle().getVal());
            //是否阅读
            if (isClicked || itemEntity.isClicked()) {
                content.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                content.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            }
        }
        if (userLevel != null) {
            // The second argument is true whenever the item carries a red packet object, whatever
            // that object holds.
            userLevel.setTags(varInList != null && varInList.getTags() != null ? varInList.getTags().getVal() : null, itemEntity.getRedpackage() != null, false);
        }

        // The else branch clears topTag when it is present.
        if (style != 2 && topTag != null) {
            // Pinning wins over the operate time. A pinned item shows "置顶" in orange under every
            // style except 2.
            if (itemEntity.isTop_effective()) {
                topTag.setText("置顶");
                topTag.setTextColor(context.getResources().getColor(R.color.color_ffa103));
            } else if ((style == -1 || style == 100 || style == 101) && !StringUtils.isEmpty(itemEntity.getOperate_time())) {
                topTag.setText(itemEntity.getOperate_time());
                topTag.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                topTag.setText("");
            }
        } else if (topTag != null) {
            topTag.setText("");
        }

        // Styles other than -1, 100 and 101 show the log summary and blank the read count.
        if (style != -1 && style != 101 && style != 100 && logsView != null) {
            // 最多显示前两条日志
            StringBuilder newestLogs = new StringBuilder();
            if (itemEntity.getNewestLogs() != null && itemEntity.getNewestLogs().size() > 0) {
                // The break is reached only on a non-empty entry at index 2 or later, so the text
                // holds just the non-empty entries among indices 0 and 1. For example, logs ["",
                // "a", "b"] yield only "a".
                for (int i = 0; i < itemEntity.getNewestLogs().size(); i++) {
                    if (!TextUtils.isEmpty(itemEntity.getNewestLogs().get(i).getPretty_content())) {
                        if (i >= 2) {
                            break;
                        }
                        newestLogs.append(itemEntity.getNewestLogs().get(i).getPretty_content());
                        // Inside the loop i is always below size, so every appended entry, the
                        // last one included, ends with a newline.
                        if (i < itemEntity.getNewestLogs().size()) {
                            newestLogs.append("\n");
                        }
                    }
                }
            }
            // tagView shows the category name, or is cleared when there is none.
            if (itemEntity.getCategory() != null && !TextUtils.isEmpty(itemEntity.getCategory().getName())) {
                String tagStr = itemEntity.getCategory().getName();
                tagView.setText(tagStr);
                logsView.setText(newestLogs);
            } else {
                tagView.setText("");
                logsView.setText(newestLogs);
            }
            readNum.setText("");
        } else if ((style == -1 || style == 101 || style == 100) && readNum != null) {
            logsView.setText("");
            // 分类
            if (itemEntity.getCategory() != null && !TextUtils.isEmpty(itemEntity.getCategory().getName())) {
                String tagStr = itemEntity.getCategory().getName();
                tagView.setText(tagStr);
                readNum.setText(itemEntity.getViews());
            } else {
                tagView.setText("");
                readNum.setText(itemEntity.getViews());
            }

        } else {
            // 清空
            if (logsView != null) {
                // This path is reached when the style's own view is missing (logsView for log
                // styles, readNum for count styles), so both views are blanked to drop recycled
                // text.
                logsView.setText("");
            }
            if (readNum != null) {
                readNum.setText("");
            }
        }

        // The done marker is toggled only when the container is present as well. A done value of 1
        // shows it and any other value removes it from the layout.
        if (container != null && doneIcon != null) {
            if (itemEntity.getDone() == 1) {
                doneIcon.setVisibility(View.VISIBLE);
            } else {
                doneIcon.setVisibility(View.GONE);
            }
        }

    }
}
