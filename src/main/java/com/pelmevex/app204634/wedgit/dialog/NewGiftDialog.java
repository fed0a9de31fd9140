/*
 * A full-screen dialog fragment that shows a reward offer whose button label and action depend on
 * whether the user is logged in. Callers take an instance from the factory, chain the setters,
 * then call showDialog. onCreateView inflates the layout, binds views through ButterKnife and runs
 * updateViews, which sets the labels and attaches the listeners. A logged-in tap opens
 * NewGiftGetDialog with giftBackStr and mallUrl. A logged-out tap stores the same two values in
 * MyApplication and starts LoginActivity.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.cyrofen.base.entity.gold.JudgeNewGiftEntity;
import com.miterix.utilslibrary.StringUtils;
import app.setting.AppSettings;
import com.miterix.dbhelper.utils.UserDataUtils;

public class NewGiftDialog extends DialogFragment {
    @BindView(R.id.btn_login_get)
    Button btnLoginGet;
    @BindView(R.id.imv_close)
    ImageView imv_close;
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;
    @BindView(R.id.tv_gold_name)
    TextView tv_gold_name;
    public static class NewGiftDialogFactory{
        public static NewGiftDialog create() {
            return new NewGiftDialog();
        }
    }

    public String giftId;
    /**
     * Passed on as the gold amount that NewGiftGetDialog shows, or stored in the entity handed to
     * MyApplication before login.
     */
    public String giftBackStr;
    public String mallUrl;

    public NewGiftDialog setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public NewGiftDialog setGiftBackStr(String giftBackStr) {
        this.giftBackStr = giftBackStr;
        return this;
    }

    public NewGiftDialog setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_new_gift, container);
        // Binding must come before updateViews, because updateViews reads btnLoginGet,
        // tv_gold_name and imv_close.
        ButterKnife.bind(this, view);
        updateViews();
        return view;
    }

    public final void updateViews() {
        // The label is chosen from the login state only when this runs, so a login that happens
        // while the dialog is open is not shown until updateViews runs again.
        if (UserDataUtils.getInstance().isLogin()) {
            btnLoginGet.setText("立即领取");
        } else {
            btnLoginGet.setText("登录领取");
        }
        // The gold name is replaced only when the settings session is ready and the name is
        // non-empty; otherwise the layout's own text stays.
        if (AppSettings.getInstance().isSessionReady()) {
            if (!StringUtils.isEmpty(AppSettings.getInstance().getGoldName())) {
                tv_gold_name.setText(AppSettings.getInstance().getGoldName());
            }
        }
        bindClickListeners();
    }

    public final void bindClickListeners() {
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        btnLoginGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Login state is read again at tap time, so the action can differ from the label
                // chosen earlier.
                if (UserDataUtils.getInstance().isLogin()) {
                    NewGiftGetDialog.NewGiftGetDialogFactory.create().setGoldNum(giftBackStr)
                            .setMallUrl(mallUrl).showDialog(getFragmentManager());
                } else {
                    //未登陆状态，跳转登录，同时区分登录回调跳转信息
                    JudgeNewGiftEntity.DataEntity data = new JudgeNewGiftEntity.DataEntity();
                    data.setGift_back_str(giftBackStr);
                    data.setMall_url(mallUrl);
                    // Because this dialog is already dismissed, MyApplication is what carries
                    // giftBackStr and mallUrl across the login screen.
                    MyApplication.setJudgeNewData(data);
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // super.onStart has already shown the dialog, so the window can be sized to the full
        // display in pixels here. The transparent background and 0.65 dim leave only the layout's
        // drawing over a darkened screen.
        getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount=0.65f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    /**
     * 展示弹窗
     * @param manager
     */
    public void showDialog(FragmentManager manager) {
        // Any exception from show, such as one raised after the host state is saved, is printed
        // and swallowed. The caller carries on and the dialog does not appear.
        try {
            show(manager, "newGift");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
