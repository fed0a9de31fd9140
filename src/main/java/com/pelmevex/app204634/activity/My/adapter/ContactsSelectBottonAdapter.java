/*
 * Renders each contact as a single avatar cell using the item_bottom_select_contacts layout.
 * Binding only loads the contact's avatar URI into sdv_face, and no click handling is attached.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

public class ContactsSelectBottonAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseViewHolder> {

    public ContactsSelectBottonAdapter() {
        super(R.layout.item_bottom_select_contacts);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ContactsDetailEntity entity) {
        ImageView sdvFace = (ImageView) baseViewHolder.getView(R.id.sdv_face);
        // The avatar string is parsed into a Uri for AvatarLoader, which performs the load into
        // the view.
        AvatarLoader.INSTANCE.loadAvatar(sdvFace, Uri.parse(entity.getAvatar()));
    }
}
