/*
 * Vertical list of four cover styles: no image, single image, three images and video. Which styles
 * are enabled depends on the attachments given. dealWithData rebuilds the four options on each
 * call and either creates the adapter or refills it. A tap on an enabled row moves the single
 * selection there and reports that row's style number to the current listener.
 */
package com.pelmevex.app204634.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.newforum.entity.CoverStyleEntity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recycleview_choose_style;
    private BaseQuickAdapter chooseStyleAdapter;
    private ChooseStyleListener listener;

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View inflate = inflate(context, R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = inflate.findViewById(R.id.recycleview_choose_style);
    }

    public void dealWithData(List<CommonAttachEntity> attaches, int style, ChooseStyleListener listener) {
        // The listener field is replaced on every call, and click handlers read it at click time,
        // so clicks always reach the latest listener.
        this.listener = listener;
        List<CoverStyleEntity> list = new ArrayList<>();

        CoverStyleEntity choose_0 = new CoverStyleEntity();
        choose_0.name = "无图模式";
        choose_0.isEnable = true;
        choose_0.style = 0;
        choose_0.isSelect = false;

        CoverStyleEntity choose_1 = new CoverStyleEntity();
        choose_1.style = 1;
        choose_1.name = "单图模式";
        choose_1.isSelect = false;

        CoverStyleEntity choose_2 = new CoverStyleEntity();
        choose_2.style = 2;
        choose_2.name = "三图模式";
        choose_2.isSelect = false;

        CoverStyleEntity choose_3 = new CoverStyleEntity();
        choose_3.style = 3;
        choose_3.name = "视频模式";
        choose_3.isSelect = false;

        // At most one option is marked as selected; a style outside 0 to 3 leaves none selected.
        if (0 == style) {
            choose_0.isSelect = true;
        }
        if (1 == style) {
            choose_1.isSelect = true;
        }
        if (2 == style) {
            choose_2.isSelect = true;
        }
        if (3 == style) {
            choose_3.isSelect = true;
        }

        // Style 0 is always enabled; style 1 needs at least one attachment, style 2 needs three or
        // more, and style 3 needs any attachment of type 2. For example, two image attachments
        // with no type 2 enable only 0 and 1. These checks only ever enable, never disable.
        choose_0.isEnable = true;
        if (attaches.size() > 0) {
            choose_1.isEnable = true;
        }
        if (attaches.size() >= 3) {
            choose_2.isEnable = true;
        }
        for (CommonAttachEntity data : attaches) {
            if (data.getType() == 2) {
                choose_3.isEnable = true;
            }
        }

        list.add(choose_0);
        list.add(choose_1);
        list.add(choose_2);
        list.add(choose_3);
        // The adapter is built only once. Later calls replace its data with the new list and
        // notify it.
        if (recycleview_choose_style.getAdapter() == null) {
            // 创建一个线性布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

            // 设置布局管理器
            recycleview_choose_style.setLayoutManager(layoutManager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, list) {
                @Override
                public void convert(@NonNull final BaseView holder, final CoverStyleEntity item) {
                    // Hides the divider on the last row, found by the item's index in mData.
                    if (mData.indexOf(item) == mData.size() - 1) {
                        holder.setVisible(R.id.bottom_line, false);
                    } else {
                        holder.setVisible(R.id.bottom_line, true);
                    }
                    holder.setText(R.id.iv_name, item.name);
                    holder.setVisible(R.id.iv_select, item.isSelect);

                    TextView tv_cover_style = holder.getView(R.id.iv_name);
                    // Disabled styles stay listed but are drawn at half opacity.
                    if (item.isEnable) {
                        tv_cover_style.setAlpha(1f);
                    } else {
                        tv_cover_style.setAlpha(0.5f);
                    }
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps on a disabled row do nothing. Otherwise every option is
                            // cleared, this one is marked, the list is redrawn, and the style is
                            // reported.
                            if (!item.isEnable) {
                                return;
                            }
                            for (CoverStyleEntity entity : mData
                            ) {
                                entity.isSelect = false;
                            }
                            item.isSelect = true;
                            notifyDataSetChanged();
                            if (null != ChooseCoverStyleRecycleView.this.listener) {
                                ChooseCoverStyleRecycleView.this.listener.getChooseStyle(item.style);
                            }
                        }
                    });
                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        } else {
            chooseStyleAdapter.getData().clear();
            chooseStyleAdapter.getData().addAll(list);
            chooseStyleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the chosen style number, 0 to 3, as set in dealWithData.
     */
    public interface ChooseStyleListener {
        void getChooseStyle(int style);
    }
}
