/*
 * Shows one row per SettingEMChatData with a title and an on/off toggle, and sends each toggle
 * change to the server. The toggle is on when isIgnore_notice is false. Flipping it calls
 * UserApi.setAlertChange with the row's item and 0 for on or 1 for off. Rows are added only by
 * addData, which appends, and MyViewHolder's fields are filled by ButterKnife through its
 * generated binding class.
 */
package com.pelmevex.app204634.activity.Setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.my.SettingEMChatEntity;
import com.miterix.utilslibrary.LogUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 【App】环信设置
 */
public class SettingEMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<SettingEMChatEntity.SettingEMChatData> items;
    public String logTag;

    /**
     * Null or empty input adds nothing but still refreshes the list.
     */
    public void addData(List<SettingEMChatEntity.SettingEMChatData> add) {
        if (add != null && add.size() != 0) {
            items.addAll(add);
        }
        notifyDataSetChanged();
    }

    public SettingEMChatAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // The class name serves as the log tag.
        logTag = this.getClass().getName();
    }

    public final int viewTypeItem = 1204;
    /**
     * onCreateViewHolder compares the view type with these two values to pick a layout.
     */
    public final int viewTypeFooter = 1203;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so every row is a MyViewHolder.
        return viewTypeItem;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_title)
        TextView title;
        @BindView(R.id.setting_togglebutton)
        ToggleButton setting_togglebutton;
        @BindView(R.id.line)
        View line;

        public MyViewHolder(View view) {
            super(view);
            // Fills title, setting_togglebutton and line through the generated binding, which
            // throws if any of them is missing.
            ButterKnife.bind(this, view);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public final void bindItem(MyViewHolder holder, final int position) {

        // An empty name is only logged and the title text is not set.
        if (!items.get(position).getItem_name().equals("")) {
            holder.title.setText(items.get(position).getItem_name());
        } else {
            LogUtils.e(logTag, "没有获取到名称");
        }

        // Maps "not ignored" to on, matching the 0/1 mapping in the listener below.
        if (!items.get(position).isIgnore_notice()) {
            holder.setting_togglebutton.setToggleOn();
        } else {
            holder.setting_togglebutton.setToggleOff();
        }
        final ToggleButton toggleButton = holder.setting_togglebutton;
        // The listener is replaced on every bind, so a recycled toggle reports changes for the row
        // it now shows.
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    toggleButton.setToggleOn();
                    // Example: switching on sends (item, 0) and switching off sends (item, 1), the
                    // reverse of isIgnore_notice.
                    postSetting(items.get(position).getItem(), 0);
                } else {
                    toggleButton.setToggleOff();
                    postSetting(items.get(position).getItem(), 1);
                }
            }
        });

        // The last row hides its divider.
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the change and does not wait for it; the toggle is never rolled back, and the local
     * items list is not updated on any outcome.
     */
    public final void postSetting(final int item, final int ignore_state) {
        RetrofitUtils.getInstance().create(UserApi.class).setAlertChange(item,ignore_state).enqueue(new QfCallback<BaseEntity<SettingEMChatEntity>>() {
            @Override
            public void onSuc(BaseEntity<SettingEMChatEntity> baseEntity) {
                // A non-zero ret is only logged.
                if (baseEntity.getRet() != 0) {
                    LogUtils.e(logTag, "no such ret");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<SettingEMChatEntity>> apiCall, Throwable throwable, int code) {
                // A failed call only shows a network-error toast.
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<SettingEMChatEntity> baseEntity, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the bind path by holder class.
        if (holder instanceof MyViewHolder) {
            bindItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            LogUtils.e("onBindViewHolder", "FooterViewHolder");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type gets no holder and null is returned.
        if (viewType == viewTypeItem) {
            View view0 = LayoutInflater.from(context).inflate(R.layout.item_setting_emchat, parent, false);
            return new MyViewHolder(view0);
        } else if (viewType == viewTypeFooter) {
            View view0 = LayoutInflater.from(context).inflate(R.layout.item_setting_emchat_footer, parent, false);
            return new FooterViewHolder(view0);
        }
        return null;
    }
}
