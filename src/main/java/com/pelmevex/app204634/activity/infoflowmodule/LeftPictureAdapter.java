/*
 * Renders one info-flow entry as a single row, with the image on the left and the text on the
 * right, inside a vlayout delegate adapter. Binding looks up the entry's read state, passes the
 * entity to the holder's bindDataOneImage, and wires up the row click. A row click navigates to
 * the entry's target, marks the entry read, recolours the title and reports analytics. The
 * holder's setOneImageData override measures how many lines the title takes and moves the image
 * and bottom bar to suit. It then sets the play and image-count badges and loads the first
 * attachment. Closing an ad removes this adapter from the delegate adapter and from the shared
 * adapter list.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.entity.home.InfoFlowEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.image.PLUrlFormat;

import java.util.List;

/**
 * Decs:左图右文，对应接口code:109
 */
public class LeftPictureAdapter extends QfModuleAdapter<InfoFlowListEntity, LeftPictureAdapter.LeftPictureHolder> {
    /**
     * Module adapter list shared with the delegate adapter; deleteThisAdapter receives it together
     * with this adapter when the ad is closed.
     */
    private List<QfModuleAdapter> mAdapters;
    private BaseQfDelegateAdapter mDeletegateAdapter;
    /**
     * The single entry this adapter renders, which is why getItemCount is fixed at one.
     */
    private InfoFlowListEntity mEntity;
    private Context mContext;

    public LeftPictureAdapter(Context context, InfoFlowListEntity infoFlowListEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        mContext = context;
        mEntity = infoFlowListEntity;
        mDeletegateAdapter = delegateAdapter;
        mAdapters = adapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public LeftPictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_left_image, parent, false);
        return new LeftPictureHolder(view);
    }

    @Override
    public void onQfBindViewHolder(final LeftPictureHolder holder, int position, final int offsetTotal) {
        try {
            // Read state is keyed by the entry id as a string, the same key that the click handler
            // writes with insertNewReadEntity.
            boolean isReaded = DBService.getNewHasRead(mEntity.getId() + "");
            holder.bindDataOneImage(mContext, isReaded, mEntity, new BaseView.CloseAdListener() {
                @Override
                public void closeAd(View view) {
                    // Closing the ad removes this whole module adapter rather than hiding a view,
                    // so the row disappears from the delegate adapter.
                    deleteThisAdapter(mDeletegateAdapter, mAdapters, LeftPictureAdapter.this);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The steps run in order: navigate, persist the read mark, then grey the title
                    // at once, so the row looks read without waiting for a rebind.
                    Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login(), mEntity.getId());
                    DBService.insertNewReadEntity(mEntity.getId() + "");
                    holder.updateTitleTextColor(mContext, true);
                    // Ad click events are sent only for entries with a non-zero advert_id. The
                    // position tag is "4_2" by default and becomes "8_2" when the context's class
                    // simple name matches ForumPlateActivity.
                    if (0 != mEntity.getAdvert_id()) {
                        String postion = "4_2";
                        if (mContext != null && mContext.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                            postion = "8_2";
                        }
                        UmengAnalyticsUtils.umengAdvertClick(mContext, 0, postion, String.valueOf(mEntity.getId()));
                        UmengAnalyticsUtils.umengAdClick(mEntity.getId(), postion, mEntity.getTitle());
                    }
                    // 友盟埋点
                    Integer page_position = offsetTotal;
                    // Module code 109 matches getItemViewType; offsetTotal is the page position
                    // captured when the row was bound.
                    UmengAnalyticsUtils.umengModuleClick(109, 0, page_position, mEntity.getId());
                }
            });
        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, so whatever the holder had
            // already set stays in place.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type, 109, the same code that module click analytics use.
        return 109;
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }

    @Override
    public boolean extraDealWithPv(LeftPictureHolder holder, InfoFlowListEntity data) {
        // Reports a content page view using the holder's adapter position, the module type, the
        // entry id and its direct value, then returns true.
        UmengAnalyticsUtils.umengContentPv(holder.getAdapterPosition(),getModuleType(),data.getId(),data.getDirect());
        return true;
    }

    class LeftPictureHolder extends BaseView {

        public LeftPictureHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setOneImageData(String direct, List<InfoFlowEntity.AttacheEntity> attaches,
                                    int size, int is_video) {
            TextView titleView = (TextView) getView(R.id.tv_title);
            RImageView imageView = (RImageView) getView(R.id.riv_image);
            TextView numberView = (TextView) getView(R.id.tv_image_num);
            ImageView gifView = (ImageView) getView(R.id.icon_gif);
            ImageView playView = (ImageView) getView(R.id.imv_play);
            LinearLayout mllBottomlayout = (LinearLayout) getView(R.id.ll_bottom);
            // 按标题行数调整图片和底部栏的位置
            int titleWidth = AppConfig.SCREENWIDTH - DeviceUtils.dp2px(ApplicationUtils.getApp(), 152);
            // Lays out the string passed as direct with the title's paint, just to count lines.
            // The width is the screen width minus 152dp; for example, a 1080px screen at density 3
            // gives 1080 - 456 = 624px.
            StaticLayout staticLayout = new StaticLayout(direct, titleView.getPaint(), titleWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            int lineCount = staticLayout.getLineCount();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // A title of one or two lines keeps the image vertically centred and pins the bottom
            // bar to the bottom and end of rl_image. A title of three or more lines drops centring
            // and puts the bottom bar below the title. Each branch clears the rules the other
            // branch sets, because recycled holders keep their old LayoutParams.
            if (lineCount < 3) {
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                imageView.setLayoutParams(params);

                RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) mllBottomlayout.getLayoutParams();
                llParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_image);
                llParams.addRule(RelativeLayout.END_OF, R.id.rl_image);
                llParams.addRule(RelativeLayout.BELOW, 0);
                mllBottomlayout.setLayoutParams(llParams);
            } else {
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                imageView.setLayoutParams(params);

                RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) mllBottomlayout.getLayoutParams();
                llParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                llParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
                llParams.removeRule(RelativeLayout.END_OF);
                mllBottomlayout.setLayoutParams(llParams);
            }

            // 设置显示图片的相关标识
            if (attaches != null && attaches.size() != 0) {
                String thumb = "" + attaches.get(0).getUrl();
                if (PLUrlFormat.isGifUrl(thumb)) {
                    PLUrlFormat.getGif2JpgUrl(thumb);
                    if (size < 2) {
                        gifView.setVisibility(View.GONE);
                    } else {
                        gifView.setVisibility(View.GONE);
                    }
                } else {
                    gifView.setVisibility(View.GONE);
                }
                // is_video equal to 1 shows the play overlay; any other value hides it.
                if (is_video == 1) {
                    playView.setVisibility(View.VISIBLE);
                } else {
                    playView.setVisibility(View.GONE);
                }
                // The count badge appears only for two or more images; for example, size 3 reads
                // "3图".
                if (size >= 2) {
                    numberView.setText(size + "图");
                    numberView.setVisibility(View.VISIBLE);
                } else {
                    numberView.setVisibility(View.GONE);
                }
                // Prefixing "" turns a null URL into the text "null" instead of passing null. The
                // placeholder and error images are both the light grey colour, and the image is
                // centre-cropped.
                QfImage.INSTANCE.loadImage(imageView, "" + attaches.get(0).getUrl(), ImageOptions.Companion.placeholder(R.color.color_f2f2f2).errorImage(R.color.color_f2f2f2).centerCrop().build());
            } else {
                gifView.setVisibility(View.GONE);
                numberView.setVisibility(View.GONE);
            }
        }
    }


}
