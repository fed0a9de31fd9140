/*
 * Shows the app's dialogs and toasts for server events carried by an AffairEntity. showAffair
 * switches on a numeric type and passes entity fields to one helper per type. The dialog helpers
 * act only while ActivityUtils reports a top activity, build the dialog on the current activity,
 * and print and swallow any exception. Type 8 waits three seconds, then shows a one- or two-button
 * dialog whose buttons can route to the entity's link through JumpUtils. The toast helpers show
 * nothing for empty text.
 */
package com.pelmevex.app204634.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app204634.wedgit.ExperienceToast;
import com.pelmevex.app204634.wedgit.FailToast;
import com.pelmevex.app204634.wedgit.dialog.FinishTaskDialog;
import com.pelmevex.app204634.wedgit.dialog.GoldLowDialog;
import com.pelmevex.app204634.wedgit.dialog.LevelUpDialog;
import com.pelmevex.app204634.wedgit.dialog.RankLowDialog;
import com.pelmevex.app204634.entity.gold.AffairEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.OneButtonDialog;

public class AffairDialogs {

    /**
     * Delegates to showTwoButtonAffair, which picks a one- or two-button dialog from the entity's
     * button texts; showAffair reaches it for type 8.
     */
    public static void showAffairDialog(AffairEntity entity) {
        showTwoButtonAffair(entity);
    }

    /**
     * The top-activity check guards the call, but the dialog is built on the current activity.
     * Each value is prefixed with "" so a null argument appears as the text "null".
     */
    public static void showFinishTaskDialog(final String taskCompletedTitle, final String taskCompletedDesc, final String completeTitle, final String action) {
        try {
            if (ActivityUtils.getTopActivity() != null) {
                LogUtils.error("FinishTaskDialog", "FinishTaskDialog");
                FinishTaskDialog.Factory.create(ActivityUtils.getCurrentActivity()).setTaskName("" + taskCompletedTitle)
                        .setDesc("" + taskCompletedDesc)
                        .setSuccessText("" + completeTitle)
                        .setBottomAction("" + action)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard, build and show steps as showFinishTaskDialog; the link becomes the dialog's
     * right-hand action.
     */
    public static void showGoldLowDialog(final String desc, final String linkUrl) {
        try {
            if (ActivityUtils.getTopActivity() != null) {
                LogUtils.error("GoldLowDialog", "GoldLowDialog");
                GoldLowDialog.Factory.create(ActivityUtils.getCurrentActivity()).setDesc("" + desc).setRightAction("" + linkUrl).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * levelNum and levelTitle go together to setLevel and userRank to setRank; only the link goes
     * through "" + value, so a null title reaches setLevel unchanged.
     */
    public static void showLevelUpDialog(final int levelNum, final String levelTitle, final int userRank, final String levelLinkUrl) {
        try {
            if (ActivityUtils.getTopActivity() != null) {
                LogUtils.error("LevelUpDialog", "LevelUpDialog");
                LevelUpDialog.Factory.create(ActivityUtils.getCurrentActivity())
                        .setLevel(levelNum, levelTitle)
                        .setRank(userRank)
                        .setLink("" + levelLinkUrl).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rank-low version of the same steps, built through RankLowDialogCreator instead of a Factory.
     */
    public static void showRankLowDialog(final String des, final String LinkUrl) {
        try {
            if (ActivityUtils.getTopActivity() != null) {
                LogUtils.error("RankLowDialog", "RankLowDialog");
                RankLowDialog.RankLowDialogCreator.create(ActivityUtils.getCurrentActivity())
                        .setDescription("" + des)
                        .setRightButtonAction("" + LinkUrl).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示系统Toast
     */
    public static void showToast(String message, int isLong) {
        // isLong is passed straight through as the Toast duration, so callers pass
        // Toast.LENGTH_SHORT or Toast.LENGTH_LONG; null or empty text shows nothing.
        if (!StringUtils.isEmpty(message)) {
            Toast.makeText(ActivityUtils.getTopActivity(), "" + message, isLong).show();
        }
    }

    /**
     * 显示自定义Toast
     */
    public static void showTopToast(String message, int isLong) {
        // The custom toast is created and filled before the message check, but it is shown only
        // for a non-empty message.
        FailToast toast = new FailToast(ActivityUtils.getTopActivity());
        toast.fillExperienceView(toast, ActivityUtils.getTopActivity());
        if (!StringUtils.isEmpty(message)) {
            toast.setText(message);
            // Here isLong acts as a flag: 1 picks LENGTH_LONG, and any other value, 0 included,
            // picks LENGTH_SHORT.
            if (isLong == 1) {
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * 显示成功提示
     */
    public static void showSuccessToast(String message, int isLong){
        LogUtils.debug("ToastSuccess=========================");
        if (!StringUtils.isEmpty(message)) {
            // isLong reaches ExperienceToast.makeText unchanged; showAffair passes
            // Toast.LENGTH_SHORT.
            ExperienceToast.makeText(ActivityUtils.getTopActivity(), "" + message, isLong).show();
        }
    }

    /**
     * 根据 Type 类型弹出事件弹窗
     */
    public static void showAffair(int type, final AffairEntity affairEntity) {
        // The null check keeps this log line from throwing when no entity arrives.
        LogUtils.debug("hasaffair-->" + type + " affairEntity-->" + (affairEntity == null ? "null" : affairEntity.toString()));
        // Codes: 1 task finished, 2 level up, 3 and 4 success toast, 5 rank too low, 6 gold too
        // low, 8 delayed dialog. Code 7 and any other value fall to default and show nothing, and
        // every listed case also does nothing when affairEntity is null.
        switch (type) {
            case 1://任务完成
                if (affairEntity != null) {
                    // The success text is fixed here; the entity supplies the title, the
                    // description and the link used as the bottom action.
                    showFinishTaskDialog("" + affairEntity.getTitle(), "" + affairEntity.getDesc(), "挑战成功!", "" + affairEntity.getLink());
                }
                break;
            case 2://升级Dialog
                if (affairEntity != null) {
                    showLevelUpDialog(affairEntity.getLevel(), "" + affairEntity.getLevelname(), affairEntity.getRank(), "" + affairEntity.getLink());
                }
                break;
            case 3:
            case 4:
                if (affairEntity != null) {
                    showSuccessToast("" + affairEntity.getDesc(), Toast.LENGTH_SHORT);
                }
                break;
            case 5://等级不足
                if (affairEntity != null) {
                    showRankLowDialog("" + affairEntity.getDesc(), "" + affairEntity.getLink());
                }
                break;
            case 6: //金币不足
                if (affairEntity != null) {
                    showGoldLowDialog("" + affairEntity.getDesc(), "" + affairEntity.getLink());
                }
                break;
            case 8://提示弹窗
                if (affairEntity != null) {
                    // Runs 3000 ms later. It checks again for a current activity because the check
                    // has to hold when the delay ends, not when the event arrived.
                    MainThreadPoster.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.getCurrentActivity() != null) {
                                showAffairDialog(affairEntity);
                            }
                        }
                    }, 3000);

                }
                break;
            default:
                break;
        }
    }

    public static void showTwoButtonAffair(final AffairEntity entity) {
        // If either button text is empty, a one-button dialog uses whichever text exists. Left ""
        // and right "OK" give "OK", left "Later" and right "" give "Later", and both empty give an
        // empty label.
        if (TextUtils.isEmpty(entity.getBtn_left_text()) || TextUtils.isEmpty(entity.getBtn_right_text())) {
            OneButtonDialog oneButtonDialog = new OneButtonDialog(ActivityUtils.getCurrentActivity());
            oneButtonDialog.showTitledContent(entity.getTitle(), entity.getDesc(), TextUtils.isEmpty(entity.getBtn_left_text()) ? entity.getBtn_right_text() : entity.getBtn_left_text());
            oneButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The single button opens the link only when it is non-empty, and it dismisses
                    // the dialog either way.
                    if (!TextUtils.isEmpty(entity.getLink())) {
                        JumpUtils.routeUrlWithLogin(ActivityUtils.getCurrentActivity(), entity.getLink(), false);
                    }
                    oneButtonDialog.dismiss();
                }
            });
        } else {
            final Custom2btnDialog twoButtonDialog = new Custom2btnDialog(ActivityUtils.getCurrentActivity());
            // setupDialog takes the right text before the left text.
            twoButtonDialog.setupDialog(entity.getTitle(), entity.getDesc(), entity.getBtn_right_text(), entity.getBtn_left_text());
            twoButtonDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right button routes to the link without an emptiness check and then
                    // dismisses the dialog; the left button only dismisses it.
                    JumpUtils.routeUrlWithLogin(ActivityUtils.getCurrentActivity(), entity.getLink(), false);
                    twoButtonDialog.dismiss();
                }
            });
            twoButtonDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    twoButtonDialog.dismiss();
                }
            });
        }

    }

}
