/*
 * Shows a selectable contact list in which each row has an avatar, a name and a check icon, and
 * tapping a row toggles its selection up to a cap of ten. Each entity's own choose flag decides
 * the selection. Every time a row binds, convert brings the shared selectedContacts list in line
 * with that flag. The click handler changes both the flag and the list, then calls
 * notifyDataSetChanged so every row binds again. An optional listener hears about the tapped
 * contact after each tap.
 */
package com.pelmevex.app204634.wedgit.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogContactsAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseViewHolder> {

    public ContactsSelectListener selectListener;

    /**
     * Kept in step with each entity's choose flag both in convert and in the click handler;
     * contains checks stop duplicates, so they rely on the entity's equals.
     */
    public List<ContactsDetailEntity> selectedContacts = new ArrayList<>();

    public DialogContactsAdapter() {
        super(R.layout.item_search_contacts_detail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContactsDetailEntity contactsDetailEntity) {
        ImageView ivSelect = holder.getView(R.id.iv_ischeck);
        ImageView ivFace = holder.getView(R.id.sdv_face);
        TextView tvName = holder.getView(R.id.tv_name);
        View vPhoneDivider = holder.getView(R.id.v_phone_divider);
        View vPhoneDivider2 = holder.getView(R.id.v_phone_divider2);
        vPhoneDivider.setVisibility(View.GONE);
        // Hides the lower divider only when this row's user id matches the last item's, so in a
        // three-row list only the third row loses it; an earlier row with the same id would lose
        // it too.
        if (contactsDetailEntity.getUser_id() == getData().get(getItemCount() - 1).getUser_id()) {
            vPhoneDivider2.setVisibility(View.GONE);
        } else {
            vPhoneDivider2.setVisibility(View.VISIBLE);
        }
        // Binding also syncs the selection: a row whose flag was set elsewhere is added here when
        // it is shown, and an unflagged one is removed.
        if (contactsDetailEntity.isChoose()) {
            if (!selectedContacts.contains(contactsDetailEntity)) {
                selectedContacts.add(contactsDetailEntity);
            }
            ivSelect.setImageResource(R.mipmap.ic_selected_blue);
        } else {
            if (selectedContacts.contains(contactsDetailEntity)) {
                selectedContacts.remove(contactsDetailEntity);
            }
            ivSelect.setImageResource(R.mipmap.icon_checkbox_unselect);
        }
        AvatarLoader.INSTANCE.loadImage(ivFace, Uri.parse(contactsDetailEntity.getAvatar()));
        tvName.setText(contactsDetailEntity.getNickname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactsDetailEntity.isChoose()) {
                    contactsDetailEntity.setChoose(false);
                    selectedContacts.remove(contactsDetailEntity);
                } else {
                    // 最多只能选择10个联系人
                    if (selectedContacts.size() == 10) {
                        Toast.makeText(mContext, "一次只能选择10个哦", Toast.LENGTH_SHORT).show();
                    } else {
                        contactsDetailEntity.setChoose(true);
                        if (!selectedContacts.contains(contactsDetailEntity)) {
                            selectedContacts.add(contactsDetailEntity);
                        }
                    }
                }
                // Rebinds every row, so each check icon and the selection list are brought in line
                // again through convert.
                notifyDataSetChanged();
                // Fires after every tap, including one refused by the cap, so a listener has to
                // read isChoose instead of assuming the state changed.
                if (selectListener != null) {
                    selectListener.onSelectChanged(contactsDetailEntity);
                }
            }
        });
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made by a caller alter the
     * adapter's selection state.
     */
    public List<ContactsDetailEntity> getSelectedContacts() {
        return selectedContacts;
    }

    public void setSelectListener(ContactsSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface ContactsSelectListener {
        void onSelectChanged(ContactsDetailEntity contact);
    }
}
