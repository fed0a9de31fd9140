/*
 * Lists saved login accounts in a drop-down, each row showing the user name with a delete control.
 * Row views are reused through the holder kept in the view's tag, and the holder's views are bound
 * by ButterKnife. Taps on a row's name area or its delete control report the row position to
 * OnPhoneClickListener and OnDeleteListener, so both listeners must be set before the list can be
 * tapped.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.miterix.dbhelper.model.UserLoginEntity;

import java.util.List;

public class LoginDropDownAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<UserLoginEntity> users;
    public Context context;
    public OnDeleteListener deleteListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> users) {
        this.context = context;
        // The caller's list is kept by reference; after changing it the caller must redraw the
        // list for rows to match.
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public OnPhoneClickListener phoneListener;

    public void setPhoneListener(OnPhoneClickListener listener) {
        phoneListener = listener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row view is inflated only when there is none to reuse; the holder rides in the
        // view's tag so reused views skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pop_login_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.phone.setText(users.get(position).getUserName());

        // Listeners are reattached on every call so that a reused row reports its current
        // position, not the one it was created for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(position);
            }
        });
        holder.linear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneListener.onPhoneClick(position);
            }
        });
        return convertView;
    }

    public interface OnDeleteListener {
        void onDelete(int pos);
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView phone;
        @BindView(R.id.delete)
        LinearLayout delete;
        @BindView(R.id.linear_phone)
        LinearLayout linear_phone;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills phone, delete and linear_phone from itemView through the matching
            // ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
