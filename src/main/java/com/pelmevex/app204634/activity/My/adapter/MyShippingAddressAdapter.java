/*
 * Lists shipping addresses in swipe-menu rows for picking one. The swipe adapter asks for the row
 * content through onCreateContentView and wraps it through onCompatCreateViewHolder. Tapping a row
 * either posts an address event on the application bus with the chosen aid or returns the address
 * to the calling activity as a result. Which path runs depends on setEventParams, which should be
 * called before the user taps. Both paths then finish the activity.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.event.webview.QfH5_AddressEvent;
import com.pelmevex.app204634.entity.wallet.MyShippingAddressEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyShippingAddressAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {
    public static final String TAG = "MyShippingAddressAdapter";
    public LayoutInflater inflater;
    public Activity activity;
    public List<MyShippingAddressEntity.MyShippingAddressData> addresses;
    /**
     * One span object is reused for the default-address prefix on every bind.
     */
    public ForegroundColorSpan defaultSpan = new ForegroundColorSpan(Color.parseColor("#ff8e33"));
    public boolean selectMode = false;
    public String eventKey;
    public String eventValue;

    public MyShippingAddressAdapter(Activity activity) {
        this.activity = activity;
        addresses = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the current contents with a copy of the given items and refreshes every row.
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

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ShippingAddressViewHolder(realContentView);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Builds only the row's content; the library adds the swipe menu around it.
        return inflater.inflate(R.layout.item_my_shipping_address, parent, false);
    }

    public MyShippingAddressEntity.MyShippingAddressData getAddress(int position) {
        return addresses.get(position);
    }

    public class ShippingAddressViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView phoneView;
        public TextView addressView;

        public View itemView;

        public ShippingAddressViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            addressView = (TextView) itemView.findViewById(R.id.tv_address_detail);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShippingAddressViewHolder) {
            final MyShippingAddressEntity.MyShippingAddressData data = addresses.get(position);
            ShippingAddressViewHolder viewHolder = (ShippingAddressViewHolder) holder;
            viewHolder.nameView.setText(data.getName());
            viewHolder.phoneView.setText(data.getMobile());
            String defaultText = "[默认地址]";
            SpannableString addressString;
            // Only an is_default value of 1 adds the prefix; any other value shows the plain
            // joined address.
            if (data.getIs_default() == 1) {
                addressString = new SpannableString(defaultText.concat(data.getProvince()).concat(data.getCity()).concat(data.getArea()).concat(data.getDetail()));
                // The colour span runs from 0 to the prefix length, so only the prefix is coloured
                // and the address after it keeps the normal colour.
                addressString.setSpan(defaultSpan, 0, defaultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                addressString = new SpannableString(data.getProvince().concat(data.getCity()).concat(data.getArea()).concat(data.getDetail()));
            }
            viewHolder.addressView.setText(addressString);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectMode) {
                        // In select mode the stored key and value go into the event together with
                        // the tapped address's aid.
                        QfH5_AddressEvent addressEvent = new QfH5_AddressEvent(eventKey, eventValue);
                        addressEvent.setId(data.getAid());
                        MyApplication.getBus().post(addressEvent);

                        activity.finish();
                    } else {
                        //非选择哪个地址
                        Intent intent = activity.getIntent();
                        intent.putExtra("address_detail", data);
                        activity.setResult(107, intent);
                        activity.finish();

                    }
                }
            });
        }
    }

    /**
     * Sets whether a tap posts a bus event or returns a result, plus the key and value that a
     * posted event carries.
     */
    public void setEventParams(boolean selectMode, String eventKey, String eventValue) {
        this.selectMode = selectMode;
        this.eventKey = eventKey;
        this.eventValue = eventValue;
    }

    public void removeAddress(int position) {
        // Removes by adapter position and refreshes the whole list, so the rows after it move up
        // by one.
        addresses.remove(position);
        notifyDataSetChanged();
    }
}
