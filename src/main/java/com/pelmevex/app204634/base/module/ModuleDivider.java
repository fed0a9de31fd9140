/*
 * Picks the bottom line drawn under each module of a RecyclerView list. getDivider uses groupId to
 * look up the module adapter in the list and reads that adapter's divider type. It then restyles
 * one shared Divider with sizes that the constructor converted once from dp to pixels. Types 1 to
 * 5 map to thin full width, thin inset at both ends, thick, thin inset at the start, and
 * transparent spacing. Any other type, or a groupId outside the list, yields no divider.
 */
package com.pelmevex.app204634.base.module;

import android.content.Context;
import android.graphics.Color;

import com.cyrofen.qfui.recycleview.divider.Divider;
import com.cyrofen.qfui.recycleview.divider.DividerBuilder;
import com.cyrofen.qfui.recycleview.divider.DividerItemDecoration;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

public class ModuleDivider extends DividerItemDecoration {

    private Context mContext;
    private final int THIN_COLOR;////颜色-细
    private final int THIN_SIZE;////粗细-细
    private final int THICK_COLOR;//粗-颜色
    private final int THICK_SIZE;//粗-粗
    private final int SHORT_PADDING;//短线-位移
    private final int THREAD_MARGIN_LEFT;//细线-左边间隔
    private final int THRANSPARENT_SIZE;//透明-粗细

    /**
     * Indexed directly by groupId, so its order must match the groups the decoration reports. The
     * list is stored by reference, so later additions or removals change the lookups.
     */
    private List<QfModuleAdapter> mList;

    /**
     * One Divider instance is reused: every getDivider call mutates and returns this same object.
     * A caller must use it before asking for another position.
     */
    private Divider divider;

    public ModuleDivider(Context context, List<QfModuleAdapter> list) {
        this.mContext = context;
        this.mList = list;
        THIN_COLOR = Color.parseColor("#e5e5e5");
        THIN_SIZE = DeviceUtils.dp2px(mContext, 0.5f);

        SHORT_PADDING = DeviceUtils.dp2px(mContext, 14f);

        THICK_COLOR = Color.parseColor("#f7f7f7");
        THICK_SIZE = DeviceUtils.dp2px(mContext, 5f);
        THREAD_MARGIN_LEFT = DeviceUtils.dp2px(mContext, 59f);
        //透明
        THRANSPARENT_SIZE = DeviceUtils.dp2px(mContext, 8f);
        divider = new DividerBuilder().
                setBottomSideLine(THIN_COLOR,
                        THIN_SIZE, 0, 0).
                create();
    }

    @Override
    public Divider getDivider(int itemPosition, int groupId) {
        // groupId must lie in [0, size). For example, with 3 adapters a groupId of 3 or -1 returns
        // null and no line is drawn.
        if (mList.size() <= groupId || groupId < 0) {
            return null;
        }
        // QfModuleAdapter starts with dividerType 0, which falls to the default case. A module
        // that never calls setDividerType therefore gets no divider.
        int type = mList.get(groupId).getDividerType();
        // Every valid case sets color, size and both paddings, so nothing from an earlier call
        // carries over to the next position.
        switch (type) {
            case 1: //细线
                divider.getBottomSideLine().setColor(THIN_COLOR);
                divider.getBottomSideLine().setSize(THIN_SIZE);
                divider.getBottomSideLine().setStartPadding(0);
                divider.getBottomSideLine().setEndPadding(0);
                break;
            case 2: //两端留白的短细线
                divider.getBottomSideLine().setColor(THIN_COLOR);
                divider.getBottomSideLine().setSize(THIN_SIZE);
                // The 14dp inset is applied at both the start and the end, leaving a shorter
                // centered line.
                divider.getBottomSideLine().setStartPadding(SHORT_PADDING);
                divider.getBottomSideLine().setEndPadding(SHORT_PADDING);
                break;
            case 3: //粗线
                divider.getBottomSideLine().setColor(THICK_COLOR);
                divider.getBottomSideLine().setSize(THICK_SIZE);
                divider.getBottomSideLine().setStartPadding(0);
                divider.getBottomSideLine().setEndPadding(0);
                break;
            case 4: //左边留白的细线
                divider.getBottomSideLine().setColor(THIN_COLOR);
                divider.getBottomSideLine().setSize(THIN_SIZE);
                // The 59dp inset is applied only at the start; the line runs to the end edge.
                divider.getBottomSideLine().setStartPadding(THREAD_MARGIN_LEFT);
                divider.getBottomSideLine().setEndPadding(0);
                break;
            case 5: //透明间隔
                // A transparent 8dp line adds blank space between modules without any visible
                // stroke.
                divider.getBottomSideLine().setColor(Color.TRANSPARENT);
                divider.getBottomSideLine().setSize(THRANSPARENT_SIZE);
                divider.getBottomSideLine().setStartPadding(0);
                divider.getBottomSideLine().setEndPadding(0);
                break;
            default:
                return null;
        }

        return divider;
    }

}
