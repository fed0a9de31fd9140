/*
 * Binds each paid video into a cell of the two-column grid that InfoFlowPayVideoAdapter builds:
 * cover image, view count, time, title and a tag marker. A click on the cell opens the video's
 * detail page. The parent adapter's item list tells a left cell from a right one, and inner
 * margins space the two columns apart.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.miterix.utilslibrary.DensityUtil;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import java.util.List;

public class PayVideoListAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {

    /**
     * Parent module whose entity item list supplies each cell's index for column spacing.
     */
    public final InfoFlowPayVideoAdapter parentAdapter;


    public PayVideoListAdapter(InfoFlowPayVideoAdapter adapter, int layoutResId, List data) {
        super(layoutResId, data);
        this.parentAdapter = adapter;
    }

    /**
     * Static accessor that gives VideoCoverClickListener this adapter's context.
     */
    public static Context getAdapterContext(PayVideoListAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, final ContentPayVideoInfo item) {
        // Placeholder and error both show the same gray color, while the cover loads and if it
        // fails.
        QfImage.INSTANCE.loadImage((ImageView) helper.getView(R.id.video_cover), item.getAttach().getOrigin_url(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());

        // The view count is shown as given, without the zero label the single-video layout uses.
        helper.setText(R.id.tv_look_number, "" + item.getView_num());

        helper.setText(R.id.tv_time, item.getTime_out());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.getConvertView().setOnClickListener(new VideoCoverClickListener(this, item));
        View iv_tag = helper.getView(R.id.iv_tag);
        if (item.getTag_type() == 1) {
            iv_tag.setVisibility(View.VISIBLE);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
        View selView = helper.itemView;
        // 2是列数
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) selView.getLayoutParams();

        // Odd indexes sit in the right column and get a 4 dp left margin; even ones sit on the
        // left with a 4 dp right margin, leaving 8 dp between neighbours. indexOf compares with
        // equals and returns the first match.
        if (InfoFlowPayVideoAdapter.getVideoEntity(parentAdapter).getItems().indexOf(item) % 2 == 1) {
            layoutParams.leftMargin = DensityUtil.dp2px(mContext, 4);
        } else {
            layoutParams.rightMargin = DensityUtil.dp2px(mContext, 4);
        }
        selView.setLayoutParams(layoutParams);

    }
}
