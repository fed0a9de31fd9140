/*
 * Shows banner, interstitial, splash and native-express ads, either through the provider from
 * GDTAdProviderManager or as self-built image banners drawn from a QfAdEntity. showBanner with a
 * module list picks the source: items of type 500, 501 and 510 decide between a QfAdEntity banner,
 * a provider banner, or a cloud lookup whose callbacks lead to one of those two. initQfBannerView
 * builds the self-built banner and showQfBanner fills it, tagging the container so later calls can
 * reuse the image view. The static showBanner flag is shared by all callers.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.cloudad.AdContentEntity;
import com.pelmevex.app204634.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.gdt.GdtAdEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.util.pos.JsonUtils;
import com.pelmevex.app204634.wedgit.SmartAdTag;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.gdt.GDTAdListener;
import com.cyrofen.base.gdt.GDTAdProviderManager;
import com.cyrofen.base.gdt.GDTNativeExpressListener;
import com.cyrofen.base.gdt.GDTSplashADListener;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

public class GDTUtils {

    /**
     * Process-wide. Each close path in this class (provider onClose, the close icon and the smart
     * tag) sets it to false, and nothing here sets it back to true.
     */
    public static boolean showBanner = true;
    public static final String APP_ID = "1101152570";
    private static final String TAG = "GDTUtils";
    public static void intGdt(Context context, String app_id) {
        GDTAdProviderManager.getProvider().initWith(context, app_id);
    }
    public static void setChannel(int channel){
        GDTAdProviderManager.getProvider().setChannel(channel);
    }

    /**
     * Set on the banner image view so that showQfBanner can find it again with findViewWithTag
     * inside a reused container.
     */
    private static final String BANNER_CONTENT_IMAGE = "banner_content_image";
    public static void showBanner(Activity activity, GdtAdEntity gdtAdEntity, ViewGroup containerView, String posID) {
        if (activity == null||gdtAdEntity==null) {
            return;
        }
        // A provider banner is requested only when both the media id and the ad id are non-empty;
        // otherwise the container is left as it was.
        if (!TextUtils.isEmpty(gdtAdEntity.getAndroid_media_id()) && !TextUtils.isEmpty(gdtAdEntity.getAndroid_ad_id())){
            GDTAdProviderManager.getProvider().addBanner(activity,containerView,gdtAdEntity.getPlacement_type_ver(),gdtAdEntity.getAndroid_media_id(),gdtAdEntity.getAndroid_ad_id(),gdtAdEntity.getRefresh_interval(),new GDTAdListener() {
                @Override
                public void onClick() {
                    //友盟统计点击
                    UmengAnalyticsUtils.umengAdvertClick(activity, gdtAdEntity.getAd_type(), posID, String.valueOf(gdtAdEntity.getAndroid_ad_id()));
                    // Each click is reported twice, once through umengAdvertClick with the ad type
                    // and once through umengAdClick. The interstitial uses the same pattern.
                    UmengAnalyticsUtils.umengAdClick(gdtAdEntity.getAndroid_ad_id(),posID,"");
                }

                @Override
                public void onClose() {
                    showBanner = false;
                }

            });

        }
    }

    public static void destoryBanner(View bannerView) {

        GDTAdProviderManager.getProvider().destoryBanner(bannerView);
    }

    public static void getNativeExpressADView(Context context,String posID, GDTNativeExpressListener gdtNativeExpressListener){
        GDTAdProviderManager.getProvider().getNativeExpressADView(context,posID,gdtNativeExpressListener);

    }

    public static boolean isNativeExpressView(ViewGroup viewGroup){
        return GDTAdProviderManager.getProvider().isNativeExpressADView(viewGroup);
    }

    public static void destoryNativeExpressView(ViewGroup viewGroup){
        GDTAdProviderManager.getProvider().destroyNativeExpressADView(viewGroup);
    }

    //开屏广告
    public static void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, GDTSplashADListener listener, int fetchDelay) {
       GDTAdProviderManager.getProvider().fetchSplashAD(activity,adContainer,skipContainer,appId,posId,listener,fetchDelay);
    }

    /**
     * Unlike the banner overload there is no null check, so gdtAdEntity must not be null. Both
     * click reports use the fixed position id "2" rather than a caller-supplied one.
     */
    public static void showInterstitialAD(Activity activity, GdtAdEntity gdtAdEntity) {
        GDTAdProviderManager.getProvider().showInterstitialAD(activity, gdtAdEntity.getPlacement_type_ver(),gdtAdEntity.getAndroid_media_id(),gdtAdEntity.getAndroid_ad_id(), new GDTAdListener() {
            @Override
            public void onClick() {
                //友盟统计点击
                UmengAnalyticsUtils.umengAdvertClick(activity, gdtAdEntity.getAd_type(), "2", String.valueOf(gdtAdEntity.getAndroid_ad_id()));
                UmengAnalyticsUtils.umengAdClick(gdtAdEntity.getAndroid_ad_id(),"2","");
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Later items of the same type overwrite earlier ones, so with two type-500 items only the
     * last is kept. After the loop, any type-510 item suppresses the other sources; otherwise a
     * QfAdEntity wins over a GdtAdEntity, and with neither the container is cleared.
     */
    public static void showBanner(final Activity activity, List<ModuleItemEntity> list, ViewGroup containerView, String posID){
        if (activity==null){
            return;
        }
        boolean isShowQfCloud=false;
        QfAdEntity qfAdEntity=null;
        GdtAdEntity gdtAdEntity=null;
        if (list != null && list.size() > 0) {
            for (ModuleItemEntity itemEntity : list) {
                switch (itemEntity.getType()) {
                    case 500:
                        qfAdEntity = (QfAdEntity) JsonUtils.getInfoFlowEntity(itemEntity.getData(), QfAdEntity.class);
                        break;
                    case 501:
                        gdtAdEntity = (GdtAdEntity) JsonUtils.getInfoFlowEntity(itemEntity.getData(), GdtAdEntity.class);
                        break;
                    case 510:{
                        final SmartCloudAdEntity smartCloudAdEntity=(SmartCloudAdEntity) JsonUtils.getInfoFlowEntity(itemEntity.getData(), SmartCloudAdEntity.class);
                        if (smartCloudAdEntity!=null){
                            // With position type 0 no cloud lookup starts, yet isShowQfCloud is
                            // still set below, so nothing is drawn and the container is not
                            // cleared.
                            if (smartCloudAdEntity.getPosition_type()!=0){
                                // An empty result falls back to the provider ad built from the
                                // module item, a failure does nothing, and content with a non-zero
                                // image show type is drawn as a self-built banner.
                                CloudAdUtils.INSTANCE.getAdContent(smartCloudAdEntity.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                                    @Override
                                    public void loadEmpty() {
                                        GdtAdEntity gdtAdEntity= (GdtAdEntity) CloudAdUtils.INSTANCE.getModuleData(smartCloudAdEntity);
                                        if (gdtAdEntity!=null){
                                            showBanner(activity,gdtAdEntity,containerView,posID);
                                        }
                                    }

                                    @Override
                                    public void loadFail() {

                                    }

                                    @Override
                                    public void update( AdContentEntity entity) {
                                        if (entity!=null && entity.getImg_show_type()!=0){
                                            QfAdEntity qfAdEntity= CloudAdUtils.INSTANCE.getQfAdEntity(smartCloudAdEntity,entity);
                                            if (qfAdEntity!=null){
                                                // Content type 1 marks the banner as cloud-sourced.
                                                // This switches the overlay controls in
                                                // initQfBannerView and the click handling in
                                                // showQfBanner.
                                                qfAdEntity.setAdContentType(1);
                                                showQfBanner(activity,containerView,posID,qfAdEntity,true,0);
                                            }else {
                                                containerView.removeAllViews();
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        isShowQfCloud=true;
                    }break;
                }
            }
        }
        if (!isShowQfCloud){
            if (qfAdEntity != null) {
                showQfBanner(activity,containerView,posID,qfAdEntity,true,0);
            } else if (gdtAdEntity != null ){
                showBanner(activity,gdtAdEntity,containerView,posID);
            }else {
                containerView.removeAllViews();
            }
        }
    }
   public static void showQfBanner(Context context,final ViewGroup containerView,final String posID, final QfAdEntity qfAdEntity,boolean showClose,float scale){
       // The first attachment must exist and have a non-empty URL, otherwise the container is
       // emptied and nothing is drawn. Only that first attachment is ever displayed.
       if (qfAdEntity==null||qfAdEntity.getAttach()==null||qfAdEntity.getAttach().size()<=0||qfAdEntity.getAttach().get(0)==null||TextUtils.isEmpty(((CommonAttachEntity) qfAdEntity.getAttach().get(0)).getUrl())) {
           containerView.removeAllViews();
           return;
       }
       // A non-empty String tag means an earlier call already built a banner here, so its image
       // view is reused; otherwise the container is cleared and tagged with this ad's id. The tag
       // is not compared with the new ad id, so old overlays stay while the image and click
       // listener below are replaced.
       boolean hasLabel = containerView.getTag() != null && !TextUtils.isEmpty((String) containerView.getTag());

       RImageView rImageView = null;
       if (hasLabel) {
           rImageView = containerView.findViewWithTag(BANNER_CONTENT_IMAGE);
       } else {
           containerView.removeAllViews();
           containerView.setTag(String.valueOf(qfAdEntity.getAd_id()));
       }




       // This also covers a tagged container whose image view is gone, such as after a close
       // emptied it but left the tag, so the banner is rebuilt and appended.
       if (rImageView == null) {

           ViewGroup viewGroup=initQfBannerView(context,showClose,qfAdEntity,containerView,scale);
           containerView.addView(viewGroup);
           rImageView = viewGroup.findViewWithTag(BANNER_CONTENT_IMAGE);
       }

       if (rImageView != null) {
           // The placeholder and the error image are the same grey color, and the image is
           // center-cropped into the fixed banner height.
           QfImage.INSTANCE.loadImage(rImageView,""+ ((CommonAttachEntity) qfAdEntity.getAttach().get(0)).getUrl(), ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build());
           rImageView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Type 0 jumps and reports through the analytics utils. Any other type jumps
                   // with the int overload, records the ad id as read in DBService and sends a
                   // cloud click event instead.
                   if (qfAdEntity.getAdContentType()==0){
                       Utils.jumpIntent(context, qfAdEntity.getDirect(), false);
                       //友盟统计点击
                       UmengAnalyticsUtils.umengAdvertClick(context, qfAdEntity.getAd_type(), posID, String.valueOf(qfAdEntity.getAd_id()));
                       UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(),posID,qfAdEntity.getName());
                   }else {
                       Utils.jumpIntent(context, qfAdEntity.getDirect(),0);
                       DBService.insertNewReadEntity(String.valueOf(qfAdEntity.getAd_id()));
                       CloudAdUtils.INSTANCE.sendAdClickEvent(qfAdEntity.getAd_id(),qfAdEntity.getAd_type(),1);
                   }

               }
           });
       }

   }
    private static ViewGroup initQfBannerView(Context context, boolean showClose, QfAdEntity nodeEntity,ViewGroup containerView,float scale){
       ViewGroup viewGroup=null;
       RelativeLayout relativeLayout=new RelativeLayout(context);
       RImageView rImageView=new RImageView(context);
       TextView textView=new  TextView(context);
       ImageView ivClose=null;
       if (showClose){
           ivClose=new ImageView(context);
       }
       rImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
       RelativeLayout.LayoutParams layoutParams_rImageView=(RelativeLayout.LayoutParams)rImageView.getLayoutParams();
       // The height follows a 6.25-to-1 ratio against screen width: a 1080 px wide screen gives
       // 1080 / 6.25 = 172.8, truncated to 172 px.
       layoutParams_rImageView.height= (int) (DeviceUtils.screenWidth(context)/6.25f);
       rImageView.setLayoutParams(layoutParams_rImageView);
       rImageView.getHelper().setCorner(DeviceUtils.dp2px(context,2));
       rImageView.setTag(BANNER_CONTENT_IMAGE);

       textView.setTextColor(context.getResources().getColor(R.color.white));
       textView.setBackgroundResource(R.drawable.corner_qfad_bg);
       textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_10));
       textView.setPadding(DeviceUtils.dp2px(context,4),DeviceUtils.dp2px(context,1),DeviceUtils.dp2px(context,4),DeviceUtils.dp2px(context,1));
       RelativeLayout.LayoutParams layoutParams_adTag=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       layoutParams_adTag.leftMargin=DeviceUtils.dp2px(context,13);
       layoutParams_adTag.topMargin=DeviceUtils.dp2px(context,6);
       textView.setLayoutParams(layoutParams_adTag);
       textView.setTag("textView");

       SmartAdTag smartAdTag=new SmartAdTag(context,null,0);
       RelativeLayout.LayoutParams layoutParams_smartAdTag=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       layoutParams_smartAdTag.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
       layoutParams_smartAdTag.addRule(RelativeLayout.ALIGN_PARENT_END);
       layoutParams_smartAdTag.rightMargin=DeviceUtils.dp2px(context,3);
       layoutParams_smartAdTag.bottomMargin=DeviceUtils.dp2px(context,5);
       smartAdTag.setLayoutParams(layoutParams_smartAdTag);


       if (ivClose!=null){
           ivClose.setImageResource(R.mipmap.icon_close_red_packet);
           RelativeLayout.LayoutParams linearLayout_ivClose=new RelativeLayout.LayoutParams(DeviceUtils.dp2px(context,18),DeviceUtils.dp2px(context,18));
           linearLayout_ivClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,ViewGroup.LayoutParams.MATCH_PARENT);
           linearLayout_ivClose.rightMargin=DeviceUtils.dp2px(context,13);
           linearLayout_ivClose.topMargin=DeviceUtils.dp2px(context,7);
           ivClose.setLayoutParams(linearLayout_ivClose);

           ivClose.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   //关闭banner
                   showBanner=false;
                   containerView.removeAllViews();
               }
           });
           ivClose.setTag("ivClose");
       }





       // Cloud banners hide the text label and the close icon, and show the SmartAdTag only when
       // show_ad is 1; clicking that tag also closes the banner. Other banners hide the
       // SmartAdTag, show the text label only when show_ad is 1, and show the close icon whenever
       // one was built.
       if (nodeEntity.getAdContentType()==1){
           textView.setVisibility(View.GONE);
           if (ivClose!=null) {
               ivClose.setVisibility(View.GONE);
           }

           if (nodeEntity.getShow_ad()==1){
               smartAdTag.setVisibility(View.VISIBLE);

               smartAdTag.setAttribute(nodeEntity.getTag_text(), new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       showBanner=false;
                       containerView.removeAllViews();
                   }
               });
           }else {
               smartAdTag.setVisibility(View.GONE);
           }
       }else {
           smartAdTag.setVisibility(View.GONE);
           if (nodeEntity.getShow_ad()==1){
               textView.setVisibility(View.VISIBLE);
           }else {
               textView.setVisibility(View.GONE);
           }
           textView.setText("广告");
           if (ivClose!=null) {
               ivClose.setVisibility(View.VISIBLE);
           }
       }

       // The image is added first, so the label, close icon and tag are drawn over it.
       relativeLayout.addView(rImageView);
       relativeLayout.addView(textView);
       if (ivClose!=null) {
           relativeLayout.addView(ivClose);
       }
       relativeLayout.addView(smartAdTag);

       relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
       viewGroup=relativeLayout;
       return viewGroup;

    }


    public interface onADLoadedListener {
        void onADLoaded();
    }

}
