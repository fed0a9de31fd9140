/*
 * Turns the numeric result code and message of a network response into feedback for the user.
 * handleRet switches on the code. Some codes are ignored. Several open a dialog on the current top
 * activity that can lead to a profile, identity, phone-verification, payment or chat screen. A few
 * hand off to RetHandler, AccountUtils or PrivacyUtils. Any other code falls through to a short
 * toast unless the request URL matches a no-toast path. Dialogs take their activity from
 * ActivityUtils when they run, not from the caller, and no state is kept between calls.
 */
package com.pelmevex.app204634.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.My.EditPersonInfoActivity;
import com.pelmevex.app204634.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app204634.activity.My.PersonDetailActivity;
import com.pelmevex.app204634.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app204634.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app204634.util.PrivacyUtils;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.util.RetHandler;
import com.pelmevex.app204634.wedgit.BindAccountDialog;
import com.pelmevex.app204634.wedgit.dialog.PayOptionDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityUtils;

import app.dialog.OneButtonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.setting.AppSettings;

public class NetErrorHandler {
    /**
     * URL fragments whose unlisted error codes never produce a toast. Matching uses contains, so a
     * URL ending in site/share-sum?page=2 matches site/share-sum. The list is consulted only in
     * the default branch, so the listed codes still get their dialogs for these URLs.
     */
    private final static String[] noToastPath = new String[]{"user/account-del", "evnelope/consume-v2", "encourage/view-counts", "site/share-sum"};

    public static void handleRet(BaseEntity entity, String url) {
        // Unpacks the entity's ret code and text and handles them exactly as the three-argument
        // form does.
        handleRet(entity.getRet(), entity.getText(), url);
    }

    /**
     * url is read only in the default branch. Branches that wrap their work in runOnUiThread may
     * be entered from a background thread. The 712, 1009, 1560, 1561 and 2008 branches build
     * dialogs on the calling thread, so those codes need a caller on the UI thread.
     */
    public static void handleRet(final int errcode, final String errmsg, String url) {
        switch (errcode) {
            // codes that need no handling here
            case 2:
            // A code listed here produces nothing at all, not even the default toast, so adding a
            // code to this list silences it.
            case 404:
            case 705:
            case 815:
            case 1008:
            case 1202:
            case 1203:
            case 1204:
            case 1205:
            case 1211:
            case 1301:
            case 10001:
            case 70004:
                break;
            case 4:
                // Only checks that some context exists. The dialog itself is created on the UI
                // thread with whichever activity is on top when the runnable runs.
                if (null != ActivityUtils.getContext())
                    ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = ActivityUtils.getTopActivity();
                            OneButtonDialog tipDialog = new OneButtonDialog(activity);
                            tipDialog.setCanceledOnTouchOutside(false);
                            // Shows a frozen-account notice. errmsg is appended as HTML under an
                            // unfreeze heading, so markup in errmsg is rendered, and touching
                            // outside the dialog cannot close it.
                            tipDialog.showSpannedWithButton("账号已被冻结",
                                    TextUtils.isEmpty(errmsg + "") ? Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录") :
                                            Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录<br/><br/><b>解冻方法：</b><br/>" + errmsg), "知道了");
                            tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipDialog.dismiss();
                                }
                            });
                        }
                    });
                break;
            case 5:
                if (null != ActivityUtils.getContext()) {
                    ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = ActivityUtils.getTopActivity();
                            Toast toast = Toast.makeText(activity, errmsg, Toast.LENGTH_SHORT);
                            // setView replaces the toast's default view with the toast_login
                            // layout. The message must then be set again on that layout's toastTv
                            // view, and the toast is shown centred.
                            toast.setView(LayoutInflater.from(activity).inflate(R.layout.toast_login, null, false));
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            ((TextView) toast.getView().findViewById(R.id.toastTv)).setText(errmsg);
                            toast.show();
                        }
                    });
                }
                break;
            case 401:
            case 2005:
            case 2006:
            case 2007:
                // These codes are handled centrally by RetHandler, which receives only the code
                // and not the message.
                RetHandler.dealWithRet(errcode);
                break;
            case 712:
                // The dialog is built on the calling thread. errmsg + "" turns a null message into
                // the text "null" rather than throwing.
                if (null != ActivityUtils.getContext()) {
                    Custom2btnDialog dialog = new Custom2btnDialog(ActivityUtils.getTopActivity());
                    dialog.showInfo(errmsg + "",
                            "去完善", "取消");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context ctx = ActivityUtils.getContext();
                            if (null != ctx) {
                                // FLAG_ACTIVITY_NEW_TASK is added because the context from
                                // getContext may not be an Activity, and starting an activity from
                                // a non-Activity context requires that flag. With no context, the
                                // click still dismisses the dialog.
                                Intent intent = new Intent(ctx, PersonDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ctx.startActivity(intent);
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case 1009:
                // This branch checks the top activity itself rather than the context. The second
                // button label belongs to the cancel button, which opens a chat with the admin.
                if (null != ActivityUtils.getTopActivity()) {
                    BindAccountDialog hasBindPhoneDialog = new BindAccountDialog(ActivityUtils.getTopActivity());
                    hasBindPhoneDialog.showWithButtons(errmsg + "", "知道了", "联系管理员");
                    hasBindPhoneDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                    hasBindPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adUid = AppSettings.getInstance().getAdminUid();
                            // A uid of zero or less means no admin is configured, so the button
                            // only closes the dialog. Otherwise ChatActivity receives the uid as a
                            // string, plus the admin's name and icon.
                            if (adUid > 0) {
                                Intent intent01 = new Intent(ActivityUtils.getTopActivity(), ChatActivity.class);
                                intent01.putExtra("uid", String.valueOf(adUid));
                                intent01.putExtra("nickname", AppSettings.getInstance().getAdminUsername());
                                intent01.putExtra("headimagename", AppSettings.getInstance().getAdminIcon());
                                ActivityUtils.getTopActivity().startActivity(intent01);
                            }
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                }
                break;
            case 1511:
                if (null != ActivityUtils.getContext()) {
                    ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Custom2btnDialog mTipDialog = new Custom2btnDialog(ActivityUtils.getTopActivity());
                            mTipDialog.setCanceledOnTouchOutside(false);
                            mTipDialog.showInfo(errmsg + "",
                                    "去完善", "取消");
                            // Both buttons are recoloured in the same blue, and the confirm label
                            // is drawn in fake bold.
                            mTipDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                            mTipDialog.getConfirmButton().setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.getCancelButton().setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipDialog.dismiss();
                                }
                            });
                            mTipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Activity activity = ActivityUtils.getTopActivity();
                                    Intent intent04 = new Intent(activity, EditPersonInfoActivity.class);
                                    // EditPersonInfoActivity receives the extra type set to 2.
                                    intent04.putExtra("type", 2);
                                    activity.startActivity(intent04);
                                }
                            });
                        }
                    });
                }
                break;
            case 1560:
                if (null != ActivityUtils.getContext()) {
                    Context mContext = ActivityUtils.getTopActivity();
                    // 1560 and 1561 run identical code: a PayOptionDialog given the constant 3 and
                    // errmsg. Its callback ignores the Integer it receives, opens
                    // PayMakeFriendsActivity and returns null as the Unit result.
                    PayOptionDialog payOptionDialog = new PayOptionDialog(mContext, 3, errmsg, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            mContext.startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                            return null;
                        }
                    });
                    payOptionDialog.show();
                }
                break;
            case 1561:
                if (null != ActivityUtils.getContext()) {
                    Context mContext = ActivityUtils.getTopActivity();
                    PayOptionDialog payOptionDialog = new PayOptionDialog(mContext, 3, errmsg, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            mContext.startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                            return null;
                        }
                    });
                    payOptionDialog.show();
                }
                break;
            case 2008:
                if (null != ActivityUtils.getContext()) {
                    Custom2btnDialog faceDialog = new Custom2btnDialog(ActivityUtils.getTopActivity());
                    // The confirm button is styled before showInfo is called, and tapping it leads
                    // to IdentificationInfoActivity.
                    faceDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                    faceDialog.getConfirmButton().setTextColor(Color.parseColor("#4B8DFF"));
                    faceDialog.showInfo(errmsg + "",
                            "去实名", "取消");
                    faceDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faceDialog.dismiss();
                        }
                    });
                    faceDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses first, then skips navigation if no context is available.
                            // NEW_TASK again covers a context that is not an Activity.
                            faceDialog.dismiss();
                            Context context = ActivityUtils.getContext();
                            if (null == context)
                                return;

                            Intent intent = new Intent(context, IdentificationInfoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            case 10002:
                if (null != ActivityUtils.getContext()) {
                    // Overdue handling is left entirely to AccountUtils, which receives the top
                    // activity and the message.
                    AccountUtils.showOverdueDialog(ActivityUtils.getTopActivity(), errmsg + "");
                }
                break;
            case 10009:
                if (null != ActivityUtils.getContext()) {
                    ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity activity = ActivityUtils.getTopActivity();
                            final Custom2btnDialog dialog = new Custom2btnDialog(activity);
                            dialog.showInfo(errmsg, activity.getString(R.string.do_verify),
                                    activity.getString(R.string.cancel));
                            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent phoneIntent = new Intent(activity, VerifyBindPhoneActivity.class);
                                    // VerifyBindPhoneActivity receives needQueryBindExcept set to
                                    // true.
                                    phoneIntent.putExtra("needQueryBindExcept", true);
                                    activity.startActivity(phoneIntent);
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
            case 80001:
                // Both privacy codes pass the code itself, so PrivacyUtils can tell them apart.
                // Unlike most branches, no context check comes first.
                PrivacyUtils.checkPrivacy(ActivityUtils.getTopActivity(), errcode, errmsg + "");
                break;
            case 80002:
                PrivacyUtils.checkPrivacy(ActivityUtils.getTopActivity(), errcode, errmsg + "");
                break;
            // Checks run in this order: URL fragments on the no-toast list, then the
            // verification-code request made while the registration phone screen is on top, then
            // an empty message. A short toast is shown only when all three checks pass.
            default:
                //不弹出toast的api接口url（黑名单）
                for (String path : noToastPath) {
                    if (url.contains(path)) {
                        return;
                    }
                }
                // The top activity is matched by a substring of its local class name, so any
                // activity whose name contains RegistIdentifyPhoneActivity also suppresses the
                // toast for send-verify-code.
                if (url.contains("user/send-verify-code") && ActivityUtils.getTopActivity().getLocalClassName().contains("RegistIdentifyPhoneActivity")) {
                    return;
                }
                // TextUtils.isEmpty is true for both null and "", so neither case shows an empty
                // toast.
                if (TextUtils.isEmpty(errmsg)) {
                    return;
                }
                // The toast uses the context from ActivityUtils rather than the top activity.
                Toast.makeText(ActivityUtils.getContext(), errmsg + "", Toast.LENGTH_SHORT).show();
        }
    }
}
