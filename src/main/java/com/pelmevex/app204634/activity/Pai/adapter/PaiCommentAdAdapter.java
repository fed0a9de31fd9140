/*
 * Shows one advertisement card as a single-row vlayout module in a comment list. Binding fills the
 * icon, texts and image from a QfAdEntity. When show_ad is 1, the ad label opens a popup, and its
 * action removes this adapter from both the shared adapter list and the DelegateAdapter. Taps on
 * the card open the ad target and fire two analytics click events. extraDealWithPv records a
 * page-view event.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.util.QfImageHelper;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

/**
 * Row type 502, one item, backed by a single QfAdEntity that setData can replace.
 */
public class PaiCommentAdAdapter extends QfModuleAdapter<QfAdEntity, PaiCommentAdAdapter.MainViewHolder> {
    private LayoutHelper mLayoutHelper;
    private QfAdEntity qfAdEntity;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * The DelegateAdapter and its adapter list are needed only by the close action in the popup.
     * They are set only by the four-argument constructor.
     */
    private DelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> mAdapters;

    /**
     * Always 1 after construction, so the module always shows exactly one row.
     */
    private int mCount = 0;

    public PaiCommentAdAdapter(Context context, QfAdEntity qfAdEntity) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.qfAdEntity = qfAdEntity;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * Use this constructor when the card must be closable, since the popup's close action removes
     * this adapter from both objects.
     */
    public PaiCommentAdAdapter(Context context, QfAdEntity qfAdEntity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> mAdapters) {
        this(context, qfAdEntity);
        this.delegateAdapter = delegateAdapter;
        this.mAdapters = mAdapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_pai_comment_ad, parent, false));
    }

    @Override
    public QfAdEntity getBindData() {
        return qfAdEntity;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int viewType) {
        // The source icon opens the store page, while a tap on the rest of the card opens the
        // direct target.
        QfImageHelper.INSTANCE.loadAvatar(holder.smv_avatar, Uri.parse(qfAdEntity.getSource_icon()));
        holder.smv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, qfAdEntity.getStore_page(), false);
            }
        });
        // tv_name shows the ad's desc and tv_content shows its name.
        holder.tv_name.setText(qfAdEntity.getDesc());
        holder.tv_content.setText(qfAdEntity.getName());
        // When show_ad is 1, the ad label is shown and the time is hidden. Otherwise the start
        // date is shown and the label is hidden.
        if (qfAdEntity.getShow_ad() == 1) {
            holder.tv_ad.setVisibility(View.VISIBLE);
            holder.tv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View mPopRootView = LayoutInflater.from(mContext).inflate(R.layout.close_ad_popwindow, null);
                    TextView tvCopy = mPopRootView.findViewById(R.id.tv_copy);
                    // The popup is focusable and dismisses on outside touch.
                    final PopupWindow popupWindow = new PopupWindow(mPopRootView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // The popup is placed 60 dp left of the label and 10 dp below its bottom edge.
                    // For example, with a label at (800, 400), 50 px tall, at 3x density, it lands
                    // at (620, 480).
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - DeviceUtils.dp2px(mContext, 60), location[1] + v.getHeight() + DeviceUtils.dp2px(mContext, 10));
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            // Removing from both mAdapters and the DelegateAdapter keeps the
                            // shared list and the displayed adapters in step. Removing from only
                            // one would leave them out of sync.
                            mAdapters.remove(PaiCommentAdAdapter.this);
                            delegateAdapter.removeAdapter(PaiCommentAdAdapter.this);
                        }
                    });
                }
            });
            holder.tv_time.setVisibility(View.GONE);
        } else {
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_time.setText(qfAdEntity.getStart_date());
            holder.tv_ad.setVisibility(View.GONE);
        }
        // The image and the card-level click listener are set only when the first attachment
        // exists and is non-null.
        if (qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null) {
            CommonAttachEntity commonAttachEntity = qfAdEntity.getAttach().get(0);
            QfImage.INSTANCE.loadImage(holder.ivContent,
                    "" + commonAttachEntity.getUrl(), ImageOptions.Companion.centerCrop()
                            .placeholder(R.color.color_c3c3c3)
                            .errorImage(R.color.color_c3c3c3)
                            .build());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, qfAdEntity.getDirect(), false);
                    // The click is reported twice: once by ad type and id, once by id and name,
                    // both under the same "5_5" key used for the page-view event.
                    UmengAnalyticsUtils.umengAdvertClick(mContext, qfAdEntity.getAd_type(), "5_5", String
                            .valueOf(qfAdEntity.getAd_id()));
                    UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(), "5_5", qfAdEntity.getName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Replaces the entity without notifying any adapter, so the new data appears on the next bind.
     */
    public void setData(QfAdEntity qfAdEntity) {
        this.qfAdEntity = qfAdEntity;
    }

    @Override
    public boolean extraDealWithPv(MainViewHolder holder, QfAdEntity listData) {
        // Logs a page view with the ad id, the "5_5" key and the ad name taken from the passed
        // data, then returns true.
        UmengAnalyticsUtils.umengAdPv(listData.getAd_id(), "5_5", listData.getName());
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        return 502;
    }

    /**
     * Holds the card's views, looked up once when the holder is created, so binding does not
     * search the layout again.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView smv_avatar;
        TextView tv_name;
        TextView tv_content;
        ImageView ivContent;
        TextView tv_ad;
        TextView tv_time;

        public MainViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            smv_avatar = itemView.findViewById(R.id.smv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            ivContent = itemView.findViewById(R.id.iv_content);
            tv_ad = itemView.findViewById(R.id.tv_ad);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

}
