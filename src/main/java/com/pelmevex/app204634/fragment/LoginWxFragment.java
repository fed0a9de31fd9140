/*
 * Presents the WeChat login screen, falling back to account login when WeChat is not installed.
 * getLayoutId reads the login style and stores it, and init and onClick later use that value to
 * choose between plain and white-tinted privacy icons. onClick receives clicks both from the
 * generated bindings and from listeners set in init, so each view id it handles comes from one of
 * these two sources. The ThirdPartyLogin helper created on a login attempt is kept so onDestroy
 * can dismiss its progress.
 */
package com.pelmevex.app204634.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.util.LoginBackgroundUtil;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.PrivacyTextUtil;
import com.pelmevex.app204634.util.ThirdPartyLogin;
import com.pelmevex.app204634.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.utilslibrary.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;
    /**
     * 微信
     */
    public ThirdPartyLogin shareHelper;
    /**
     * Starts false, matching the unselected icon init shows, and is toggled only by a click on the
     * privacy icon.
     */
    public boolean privacyChecked = false;
    /**
     * Overwritten in getLayoutId; "1" selects the no-background layout with untinted icons, and
     * any other value selects the background layout with icons tinted white.
     */
    public String loginStyle = "1";

    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Replaces this screen with the account login fragment, passing on the same arguments bundle.
     */
    public final void goAccountLogin() {
        startFragment(LoginFragment.newInstance(getArguments()));
    }


    @Override
    public int getLayoutId() {
        // Stored as a side effect because init and onClick read loginStyle later without fetching
        // it again.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        } else {
            return R.layout.fragment_login_wx;
        }
    }


    @Override
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The button's text doubles as state: init sets the account-password label when
                // WeChat is missing, so the click then opens account login instead of authorizing.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    goAccountLogin();
                } else {
                    if (!privacyChecked) {
                        // With the privacy box unticked, the dialog gets a callback that runs the
                        // same WeChat authorization, and the return below keeps the direct path
                        // from also running.
                        new ConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                String third_login_support = getString(R.string.support_sso_weixin);
                                // Boolean.valueOf gives true only for "true" in any letter case,
                                // so the flag passed is false when the resource reads "true" and
                                // true for any other text.
                                shareHelper = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(third_login_support), getActivity());
                                shareHelper.authorize();
                                return null;
                            }
                        });
                        return;
                    }
                    String third_login_support = getString(R.string.support_sso_weixin);
                    shareHelper = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(third_login_support), getActivity());
                    shareHelper.authorize();
                }
                break;
            case R.id.tv_login_more:
                goAccountLogin();
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(mContext);
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips the flag and swaps the icon using the same style rule as init, so the icon
                // matches the new flag.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.rl_finish:
                // getActivity is null once the fragment is detached, and the back press is skipped
                // then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // shareHelper stays null until a login attempt, so progress is dismissed only when
        // authorization was started.
        if (shareHelper != null)
            shareHelper.dismissProgress();
        super.onDestroy();
    }

    @Override
    public void init() {

        // Without WeChat, the main button becomes account login, and the extra-login link and the
        // privacy toggle are hidden because neither applies.
        if (!AppUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
            }
        }
        PrivacyTextUtil.INSTANCE.adjustTextSize(tvRead, tvPrivacy, tvService);
        LoginBackgroundUtil.loadLoginBackground(givBg);
        // These three views have no @OnClick binding, so their clicks reach onClick only through
        // these listeners.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);

    }
}
