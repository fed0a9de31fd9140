/*
 * Asks for a claim code for one red packet and confirms it with the server. Callers open it
 * through showDialog, which stores the packet id that the confirm request sends. Tapping confirm
 * with an empty input only shows a toast. Otherwise a spinner is shown while
 * UserApi.confirmEnvelope runs, and onAfter hides it. When the response's ret is 0, the dialog
 * closes and a RedPacketStateEvent carrying that id and state 5 is posted on the application bus.
 */
package com.pelmevex.app204634.wedgit.dialog.RedPacketDialog;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.RedPacketStateEvent;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.UserApi;

import retrofit2.Call;

import com.miterix.retrofitutils.RetrofitUtils;

public class CheckCodeDialog extends BaseRedPacketDialog implements  View.OnClickListener{
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.imv_close)
    ImageView imvClose;

    /**
     * Set by showDialog; it stays 0 if the dialog is opened with show() directly.
     */
    public int packetId;
    public ProgressDialog progressDialog;

    @Override
    public int getContentViewId() {
        return R.layout.layout_check_code_dialog;
    }

    @Override
    public void initView() {
        // The spinner is built here, so initView must have run before onClick can call show on it.
        progressDialog = ProgressDialogFactory.create(getContext());
        progressDialog.setMessage("正在验证...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }

    @Override
    public void initListener() {
        tvConfirm.setOnClickListener(this);
        imvClose.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                String value = etCode.getText().toString();

                if (StringUtils.isEmpty(value)) {
                    Toast.makeText(getContext(),"请先输入领奖暗号",Toast.LENGTH_SHORT).show();
                    return ;
                }
                progressDialog.show();
                RetrofitUtils.getInstance().create(UserApi.class).confirmEnvelope(packetId,value).enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // Only ret 0 has an effect; onFail and onOtherRet leave the dialog open
                        // with no message, apart from onAfter hiding the spinner.
                        if(data.getRet() == 0){

                                dismiss();
                                Toast.makeText(getContext(),"验证成功",Toast.LENGTH_SHORT).show();

                                //发送事件更改红包状态
                                RedPacketStateEvent redPacketStateEvent = new
                                        RedPacketStateEvent();
                                redPacketStateEvent.setId(packetId);
                                redPacketStateEvent.setState(5);
                                MyApplication.getBus().post(redPacketStateEvent);
                                dismiss();
                        }

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable msg, int type) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int type) {

                    }

                    @Override
                    public void onAfter() {
                      progressDialog.dismiss();
                    }
                });

                break;
        }

    }

    /**
     * The id is stored before show, so it is in place before the user can tap confirm.
     */
    public void showDialog(int id, FragmentManager manager, String tag) {
        packetId = id;
        show(manager, tag);
    }
}
