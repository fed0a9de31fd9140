/*
 * Fetches a route URL of the given type for a logged-in user by sending the Android device code,
 * the user's phone and the type to MiscApi.getCcbRoute. A usable reply is shown in
 * CcbWhiteConfirmDialog. The URL opens through JumpUtils.openWebUrl only after the privacy box is
 * ticked and OK is tapped; cancel just dismisses the dialog.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrofen.base.entity.CcbRouteEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.common.appurl.AppUrlPath;
import com.pelmevex.app204634.wedgit.dialog.CcbWhiteConfirmDialog;

import app.api.MiscApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 建行页面：取得跳转链接，用户确认授权信息后打开
 */
public class CcbRouteUtil {
    public static final String CCB_ROUTE_PATH = "ccb/route";
    private static final int DEVICE_ANDROID = 1;

    public static void openCcbRoute(Activity activity, int type) {
        // A logged-out user is sent to login and no request is made; nothing resumes the route
        // after login, so it must be opened again.
        if (!UserDataUtils.getInstance().isLogin()) {
            JumpUtils.startLoginActivity(activity, null);
            return;
        }
        RetrofitUtils.getInstance().create(MiscApi.class)
                .getCcbRoute(AppUrlPath.getFullUrl(CCB_ROUTE_PATH), DEVICE_ANDROID, UserDataUtils.getInstance().getPhone(), type, "")
                .enqueue(new Callback<CcbRouteEntity>() {
                    @Override
                    public void onResponse(Call<CcbRouteEntity> call, Response<CcbRouteEntity> response) {
                        CcbRouteEntity entity = response.body();
                        // The reply can arrive after the activity has begun finishing, in which
                        // case no toast or dialog is shown.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // A null body, a ret other than 0, missing data or an empty url all end
                        // here. The toast shows the server's text when the body has one, otherwise
                        // the fixed message. Example: ret 1 with text set shows that text, while a
                        // null body shows the default.
                        if (entity == null || entity.getRet() != 0 || entity.getData() == null || TextUtils.isEmpty(entity.getData().getUrl())) {
                            Toast.makeText(activity, entity == null || TextUtils.isEmpty(entity.getText()) ? "暂不支持在此处跳转" : entity.getText(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showConfirm(activity, entity.getData());
                    }

                    @Override
                    public void onFailure(Call<CcbRouteEntity> call, Throwable t) {
                        Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static void showConfirm(Activity activity, CcbRouteEntity.DataEntity data) {
        CcbWhiteConfirmDialog dialog = new CcbWhiteConfirmDialog(activity);
        // A null name or description is shown as empty text.
        dialog.setContent(data.getName() == null ? "" : data.getName(), data.getDescription() == null ? "" : data.getDescription());
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
        dialog.getOkButton().setOnClickListener(v -> {
            // Tapping OK without the check leaves the dialog open and shows a toast.
            if (!dialog.getPrivacyCheck()) {
                Toast.makeText(activity, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            JumpUtils.openWebUrl(activity, data.getUrl());
        });
        dialog.show();
    }
}
