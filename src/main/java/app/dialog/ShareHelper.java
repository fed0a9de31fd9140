/*
 * Wraps one CusShareDialog that is built once from a Builder. The builder collects which custom
 * actions appear. The constructor builds the dialog, applies the cancelable and open-in-browser
 * options, and routes the dialog's refresh, delete, collect and blacklist clicks to whatever
 * ShareListener is set when the click happens. Every share or show call reuses that same dialog
 * object. updateRedPacketState rebuilds the custom list from the kept CusShareBuilder, so
 * red-packet changes go through the builder rather than the dialog.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyrofen.base.wedgit.share.ShareListener;
import com.miterix.qfwebview.IWebView;
import com.pelmevex.app204634.entity.CusShareEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.wedgit.dialog.CusShareDialog;
import com.pelmevex.app204634.wedgit.share.OnShareDialogCallBack;

import java.util.List;

/**
 * 分享弹窗：分享平台 + 自定义操作（CusShareDialog），操作回调交给 ShareListener
 * 海报、截图、二维码、取消按钮的开关：弹窗里没有这些条目
 */
public class ShareHelper {

    /**
     * Built once and reused, so options set through the setters below carry over to every later
     * show.
     */
    private final CusShareDialog shareDialog;
    /**
     * Kept after building so that later red-packet changes can regenerate the custom items from
     * the same flags.
     */
    private final CusShareDialog.CusShareBuilder cusShareBuilder;
    /**
     * Read inside each callback when the click happens, so it can be set or replaced after
     * construction; if it is null, the click is dropped.
     */
    private ShareListener shareListener;

    private ShareHelper(Builder builder) {
        cusShareBuilder = builder.cusShareBuilder;
        shareDialog = builder.cusShareBuilder.build();
        shareDialog.setCancelable(builder.cancelable);
        // The dialog takes a hide flag, so the builder's show flag is inverted here.
        shareDialog.setHideOpenInBrowser(!builder.showOpenBrowser);
        shareDialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {
            @Override
            public void onRefresh() {
                if (shareListener != null) {
                    shareListener.onRefresh();
                }
            }

            @Override
            public void onDelete() {
                if (shareListener != null) {
                    shareListener.onDelete();
                }
            }

            @Override
            public void onCollectStateChanged(int mode) {
                if (shareListener != null) {
                    // The collect mode from the dialog goes to the listener unchanged.
                    shareListener.onCollect(mode);
                }
            }

            @Override
            public void onIntoBlacklist() {
                if (shareListener != null) {
                    shareListener.onAddToBlacklist();
                }
            }

            @Override
            public void onOutBlacklist() {
                if (shareListener != null) {
                    shareListener.onRemoveFromBlacklist();
                }
            }
        });
    }

    /**
     * 之后的分享只更新红包两项：按动态的条目重排一次
     */
    public void updateRedPacketState(boolean showAddRedPacket, boolean hasRedPacket) {
        // The flags are written to the kept builder before resetPaiData and getCusShareItems run,
        // so the list handed to resetCusList reflects the new values.
        cusShareBuilder.setHasAddSharePacket(showAddRedPacket);
        cusShareBuilder.setHasPacketRecord(hasRedPacket);
        cusShareBuilder.resetPaiData();
        shareDialog.resetCusList(cusShareBuilder.getCusShareItems());
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void share(ShareEntity shareEntity, Bitmap bitmap) {
        // Shows the reused dialog with the entity and the bitmap.
        shareDialog.showDialog(shareEntity, bitmap);
    }

    public void share(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        shareDialog.showDialog(shareEntity, localShareEntity, bitmap);
    }

    /**
     * 先弹出（本地数据未到），setShareData 再补齐
     */
    public void setShareEntity(ShareEntity shareEntity) {
        // Despite the setter name, this shows the dialog with only the entity.
        shareDialog.showDialog(shareEntity);
    }

    public void setShareData(ShareEntity shareEntity, LocalShareEntity localShareEntity) {
        shareDialog.updateData(shareEntity, localShareEntity);
    }

    public void setHideOutOpen(boolean hideOutOpen) {
        // Takes a hide flag, the opposite sense of the builder's setShowOpenBrowser, and overrides
        // whatever the builder applied.
        shareDialog.setHideOpenInBrowser(hideOutOpen);
    }

    public void setHideShare(boolean hideShare) {
        shareDialog.setHideSharePlat(hideShare);
    }

    public void setCusShareList(List<CusShareEntity> list) {
        // Replaces the custom items directly; a later updateRedPacketState replaces them again
        // with the builder's list.
        shareDialog.resetCusList(list);
    }

    public void setWebview(IWebView webview) {
        shareDialog.setWebView(webview);
    }

    public boolean isShowing() {
        return shareDialog.isShowing();
    }

    public void dismiss() {
        shareDialog.dismiss();
    }

    /**
     * Item flags go straight into the CusShareBuilder, while cancelable and showOpenBrowser wait
     * here until the ShareHelper constructor applies them; both default to true.
     */
    public static class Builder {
        private final CusShareDialog.CusShareBuilder cusShareBuilder;
        private boolean cancelable = true;
        private boolean showOpenBrowser = true;

        public Builder(Context context, int shareType) {
            cusShareBuilder = new CusShareDialog.CusShareBuilder(context, shareType);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            return this;
        }

        public Builder setShowOpenBrowser(boolean showOpenBrowser) {
            this.showOpenBrowser = showOpenBrowser;
            return this;
        }

        public Builder setShowRefresh(boolean showRefresh) {
            cusShareBuilder.setHasRefresh(showRefresh);
            return this;
        }

        public Builder setShowCopyLink(boolean showCopyLink) {
            cusShareBuilder.setHasCopy(showCopyLink);
            return this;
        }

        public Builder setShowReport(boolean showReport) {
            cusShareBuilder.setHasReport(showReport);
            return this;
        }

        public Builder setShowCollect(boolean showCollect) {
            cusShareBuilder.setHasCollect(showCollect);
            return this;
        }

        public Builder setShowDelete(boolean showDelete) {
            cusShareBuilder.setHasDelete(showDelete);
            return this;
        }

        public Builder setShowManage(boolean showManage) {
            cusShareBuilder.setManager(showManage);
            return this;
        }

        public Builder setShowAddRedPacket(boolean showAddRedPacket) {
            // Same builder flag that updateRedPacketState changes after the dialog is built.
            cusShareBuilder.setHasAddSharePacket(showAddRedPacket);
            return this;
        }

        public Builder setHasRedPacket(boolean hasRedPacket) {
            cusShareBuilder.setHasPacketRecord(hasRedPacket);
            return this;
        }

        public Builder setShowSaveVideo(boolean showSaveVideo) {
            // Saving a video maps onto the builder's save-photo item.
            cusShareBuilder.setHasSavePhoto(showSaveVideo);
            return this;
        }

        public Builder setShowPoster(boolean showPoster) {
            return this;
        }

        public Builder setShowScreenshot(boolean showScreenshot) {
            return this;
        }

        public Builder setShowQrCode(boolean showQrCode) {
            return this;
        }

        /**
         * Each call makes a new ShareHelper holding the same CusShareBuilder, so
         * updateRedPacketState on one changes the flags the other rebuilds from.
         */
        public ShareHelper build() {
            return new ShareHelper(this);
        }
    }
}
