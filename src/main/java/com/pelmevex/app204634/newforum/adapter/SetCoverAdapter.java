/*
 * Picks cover attachments from originData under the rules of the current cover style. The
 * selection is kept in selectList, in the order the items were picked. Each bind reads the
 * selection to draw a numbered badge or a check. Each click edits the selection, rebinds every
 * row, and hands the same list object to changeListener. setChooseStyle resets the selection
 * whenever the style changes.
 */
package com.pelmevex.app204634.newforum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.databinding.ItemSetCoverBinding;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.newforum.entity.CoverStyle;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * Cover picker strip. The cover style decides what can be picked: one image (single style), up to
 * three images in order (three-image style), one video (video style), nothing (no-image style).
 */
public class SetCoverAdapter extends RecyclerView.Adapter<SetCoverAdapter.CoverViewHolder> {

    /**
     * Receives selectList itself rather than a copy, so the receiver sees later changes made by
     * this adapter.
     */
    public interface SelectImagesChangeListener {
        void onChange(List<CommonAttachEntity> selectList);
    }

    public List<CommonAttachEntity> originData;
    /**
     * The constructor stores the caller's list as-is, so clicks and setChooseStyle mutate that
     * caller-owned list in place.
     */
    public List<CommonAttachEntity> selectList;
    public int chooseStyle;
    public SelectImagesChangeListener changeListener;

    public SetCoverAdapter(List<CommonAttachEntity> originData, int style, List<CommonAttachEntity> currentSelectPicList) {
        this.originData = originData;
        this.chooseStyle = style;
        this.selectList = currentSelectPicList;
    }

    public void setChangeListener(SelectImagesChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * The selection is cleared because picks made under the old style may break the new style's
     * count or type rule. The listener is told even when the list is already empty.
     */
    public void setChooseStyle(int style) {
        this.chooseStyle = style;
        selectList.clear();
        notifyDataSetChanged();
        if (changeListener != null) {
            changeListener.onChange(selectList);
        }
    }

    /**
     * THREEIMAGE allows 3 picks and NOIMAGE allows 0; every other style, video included, allows 1.
     */
    private int maxCount() {
        if (chooseStyle == CoverStyle.THREEIMAGE) {
            return 3;
        }
        return chooseStyle == CoverStyle.NOIMAGE ? 0 : 1;
    }

    /**
     * In VIDEO style only type 2 entries can be picked, and in the other picking styles only
     * entries that are not type 2. NOIMAGE rejects every entry.
     */
    private boolean canPick(CommonAttachEntity entity) {
        if (chooseStyle == CoverStyle.NOIMAGE) {
            return false;
        }
        return chooseStyle == CoverStyle.VIDEO ? entity.getType() == 2 : entity.getType() != 2;
    }

    @Override
    public int getItemCount() {
        return originData.size();
    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoverViewHolder(ItemSetCoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final CoverViewHolder holder, int position) {
        final CommonAttachEntity entity = originData.get(position);
        QfImage.INSTANCE.loadImage(holder.binding.sdvCover, entity.getUrl());
        holder.binding.playIcon.setVisibility(entity.getType() == 2 ? View.VISIBLE : View.GONE);
        // The mask is drawn over every entry that canPick rejects under the current style.
        holder.binding.viewZheZao.setVisibility(canPick(entity) ? View.GONE : View.VISIBLE);
        // indexOf compares with equals, and the position in selectList becomes the badge number:
        // the second pick shows "2", and a result of -1 hides both markers.
        int index = selectList.indexOf(entity);
        if (maxCount() > 1) {
            holder.binding.ivSingleSelect.setVisibility(View.GONE);
            holder.binding.ivMuliteSelect.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            holder.binding.ivMuliteSelect.setText(String.valueOf(index + 1));
        } else {
            holder.binding.ivMuliteSelect.setVisibility(View.GONE);
            holder.binding.ivSingleSelect.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canPick(entity)) {
                    return;
                }
                // A selected entry is always removed. In single-pick styles a tap replaces the
                // pick. In THREEIMAGE a tap adds while fewer than 3 are picked; at the limit it
                // shows a toast containing maxCount() and changes nothing.
                if (selectList.contains(entity)) {
                    selectList.remove(entity);
                } else if (maxCount() == 1) {
                    selectList.clear();
                    selectList.add(entity);
                } else if (selectList.size() < maxCount()) {
                    selectList.add(entity);
                } else {
                    Toast.makeText(v.getContext(), "最多选择" + maxCount() + "张", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every row is rebound, not just this one, because a removal renumbers the badges
                // of the later picks and a single-pick replace clears the old row's check.
                notifyDataSetChanged();
                if (changeListener != null) {
                    changeListener.onChange(selectList);
                }
            }
        });
    }

    public static class CoverViewHolder extends RecyclerView.ViewHolder {
        public final ItemSetCoverBinding binding;

        public CoverViewHolder(ItemSetCoverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
