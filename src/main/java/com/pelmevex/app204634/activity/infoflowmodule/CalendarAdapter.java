/*
 * Adapter for a list of event cards, each showing an icon and a start-to-end date range, which
 * opens the event's link when tapped. setData replaces the whole list and records the module
 * position that click handlers later send to analytics. Binding turns second-based timestamps into
 * milliseconds and formats each one as month and day joined by a dot. Only the first row shows a
 * leading spacer.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @Description: 日历
 */
public class CalendarAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Position of the owning module in the feed; stored by setData and sent with every click
     * event.
     */
    private int modulePosition;
    private List<EventCalendarEntiy.itemsBean> infos;
    private Random random;
    private LayoutInflater mLayoutInflater;

    public CalendarAdapter(Context mContext) {
        this.mContext = mContext;
        random = new Random();
        // Starts empty, so getItemCount returns 0 until setData is called.
        infos = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder itemHolder = new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_event_calendar, parent, false));
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        try {
            ItemViewHolder holder = (ItemViewHolder) holder1;
            //数据获取的bean
            EventCalendarEntiy.itemsBean entiy = infos.get(position);

            // Only the first card shows the spacer. The other positions set GONE explicitly
            // because a recycled holder may still carry VISIBLE from position 0.
            if(position==0){
                holder.space.setVisibility(View.VISIBLE);
            }else{
                holder.space.setVisibility(View.GONE);
            }

            // Timestamps are in seconds. Multiplying by 1000L widens to long before scaling, so
            // 1700000000 seconds becomes 1700000000000 ms without int overflow.
            String startTime = DateUtils.getMonths(entiy.getStart_time() * 1000L)+"."+DateUtils.getDays(entiy.getStart_time() * 1000L);
            String endTime =DateUtils. getMonths(entiy.getEnd_time() * 1000L)+"."+DateUtils.getDays(entiy.getEnd_time() * 1000L);
            // Shows the start and end joined by a hyphen, in the form month.day-month.day.
            holder.dateTv.setText(startTime+"-"+endTime);
            loadImage(holder.iv, entiy.getIcon());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops a tap that the fast-click guard flags as coming too soon after the
                    // previous one.
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Records the item id, opens its direct link using the item's login
                    // requirement, then logs a module click with the stored module position.
                    StatisticsUtils.getInstance().addItem(entiy.getId());
                    Utils.jumpIntent(mContext, entiy.getDirect(), entiy.getNeed_login());
                    UmengAnalyticsUtils.umengModuleClick(2105,0,modulePosition,entiy.getId());
                }
            });
        }catch (Exception e){
            // A failure while binding is printed and swallowed, so one bad item leaves its row
            // partly bound instead of ending the list.
            e.printStackTrace();
        }

    }

    /**
     * Copies the given elements into the adapter's own list instead of keeping the caller's list,
     * then refreshes every row.
     */
    public void setData(List<EventCalendarEntiy.itemsBean> data, int moudelPos) {
        infos.clear();
        infos.addAll(data);
        modulePosition = moudelPos;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    private void loadImage(RImageView imageView, String url) {
        // The same fallback image serves as both placeholder and error image, with center crop.
        ImageOptions options = ImageOptions.Companion.centerCrop().errorImage(R.mipmap.bg_classify_noimage).placeholder(R.mipmap.bg_classify_noimage).build();
        QfImage.INSTANCE.loadImage(imageView, url, options);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type.
        return 1029;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private RImageView iv;
        private TextView dateTv;
        private Space space;

        public ItemViewHolder(View itemView) {
            super(itemView);
            space = itemView.findViewById(R.id.space_item_event_calendar);
            iv = itemView.findViewById(R.id.iv_item_event_calendar);
            dateTv = itemView.findViewById(R.id.date_item_event_calendar);
        }
    }
}
