/*
 * Binds contact search results to rows that show an avatar, a nickname and an optional check icon,
 * and turns taps into selections. A tap on a contact that is not yet chosen sets its choose flag
 * and adds it to selectedContacts, unless ten are already held. The whole list is then redrawn and
 * the select listener is called. The host can hand in its own list through setSelectedContacts, so
 * both sides read and grow the same list.
 */
package com.pelmevex.app204634.activity.My.adapter;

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

public class ContactsSearchAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseViewHolder> {

    /**
     * Only controls whether the check icon is shown; taps still select contacts when this is
     * false.
     */
    public boolean checkable;

    public interface OnSelectListener {
        void onSelect(ContactsDetailEntity entity);
    }

    /**
     * The click handler caps this at ten. setSelectedContacts replaces the reference, so the
     * caller's list is the one mutated.
     */
    public List<ContactsDetailEntity> selectedContacts = new ArrayList<>();
    public OnSelectListener selectListener;

    /**
     * The no-argument form shows check icons.
     */
    public ContactsSearchAdapter() {
        super(R.layout.item_search_contacts_detail);
        checkable = true;
    }

    public ContactsSearchAdapter(boolean checkable) {
        super(R.layout.item_search_contacts_detail);
        this.checkable = checkable;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ContactsDetailEntity entity) {
        ImageView ivIscheck = (ImageView) baseViewHolder.getView(R.id.iv_ischeck);
        ImageView sdvFace = (ImageView) baseViewHolder.getView(R.id.sdv_face);
        TextView tvName = (TextView) baseViewHolder.getView(R.id.tv_name);
        // The icon reflects the entity's choose flag, not membership in selectedContacts.
        if(checkable){
            ivIscheck.setVisibility(View.VISIBLE);
            if (entity.isChoose()) {
                ivIscheck.setImageResource(R.mipmap.ic_selected_blue);
            } else {
                ivIscheck.setImageResource(R.mipmap.icon_checkbox_unselect);
            }
        }else{
            ivIscheck.setVisibility(View.GONE);
        }
        AvatarLoader.INSTANCE.loadAvatar(sdvFace, Uri.parse(entity.getAvatar()));
        tvName.setText(entity.getNickname());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.isChoose()) {
                    Toast.makeText(mContext, "已经被选中了哦", Toast.LENGTH_SHORT).show();
                } else {
                    // With ten contacts already held, the tapped contact stays unchosen and only a
                    // toast appears.
                    if (selectedContacts.size() == 10) {
                        Toast.makeText(mContext, "一次最多只能选择10个哦", Toast.LENGTH_SHORT).show();
                    } else {
                        entity.setChoose(true);
                        // Guards against duplicates when a preset list already holds this entity
                        // but its choose flag was still false.
                        if (!selectedContacts.contains(entity)) {
                            selectedContacts.add(entity);
                        }
                    }
                }
                // Rebinds every row so the tapped row's check icon picks up the new flag.
                notifyDataSetChanged();
                // Runs after every tap, including taps refused as already chosen or over the
                // limit.
                if (selectListener != null) {
                    selectListener.onSelect(entity);
                }
            }
        });

    }

    public void setSelectedContacts(List<ContactsDetailEntity> selectedContacts) {
        this.selectedContacts = selectedContacts;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
