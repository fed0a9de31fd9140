/*
 * Shows the user's shipping addresses in a RecyclerView and lets each row open the edit screen,
 * ask for confirmation before deleting, or become the default address. Delete and set-default both
 * send an asynchronous request through WalletService and show one shared progress dialog while it
 * runs. When the request succeeds, the adapter changes its own list, refreshes every row and, if a
 * listener is set, tells it what happened. onBindViewHolder fills a row's views and then calls
 * bindClickListeners, so each listener holds the address and adapter position from the most recent
 * bind. The payload overload redraws only the fields named in a Bundle.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.wallet.AddShippingAddressActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.wallet.MyShippingAddressEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import app.dialog.ProgressDialogFactory;

import com.pelmevex.app204634.apiservice.WalletService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class ManageShippingAddressAdapter extends RecyclerView.Adapter {
    public static final String TAG = "ManageShippingAddressAdapter";
    public LayoutInflater inflater;
    public Activity activity;
    /**
     * 用户地址
     */
    public List<MyShippingAddressEntity.MyShippingAddressData> addresses;
    /**
     * Created on first use by deleteAddress or setDefaultAddress and then reused by both, so only
     * one progress dialog exists per adapter.
     */
    public ProgressDialog progressDialog;
    /**
     * Optional; every call site checks it for null, so the adapter works without a listener.
     */
    public ShippingAddressListener listener;
    /**
     * Created on the first delete click and reused for later rows; DeleteClickListener replaces
     * its button listeners each time it is shown.
     */
    public Custom2btnDialog dialog;

    public ManageShippingAddressAdapter(Activity activity) {
        this.activity = activity;
        addresses = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Clears the list and then copies the items in, so the argument's elements are copied into the
     * adapter's own list rather than the argument being kept or appended.
     */
    public void addData(List<MyShippingAddressEntity.MyShippingAddressData> data) {
        this.addresses.clear();
        addresses.addAll(data);
        notifyDataSetChanged();

    }

    public void cleanData() {
        this.addresses.clear();
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * 删除地址
     *
     * @param id
     */
    public final void deleteAddress(int id, final int position) {
        // An id of 0 returns at once, with no dialog and no request.
        if (id == 0) return;
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(activity);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        RetrofitUtils.getInstance().create(WalletService.class).deteleAddress(id).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                // This callback's onSuc does not dismiss the dialog, so closing it on success
                // depends on onAfter.
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Removes by the position captured when the row was bound; the full refresh that
                // follows rebinds the remaining rows, so their listeners get the shifted
                // positions.
                addresses.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onAddressDeleted();
                }
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
            }

            // Other return codes leave the list unchanged and show no message.
            @Override
            public void onOtherRet(BaseEntity<String> entity, int code) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    public List<MyShippingAddressEntity.MyShippingAddressData> getAddresses() {
        // Keeps the getter from returning null even after setAddresses(null).
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        return addresses;
    }

    /**
     * 进入编辑界面
     * @param address
     */
    public final void openEditPage(MyShippingAddressEntity.MyShippingAddressData address) {
        Intent intent = new Intent(activity, AddShippingAddressActivity.class);
        intent.putExtra("type_address_edit", true);
        intent.putExtra("data_address_edit", address);
        // Request code 100 sends the edit screen's result back to the host activity's
        // onActivityResult, not to this adapter.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ManageAddressViewHolder) {
            final int editPosition = position;
            MyShippingAddressEntity.MyShippingAddressData address = addresses.get(editPosition);
            final ManageAddressViewHolder viewHolder = (ManageAddressViewHolder) holder;
            viewHolder.nameView.setText(address.getName());
            viewHolder.phoneView.setText(address.getMobile());
            // The four parts are joined with no separator, e.g. "P" + "C" + "A" + "D" gives
            // "PCAD".
            viewHolder.addressView.setText(address.getProvince().concat(address.getCity()).concat(address.getArea()).concat(address.getDetail()));
            // Only 0 shows the unchosen icon; any other value counts as default.
            if (address.getIs_default() == 0) {
                viewHolder.defaultIcon.setImageResource(R.mipmap.icon_address_unchoose);
            } else {
                viewHolder.defaultIcon.setImageResource(R.mipmap.icon_address_choose);
            }
            // Listeners are set again on every bind because a recycled holder must not keep the
            // previous row's address or position.
            bindClickListeners(editPosition,address,viewHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = inflater.inflate(R.layout.item_manage_address,parent,false);
        return new ManageAddressViewHolder(itemView);
    }

    /**
     * 绑定点击事件
     * @param position
     * @param address
     * @param viewHolder
     */
    public final void bindClickListeners(final int position, final MyShippingAddressEntity.MyShippingAddressData address, final ManageAddressViewHolder viewHolder) {
        viewHolder.defaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the default control on a row that is already default does nothing.
                if (address.getIs_default() == 0) {
                    setDefaultAddress(address.getAid(), position);
                }
            }
        });

        viewHolder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEditPage(address);
            }
        });

        viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEditPage(address);
            }
        });

        // Delete does not run straight away; it first opens the confirmation dialog.
        viewHolder.deleteLayout.setOnClickListener(new DeleteClickListener(address,position));
    }


    /**
     * 设置为默认地址
     *
     * @param address
     */
    public void setDefaultAddress(int address, final int position) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(activity);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        RetrofitUtils.getInstance().create(WalletService.class).defultAddress(address).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                // Clears every default flag before setting the tapped one, so the local list holds
                // one default. Example: row 0 is default and row 2 is tapped; row 0 becomes 0, row
                // 2 becomes 1.
                for (MyShippingAddressEntity.MyShippingAddressData data : addresses) {
                    if (data.getIs_default() == 1) {
                        data.setIs_default(0);
                    }
                }
                addresses.get(position).setIs_default(1);
                notifyDataSetChanged();
                if (listener != null){
                    listener.onDefaultSet();
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    public void setAddresses(List<MyShippingAddressEntity.MyShippingAddressData> addresses) {
        // Keeps the caller's list object instead of copying it and triggers no refresh, so the
        // caller must notify the adapter.
        this.addresses = addresses;
    }

    /**
     * 删除地址和设为默认地址的回调接口
     */
    public interface ShippingAddressListener {
        /**
         * 地址被删除
         */
        void onAddressDeleted();

        /***
         * 已设为默认地址
         */
        void onDefaultSet();
    }

    public void setListener(ShippingAddressListener listener) {
        this.listener = listener;
    }

    public class ManageAddressViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public TextView phoneView;
        public TextView addressView;
        public LinearLayout defaultLayout;
        public LinearLayout editLayout;
        public LinearLayout deleteLayout;
        public LinearLayout addressLayout;
        public ImageView defaultIcon;

        /**
         * Each view is looked up once per holder so that binding does not search the layout again.
         */
        public ManageAddressViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            phoneView = (TextView)itemView.findViewById(R.id.tv_phone);
            addressView = (TextView)itemView.findViewById(R.id.tv_address_detail);
            defaultLayout = (LinearLayout)itemView.findViewById(R.id.ll_default);
            editLayout = (LinearLayout)itemView.findViewById(R.id.ll_edit);
            deleteLayout = (LinearLayout)itemView.findViewById(R.id.ll_delete);
            addressLayout = (LinearLayout)itemView.findViewById(R.id.ll_address);
            defaultIcon = (ImageView)itemView.findViewById(R.id.iv_default);
        }
    }

    /**
     * Holds the row's address and position so the confirm button can delete that row once the user
     * agrees.
     */
    public class DeleteClickListener implements View.OnClickListener{
        final int position;
        final MyShippingAddressEntity.MyShippingAddressData data;

        public DeleteClickListener(MyShippingAddressEntity.MyShippingAddressData data, int position) {
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (dialog == null) {
                dialog = new Custom2btnDialog(activity);
            }
            dialog.showInfo(activity.getString(R.string.address_delete_notes), "确定", "取消");
            // The dialog is shared, so both buttons are given new listeners on every show; the
            // confirm button then acts on the row tapped most recently.
            dialog.getConfirmButton().setOnClickListener(new ConfirmButtonListener(this));
            dialog.getCancelButton().setOnClickListener(new CancelButtonListener(this));

        }
    }

    public class ConfirmButtonListener implements View.OnClickListener{
        private DeleteClickListener deleteListener;

        public ConfirmButtonListener(DeleteClickListener listener) {
            this.deleteListener = listener;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
            // Uses the address's aid; an aid of 0 makes deleteAddress return without a request.
            deleteAddress(deleteListener.data.getAid(),deleteListener.position);
        }
    }

    public class CancelButtonListener implements View.OnClickListener{
        private DeleteClickListener deleteListener;

        public CancelButtonListener(DeleteClickListener listener) {
            this.deleteListener = listener;
        }

        @Override
        public void onClick(View view) {
            // Cancel only closes the dialog and leaves the list unchanged.
            dialog.dismiss();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind through the two-argument overload.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else {
            // Only the first payload is read, and it must be a Bundle or the cast throws.
            Bundle payload = (Bundle)payloads.get(0);
            if (holder instanceof ManageAddressViewHolder){
                final int editPosition = position;
                MyShippingAddressEntity.MyShippingAddressData address = addresses.get(editPosition);
                ManageAddressViewHolder viewHolder = (ManageAddressViewHolder) holder;
                // Only the Bundle's keys matter, not its values; the text is read again from the
                // address at this position.
                for (String key : payload.keySet()) {
                    switch (key) {
                        case "is_default":
                            if (address.getIs_default() == 0) {
                                viewHolder.defaultIcon.setImageResource(R.mipmap.icon_address_unchoose);
                            } else {
                                viewHolder.defaultIcon.setImageResource(R.mipmap.icon_address_choose);
                            }
                            break;
                        case "name":
                            viewHolder.nameView.setText(address.getName());
                            break;
                        case "mobile":
                            viewHolder.phoneView.setText(address.getMobile());
                            break;
                        case "province":
                        // Any of the four address keys rebuilds the whole joined address, so a
                        // change to one part still shows the full string.
                        case "city":
                        case "area":
                        case "detail":
                            viewHolder.addressView.setText(address.getProvince().concat(address.getCity()).concat(address.getArea()).concat(address.getDetail()));
                            break;
                    }

                }
                // Listeners are bound again because the position may have changed since the last
                // full bind.
                bindClickListeners(editPosition,address,viewHolder);
            }
        }
    }
}
