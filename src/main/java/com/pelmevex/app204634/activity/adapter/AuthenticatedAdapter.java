/*
 * Renders one item_auth_list row per badge and, when instructions are set, one plain TextView row
 * after them. Taps go to an optional OnItemClickListener. The owner can change entities through
 * getList, which returns this adapter's live list, and must redraw for a change to show.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.AuthListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Badges the user holds: icon, name, description and whether it is shown on the profile (is_show 1); a tap goes
 * to the listener with the row's index (the owner switches it). The instructions, if any, follow the rows.
 */
public class AuthenticatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_INSTRUCTIONS = 1;
    private final Context context;
    private final List<AuthListEntity> list = new ArrayList<>();
    private String instructions;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AuthenticatedAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AuthListEntity> data) {
        list.clear();
        // Copies the entries; null data leaves the list empty.
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<AuthListEntity> getList() {
        return list;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: 2 badges plus instructions give 3 rows. Empty or null instructions add no row.
        return list.size() + (TextUtils.isEmpty(instructions) ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the badges are the instructions row, which getItemCount allows only when
        // instructions are not empty.
        return position < list.size() ? TYPE_ITEM : TYPE_INSTRUCTIONS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_INSTRUCTIONS) {
            TextView textView = new TextView(context);
            // setPadding takes pixels: 30 px on each side at any density.
            textView.setPadding(30, 30, 30, 30);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(textView) {
            };
        }
        return new AuthHolder(LayoutInflater.from(context).inflate(R.layout.item_auth_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AuthHolder) {
            AuthHolder authHolder = (AuthHolder) holder;
            AuthListEntity entity = list.get(position);
            AvatarLoader.INSTANCE.loadAvatar(authHolder.icon, entity.getIcon());
            authHolder.name.setText(entity.getName());
            authHolder.desc.setText(entity.getDesc());
            // is_show 1 shows auth_show; 0 or any other value shows auth_hide.
            authHolder.action.setText(entity.getIs_show() == 1 ? R.string.auth_show : R.string.auth_hide);
            authHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // Reads the position at tap time, so it stays right after rows move. The
                    // instructions row is last, so the position indexes list directly. It can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        } else {
            ((TextView) holder.itemView).setText(instructions);
        }
    }

    static class AuthHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView desc;
        final TextView action;

        AuthHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_auth_icon);
            name = itemView.findViewById(R.id.tv_auth_name);
            desc = itemView.findViewById(R.id.tv_auth_desc);
            action = itemView.findViewById(R.id.tv_go_auth);
        }
    }
}
