/*
 * A form that creates or edits a shipping address. Edit mode needs the boolean extra to be true
 * and the address extra to be present. The form is then pre-filled from that address, and its id
 * is used when saving. The region strings are kept in fields: they are set from the edited address
 * or from the region picker's result, and read when saving. After a successful save, this screen
 * returns result 100 with its launching intent.
 */
package com.pelmevex.app204634.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.WalletService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.wallet.MyShippingAddressEntity;

import retrofit2.Call;

/**
 * Add a shipping address (address/add), or edit one ("type_address_edit", "data_address_edit": address/modify).
 * The region comes from AddressProvinceActivity (result 103). Saved: result 100 back to the list.
 */
public class AddShippingAddressActivity extends BaseActivity {
    private EditText etName;
    private EditText etMobile;
    private EditText etDetail;
    private TextView tvArea;
    private CheckBox cbDefault;
    /**
     * These start empty, so a new address cannot be saved until a region is chosen.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private MyShippingAddressEntity.MyShippingAddressData editAddress;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_shipping_address);
        setSlideBack();
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        etDetail = findViewById(R.id.et_detail);
        tvArea = findViewById(R.id.tv_area);
        cbDefault = findViewById(R.id.cb_default);
        TextView tvTitle = findViewById(R.id.tv_title);
        // If the flag is set but the address extra is missing, editAddress stays null and the
        // screen acts as an add form.
        if (getIntent().getBooleanExtra("type_address_edit", false)) {
            editAddress = (MyShippingAddressEntity.MyShippingAddressData) getIntent().getSerializableExtra("data_address_edit");
        }
        if (editAddress != null) {
            tvTitle.setText(R.string.address_edit_title);
            etName.setText(editAddress.getName());
            etMobile.setText(editAddress.getMobile());
            etDetail.setText(editAddress.getDetail());
            province = editAddress.getProvince();
            city = editAddress.getCity();
            area = editAddress.getArea();
            // The parts are joined with no separator.
            tvArea.setText(province + city + area);
            cbDefault.setChecked(editAddress.getIs_default() == 1);
        } else {
            tvTitle.setText(R.string.address_add_title);
        }
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        tvArea.setOnClickListener(v -> startActivityForResult(new Intent(mContext, AddressProvinceActivity.class), 103));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked here, not the request code. A missing name extra gives
        // null, which the province check in save() rejects.
        if (resultCode == 103 && data != null) {
            province = data.getStringExtra("address_province_name");
            city = data.getStringExtra("address_city_name");
            area = data.getStringExtra("address_area_name");
            tvArea.setText(province + city + area);
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        // City and area are not checked; only name, mobile, province and detail are required.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(province) || TextUtils.isEmpty(detail)) {
            Toast.makeText(mContext, R.string.address_incomplete, Toast.LENGTH_SHORT).show();
            return;
        }
        // The default flag is sent as 1 or 0.
        int isDefault = cbDefault.isChecked() ? 1 : 0;
        WalletService service = RetrofitUtils.getInstance().create(WalletService.class);
        // The two calls take their arguments in different orders, with province and isDefault
        // swapped. Keep each call in step with its own service method.
        Call<BaseEntity<String>> call = editAddress == null
                ? service.insertAddress(name, mobile, province, isDefault, city, area, detail)
                : service.editAddress(editAddress.getAid(), name, mobile, isDefault, province, city, area, detail);
        call.enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The launching intent is returned as the result data, and the list screen acts on
                // code 100.
                setResult(100, getIntent());
                finish();
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // For non-success returns, the server's text is shown.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
