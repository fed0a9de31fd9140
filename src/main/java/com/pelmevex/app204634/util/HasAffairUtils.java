/*
 * Turns a numeric affair code and its entity into a popup, choosing between a task-finished
 * dialog, a level-up dialog, a success toast, rank- or gold-low dialogs, and a failure dialog
 * shown after a delay. dealWithAffair is the entry point and hands entity fields to the public
 * show methods, which may also be called directly. The class holds no state of its own; every
 * dialog is built on ApplicationUtils.getTopActivity() and every toast on the application context,
 * so a foreground activity must exist when a dialog is created.
 */
package com.pelmevex.app204634.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app204634.entity.gold.AffairEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.CustomOneBtnDialog;
import com.pelmevex.app204634.wedgit.ToastExpGoldUp;
import com.pelmevex.app204634.wedgit.ToastFail;
import com.pelmevex.app204634.wedgit.dialog.FinishTaskDialog;
import com.pelmevex.app204634.wedgit.dialog.GoldLowDialog;
import com.pelmevex.app204634.wedgit.dialog.LevelUpDialog;
import com.pelmevex.app204634.wedgit.dialog.RankLowDialog;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * 弹框
 */
public class HasAffairUtils {
    /**
     * Empty text shows nothing; the "" + text concatenation hands the toast a String.
     */
    public static void Toast(String text, int duration) {
        if (!StringUtils.isEmpty(text)) {
            Toast.makeText(ApplicationUtils.getApp(), "" + text, duration).show();
        }
    }

    /**
     * Codes 3 and 4 share the success toast, while 7 and any unlisted code do nothing. A null
     * entity also shows nothing for every code, because each case checks it before reading fields.
     */
    public static void dealWithAffair(int hasaffair, final AffairEntity affairEntity) {
        LogUtils.d("hasaffair-->" + hasaffair + " affairEntity-->" + (affairEntity == null ? "null" : affairEntity.toString()));
        switch (hasaffair) {
            case 1:
                // The "" + concatenations below turn a null field into the text "null" rather than
                // passing null on.
                if (affairEntity != null) {
                    //任务完成提示窗
                    FinishTaskDialog("" + affairEntity.getTitle(), "" + affairEntity.getDesc(), "挑战成功!", "" + affairEntity.getLink());
                }
                break;
            case 2:
                //升级提示窗
                if (affairEntity != null) {
                    LevelUpDialog(affairEntity.getLevel(), "" + affairEntity.getLevelname(), affairEntity.getRank(), "" + affairEntity.getLink());
                }
                break;
            case 3:
            case 4:
                if (affairEntity != null) {
                    ToastSuccess("" + affairEntity.getDesc(), Toast.LENGTH_SHORT);
                }
                break;
            case 5:
                if (affairEntity != null) {
                    RankLowDialog("" + affairEntity.getDesc(), "" + affairEntity.getLink());
                }
                break;
            case 6:
                if (affairEntity != null) {
                    GoldLowDialog("" + affairEntity.getDesc(), "" + affairEntity.getLink());
                }
                break;
            // The entity is captured by the Runnable, so the dialog uses the field values as they
            // are 3000 ms later.
            case 8: //延迟3秒弹窗
                if (affairEntity != null) {
                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The top activity is read again when the delay ends, because the
                            // dialog needs an activity and the one present at posting time may be
                            // gone.
                            if (ApplicationUtils.getTopActivity() != null) {
                                publishFailDialog(affairEntity);
                            }
                        }
                    }, 3000);

                }
                break;
            default:
                break;

        }
    }

    /**
     * If either button text is empty, a one-button dialog is used whose label is the left text, or
     * the right text when the left is empty; for example left "" and right "OK" gives a single
     * "OK" button. Only when both are non-empty are two buttons shown.
     */
    private static void publishFailDialog(final AffairEntity affairEntity) {//发文失败弹框
        if (TextUtils.isEmpty(affairEntity.getBtn_left_text()) || TextUtils.isEmpty(affairEntity.getBtn_right_text())) {
            final CustomOneBtnDialog customOneBtnDialog = new CustomOneBtnDialog(ApplicationUtils.getTopActivity());
            customOneBtnDialog.showInfo(affairEntity.getTitle(), affairEntity.getDesc(), TextUtils.isEmpty(affairEntity.getBtn_left_text())
                    ? affairEntity.getBtn_right_text() : affairEntity.getBtn_left_text());

            customOneBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is followed only when it is non-empty; the dialog is dismissed
                    // either way.
                    if (!TextUtils.isEmpty(affairEntity.getLink())) {
                        Utils.jumpIntent(ApplicationUtils.getTopActivity(), affairEntity.getLink(), false);
                    }
                    customOneBtnDialog.dismiss();
                }
            });
        } else {
            final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(ApplicationUtils.getTopActivity());
            // The right text is passed before the left text, in the argument order showInfo takes.
            custom2btnDialog.showInfo(affairEntity.getTitle(), affairEntity.getDesc(),
                    affairEntity.getBtn_right_text(), affairEntity.getBtn_left_text());
            custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirm button opens the link and then closes the dialog, while cancel
                    // below only closes it.
                    Utils.jumpIntent(ApplicationUtils.getTopActivity(), affairEntity.getLink(), false);
                    custom2btnDialog.dismiss();
                }
            });
            custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    custom2btnDialog.dismiss();
                }
            });
        }
    }

    /**
     * Each dialog method below follows one pattern: skip when there is no application, build
     * through the dialog's factory on the top activity, and catch any exception so that a failure
     * to show is only printed, never thrown to the caller.
     */
    public static void FinishTaskDialog(String taskName, String des, String success, final String url) {

        try {
            if (ApplicationUtils.getApp() != null) {
                LogUtils.e("FinishTaskDialog", "FinishTaskDialog");

                FinishTaskDialog.Factory.create(ApplicationUtils.getTopActivity())
                        .setTaskName("" + taskName).setDesc("" + des).setSuccessText("" + success)
                        .setBottomAction("" + url).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Level and rank are passed on as ints without concatenation; only the name and link are
     * turned into strings.
     */
    public static void LevelUpDialog(int level, String levelName, int rank, final String url) {

        try {
            if (ApplicationUtils.getApp() != null) {
                LogUtils.e("LevelUpDialog", "LevelUpDialog");
                LevelUpDialog.Factory.create(ApplicationUtils.getTopActivity())
                        .setLevel(level, levelName).setRank(rank)
                        .setLink("" + url).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The link becomes the right button's action, and the description is the dialog text.
     */
    public static void RankLowDialog(String desText, final String url) {
        try {
            if (ApplicationUtils.getApp() != null) {
                LogUtils.e("RankLowDialog", "RankLowDialog");
                RankLowDialog.RankLowDialogCreator.create(ApplicationUtils.getTopActivity())
                        .setDescription("" + desText).setRightButtonAction("" + url).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as RankLowDialog, using GoldLowDialog's factory and setters.
     */
    public static void GoldLowDialog(String desText, final String url) {


        try {
            if (ApplicationUtils.getApp() != null) {
                LogUtils.e("GoldLowDialog", "GoldLowDialog");
                GoldLowDialog.Factory.create(ApplicationUtils.getTopActivity())
                        .setDesc("" + desText).setRightAction("" + url).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses ToastExpGoldUp instead of the platform toast; empty text shows nothing.
     */
    public static void ToastSuccess(String text, int duration) {//成功Toast
        LogUtils.d("ToastSuccess=========================");
        if (!StringUtils.isEmpty(text)) {
            ToastExpGoldUp.makeText(ApplicationUtils.getApp(), "" + text, duration).show();
        }
    }


    public static void ToastFail(String text, int duration) {//失败Toast
        // The toast is created and initialised before the text check, so empty text still builds
        // an instance but never shows it.
        ToastFail toast = new ToastFail(ApplicationUtils.getApp());
        toast.init(toast, ApplicationUtils.getApp());
        if (!StringUtils.isEmpty(text)) {
            toast.setText(text);
            // Any duration other than LENGTH_LONG becomes LENGTH_SHORT; for example 5 or
            // LENGTH_SHORT both give a short toast.
            if (duration == Toast.LENGTH_LONG) {
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

}
