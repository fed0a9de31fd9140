/*
 * Shows a full-width bottom sheet with two horizontal rows, a share row and a menu row, plus an
 * optional banner ad, and routes item taps back through a Handler. Both adapters receive
 * messageHandler. The message code of a tapped item decides which ShareListener callback fires and
 * whether the dialog is dismissed before or after it. The nested Builder turns its boolean flags
 * into an ordered list of menu ids. ShareManagerAdapter is constructed with that list, and later
 * rebuilds clear and refill the same list object. showShare or showShareContent then loads the
 * content, refreshes the ad and shows the dialog if its activity is still live.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.share.adapter.ShareManagerAdapter;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.util.ShareUtil;
import com.pelmevex.app204634.util.GDTUtils;
import com.pelmevex.app204634.wedgit.share.adapter.ShareDialogAdapter;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.miterix.utilslibrary.DensityUtil;
import app.setting.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog {

    public RecyclerView shareRv;
    public RecyclerView forumRv;
    public Button cancelBtn;
    public FrameLayout adContainer;

    public ShareDialogAdapter shareAdapter;
    public ShareManagerAdapter managerAdapter;
    public Context context;
    /**
     * Kept after construction so that the setters below can rebuild its menuIds.
     */
    public Builder builder;
    public ShareListener shareListener;
    /**
     * showShareContent uses it to pick a random banner on each show.
     */
    public Random random;

    /**
     * Built with the Callback constructor and no Looper, so it binds to the looper of the thread
     * that constructs the dialog.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Codes 1, 4, 7, 20, 10 and 11 dismiss before calling the listener, while 19, 12, 13,
            // 14 and 15 call it first. Code 999 only dismisses, and unknown codes do nothing. With
            // a null listener, only the dismiss happens.
            switch (msg.what) {
                case 1:
                    dismiss();
                    if (shareListener != null) {
                        shareListener.onArticle();
                    }
                    break;
                case 999:
                    dismiss();
                    break;
                case 4:
                    dismiss();
                    if (shareListener != null) {
                        shareListener.onForward();
                    }
                    break;
                case 7:
                    dismiss();
                    if (shareListener != null) {
                        // The message's arg1 is passed unchanged to onReport, as it is to the
                        // share callbacks of codes 12 and 13.
                        shareListener.onReport(msg.arg1);
                    }
                    break;
                case 19:
                    if (shareListener != null) {
                        shareListener.onOpenInBrowser();
                    }
                    dismiss();
                    break;
                case 20:
                    dismiss();
                    if (shareListener != null) {
                        shareListener.onRemoveFan();
                    }
                    break;
                case 10:
                    dismiss();
                    if (shareListener != null) {
                        shareListener.onAddToBlacklist();
                    }
                    break;
                case 11:
                    dismiss();
                    if (shareListener != null) {
                        shareListener.onRemoveFromBlacklist();
                    }
                    break;
                case 12:
                    if (shareListener != null) {
                        shareListener.onShareWechat(msg.arg1);
                    }
                    dismiss();
                    break;
                case 13:
                    if (shareListener != null) {
                        shareListener.onShareQq(msg.arg1);
                    }
                    dismiss();
                    break;
                case 14:
                    if (shareListener != null) {
                        shareListener.onCollect();
                    }
                    dismiss();
                    break;
                case 15:
                    if (shareListener != null) {
                        shareListener.onRefresh();
                    }
                    dismiss();
                    break;
                default:
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });
    /**
     * Both flags are passed to shareAdapter in showShareContent, so set them before calling it.
     */
    public boolean showSharePage;
    public boolean showForumPage;


    /**
     * builder.menuIds must already be built, because the menu adapter is created from it here.
     */
    public ShareDialog(Builder builder) {
        super(builder.context, R.style.DialogTheme);
        this.builder = builder;
        this.context = builder.context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_forum_share, null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.qf_anim_bottom);
            window.setLayout(DensityUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);

        shareRv = (RecyclerView) view.findViewById(R.id.share_recyclerView);
        forumRv = (RecyclerView) view.findViewById(R.id.forum_recyclerView);
        cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        adContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        // Hidden by default; it is shown only when the settings hold at least one share-layer ad.
        adContainer.setVisibility(View.GONE);
        shareAdapter = new ShareDialogAdapter(context, messageHandler);
        shareRv.setAdapter(shareAdapter);
        shareRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        shareRv.setItemAnimator(new DefaultItemAnimator());

        managerAdapter = new ShareManagerAdapter(context, messageHandler, builder.menuIds);
        forumRv.setAdapter(managerAdapter);
        forumRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        forumRv.setItemAnimator(new DefaultItemAnimator());

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //  设置广告
        if (AppSettings.getInstance().getShareLayerTopAd() != null && AppSettings.getInstance().getShareLayerTopAd().size() > 0) {
            // The constructor shows the first ad in the list, and showShareContent picks a random
            // one again on each show.
            adContainer.setVisibility(View.VISIBLE);
            GDTUtils.showQfBanner(context, adContainer, "3", AppSettings.getInstance().getShareLayerTopAd().get(0), true, 9);
        }
        random = new Random();
    }

    public void setShowSharePage(boolean showSharePage) {
        this.showSharePage = showSharePage;
    }

    /**
     * True hides the cancel entry and false restores it. The menu is then rebuilt with
     * buildMinimalMenu whatever the builder's type, so a standard-type dialog ends up with at most
     * ids 2 and 1, or none when shareOnly is set. The adapter sees the change only through
     * notifyDataSetChanged in showShareContent, so call this before showing.
     */
    public void setShowForumPage(boolean showForumPage) {
        this.showForumPage = showForumPage;
        if (showForumPage) {
            builder.setShowCancel(false);
        } else {
            builder.setShowCancel(true);
        }
        builder.buildMinimalMenu();
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Updates the sms and copy-link flags and rebuilds with buildStandardMenu, replacing whatever
     * menu create produced. Like the other rebuilds, it takes effect at the next showShareContent.
     */
    public void applyShareOptions(boolean sms, boolean copyLink) {
        builder.setShowSms(sms);
        builder.setShowCopyLink(copyLink);
        builder.buildStandardMenu();
    }

    /**
     * Follows the same pattern for the delete flag; it also resets the list to the standard
     * recipe.
     */
    public void applyForumOption(boolean canDelete) {
        builder.setShowDelete(canDelete);
        builder.buildStandardMenu();
    }

    public void showShare(ShareEntity entity, Bitmap bitmap) {
        showShareContent(entity, new LocalShareEntity(entity.getWebviewUrl(), entity.getShareWord()), bitmap);
    }

    public void showShareContent(ShareEntity entity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        //  设置广告
        if (AppSettings.getInstance().getShareLayerTopAd() != null && AppSettings.getInstance().getShareLayerTopAd().size() > 0) {
            adContainer.setVisibility(View.VISIBLE);
            // nextInt(size) returns 0 through size-1, so three ads give an index of 0, 1 or 2. The
            // size is read from settings again for each use.
            int index = random.nextInt(AppSettings.getInstance().getShareLayerTopAd().size());// 随机选取一条广告
            GDTUtils.showQfBanner(context, adContainer, "3", AppSettings.getInstance().getShareLayerTopAd().get(index), true, 9);
        }
        shareAdapter.setShareData(entity, bitmap, showSharePage, showForumPage);
        managerAdapter.setShareEntity(localShareEntity);
        managerAdapter.notifyDataSetChanged();
        // show is skipped when the context resolves to no activity or to one that is finishing, so
        // no window is attached to an activity that is going away. The data above is still loaded.
        if (ShareUtil.findActivity(getContext()) != null && !ShareUtil.findActivity(getContext()).isFinishing()) {
            show();
        }
    }
    /**
     * Collects visibility flags and a type. create picks a menu recipe from the type and
     * constructs the dialog with this builder, whose menuIds becomes the dialog's menu list.
     */
    public static class Builder {

        public boolean showWechat;
        public boolean showQzone;
        public boolean showLink;
        public Context context;
        public boolean showReport;
        public boolean showSms;
        public boolean showCopyLink;
        public boolean showSave;
        public boolean showDelete;
        public boolean showRefresh;
        public boolean showQq;
        /**
         * The only flag that starts true, so the standard and minimal menus add id 2 unless it is
         * turned off.
         */
        public boolean showCancel = true;
        public boolean showFavorite;
        public boolean showCollect;
        public boolean shareOnly;
        public int type;
        /**
         * Filled in insertion order by the create and build methods. createShare appends to its
         * current contents, while the other recipes clear it first.
         */
        public List<Integer> menuIds;

        public Builder(Context context, int type) {
            this.context = context;
            menuIds = new ArrayList<>();
            this.type = type;
        }

        public Builder setShowSms(boolean showSms) {
            this.showSms = showSms;
            return this;
        }

        public Builder setShowRefresh(boolean showRefresh) {
            this.showRefresh = showRefresh;
            return this;
        }

        public Builder setShowReport(boolean showReport) {
            this.showReport = showReport;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setShowQq(boolean showQq) {
            this.showQq = showQq;
            return this;
        }

        public Builder setShowCollect(boolean showCollect) {
            this.showCollect = showCollect;
            return this;
        }

        public Builder setShowCopyLink(boolean showCopyLink) {
            this.showCopyLink = showCopyLink;
            return this;
        }

        public Builder setShowFavorite(boolean showFavorite) {
            this.showFavorite = showFavorite;
            return this;
        }

        public Builder setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
            return this;
        }

        public Builder setShowSave(boolean showSave) {
            this.showSave = showSave;
            return this;
        }

        public Builder setShowLink(boolean showLink) {
            this.showLink = showLink;
            return this;
        }

        public Builder setShowWechat(boolean showWechat) {
            this.showWechat = showWechat;
            return this;
        }

        public Builder setShowQzone(boolean showQzone) {
            this.showQzone = showQzone;
            return this;
        }

        public Builder setShareOnly(boolean shareOnly) {
            this.shareOnly = shareOnly;
            return this;
        }

        // 根据类型生成对应的菜单
        public ShareDialog create() {
            // Type 3 gives the minimal menu, 0 the share menu, 6 the forum menu and any other
            // value the standard menu; createFull is not reached from here.
            if (type == 3) {
                return createMinimal();
            } else if (type == 0) {
                return createShare();
            } else if (type == 6) {
                return createForum();
            } else {
                return createStandard();
            }

        }

        public final ShareDialog createFull() {
            buildFullMenu();
            return new ShareDialog(this);
        }

        /**
         * Ignores every flag: the forum menu is ids 7 then 2.
         */
        public final ShareDialog createForum() {
            menuIds.clear();
            menuIds.add(7);
            menuIds.add(2);
            return new ShareDialog(this);
        }

        public final ShareDialog createStandard() {
            buildStandardMenu();
            return new ShareDialog(this);
        }

        /**
         * Flag-driven ids come first, in the order wechat, qzone, qq, collect, sms, copy link,
         * followed by seven fixed ids. With only showWechat and showSms set, the list becomes 3,
         * 5, 7, 12, 14, 9, 13, 2, 1.
         */
        public final ShareDialog createShare() {
            if (showWechat) {
                menuIds.add(3);
            }
            if (showQzone) {
                menuIds.add(20);
            }
            if (showQq) {
                menuIds.add(4);
            }
            if (showCollect) {
                menuIds.add(15);
            }
            if (showSms) {
                menuIds.add(5);
            }
            if (showCopyLink) {
                menuIds.add(6);
            }
            menuIds.add(7);
            menuIds.add(12);
            menuIds.add(14);
            menuIds.add(9);
            menuIds.add(13);
            menuIds.add(2);
            menuIds.add(1);
            return new ShareDialog(this);
        }

        public final ShareDialog createMinimal() {
            buildMinimalMenu();
            return new ShareDialog(this);
        }

        /**
         * Uses the standard menu's flags plus showCollect, in a different order, and always
         * includes id 2 instead of gating it on showCancel.
         */
        public final void buildFullMenu() {
            menuIds.clear();
            if (showSms) {
                menuIds.add(5);
            }
            if (showCopyLink) {
                menuIds.add(6);
            }
            if (showCollect) {
                menuIds.add(15);
            }
            if (showWechat) {
                menuIds.add(3);
            }
            if (showQzone) {
                menuIds.add(20);
            }
            if (showReport) {
                menuIds.add(7);
            }
            if (showQq) {
                menuIds.add(4);
            }
            if (showLink) {
                menuIds.add(16);
            }
            if (showDelete) {
                menuIds.add(8);
            }
            if (showSave) {
                menuIds.add(9);
            }
            menuIds.add(2);
            if (showFavorite) {
                menuIds.add(1);
            }
            if (showRefresh) {
                menuIds.add(10);
            }
        }

        /**
         * Each set flag adds one id in this fixed order, with id 2 last only when showCancel
         * holds; showQq and showReport with the default cancel give 4, 7, 2.
         */
        public final void buildStandardMenu() {
            menuIds.clear();
            if (showWechat) {
                menuIds.add(3);
            }
            if (showQzone) {
                menuIds.add(20);
            }
            if (showQq) {
                menuIds.add(4);
            }
            if (showSms) {
                menuIds.add(5);
            }
            if (showCopyLink) {
                menuIds.add(6);
            }
            if (showReport) {
                menuIds.add(7);
            }
            if (showLink) {
                menuIds.add(16);
            }
            if (showDelete) {
                menuIds.add(8);
            }
            if (showSave) {
                menuIds.add(9);
            }
            if (showFavorite) {
                menuIds.add(1);
            }
            if (showRefresh) {
                menuIds.add(10);
            }
            if (showCancel) {
                menuIds.add(2);
            }
        }

        /**
         * With shareOnly set the list stays empty; otherwise it holds at most 2 and then 1, so the
         * defaults alone give just 2.
         */
        public void buildMinimalMenu() {
            menuIds.clear();
            if (shareOnly) {
                return;
            }
            if (showCancel) {
                menuIds.add(2);
            }
            if (showFavorite) {
                menuIds.add(1);
            }
        }
    }
}
