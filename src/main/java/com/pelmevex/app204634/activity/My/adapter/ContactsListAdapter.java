/*
 * Shows a selectable contact list: a search row on top, then a header row for each letter group
 * and a row for each contact, with sidebar letters mapped to list positions. setContacts replaces
 * the grouped input and calls rebuildItems. rebuildItems flattens the groups into items, records
 * where each letter header sits, and pre-selects contacts whose ids are in AppSettings.cachedIds.
 * getView draws position 0 as the search row and position p as items[p - 1], so every read of
 * items is shifted by one. Tapping a contact toggles its choose flag and the shared
 * selectedContacts list, with a cap of 10.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.AllContactsEntity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.entity.my.SelectContactsEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.StringUtils;
import app.setting.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsListAdapter
        extends BaseAdapter
        implements SectionIndexer {

    /**
     * Grouped input; each entry holds one letter and the contacts under it, in display order.
     */
    public List<SelectContactsEntity.ContactsEntity> contacts = new ArrayList<>();
    /**
     * Flat rows built by rebuildItems: an entry with a letter set is a header, otherwise it wraps
     * one contact.
     */
    public List<AllContactsEntity> items = new ArrayList<>();
    /**
     * Maps each letter to the adapter position of its header, counting the search row; "↑" maps to
     * 0, the search row itself.
     */
    public Map<String, Integer> letterPositions = new HashMap<>();
    // @formatter:off
    public String[] sectionLetters = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","~"};
    /**
     * Letters that have a header in the current data, starting with "↑"; getPositionForSection
     * checks membership here before it reads letterPositions.
     */
    public List<String> letterList = new ArrayList<>();
    /**
     * Chosen contacts, rebuilt from cachedIds on each rebuild and changed on each tap; the limit
     * of 10 is checked against its size.
     */
    public List<ContactsDetailEntity> selectedContacts = new ArrayList<>();
    public Map<Integer, String> selectedNames = new HashMap<>();
    public LayoutInflater inflater;
    public OnContactChooseListener chooseListener; //详细点击监听
    public OnSearchClickListener searchListener; //搜索点击监听

    public ContactsListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The caller's elements are added to the adapter's own list, so later changes to the caller's
     * list are not seen until this is called again.
     */
    public void setContacts(List<SelectContactsEntity.ContactsEntity> contacts) {
        if (this.contacts != null) {
            this.contacts.clear();
        }
        this.contacts.addAll(contacts);
        rebuildItems();
        notifyDataSetChanged();
    }

    public List<AllContactsEntity> getItems() {
        return items;
    }

    public Map<Integer, String> getSelectedNames() {
        return selectedNames;
    }

    public List<ContactsDetailEntity> getSelectedContacts() {
        return selectedContacts;
    }

    /**
     * pos holds the adapter position of the row just added. With group A (2 contacts) then group B
     * (1 contact), A's header lands at items[0] and position 1, its contacts at positions 2 and 3,
     * and B's header at items[3] and position 4, so letterPositions gets A=1 and B=4.
     */
    public final void rebuildItems() {

        letterList.clear();
        letterList.clear();
        letterPositions.clear();
        items.clear();
        selectedContacts.clear();
        // "↑" is registered first, at position 0, so touching it in the sidebar scrolls to the
        // search row.
        letterList.add(sectionLetters[0]);
        letterPositions.put(sectionLetters[0], 0);

        List<String> letterslist = Arrays.asList(sectionLetters);

        int pos = 0;
        for (int l = 0; l < contacts.size(); l++) {
            String itemString = contacts.get(l).getLetter();

            //字母
            if (l == contacts.size() - 1) {
                // If the last group's letter is not a sidebar letter, it takes the final "~" slot
                // so that group can still be reached; the array keeps this change for later
                // rebuilds.
                if (!(letterslist.contains(itemString))) {
                    sectionLetters[sectionLetters.length - 1] = itemString;
                }
            }

            AllContactsEntity letter = new AllContactsEntity();
            letter.setLetter(itemString);
            items.add(letter);
            pos++;
            letterPositions.put(itemString, pos);
            letterList.add(itemString);

            for (int i = 0; i < contacts.get(l).getList().size(); i++) {
                AllContactsEntity c = new AllContactsEntity();
               ContactsDetailEntity detail =contacts.get(l).getList().get(i);
                // A contact whose id is cached starts selected and goes into both selection
                // collections; every other contact is reset to unselected, overriding any earlier
                // flag on the shared entity.
                if (AppSettings.cachedIds != null && AppSettings.cachedIds.contains(detail.getUser_id())) {
                    detail.setChoose(true);
                    selectedContacts.add(detail);
                    selectedNames.put(detail.getUser_id(), detail.getNickname());
                } else {
                    detail.setChoose(false);
                }
                c.setContactsDetailEntity(detail);


                items.add(c);
                pos++;
            }
        }
    }

    public void setChooseListener(OnContactChooseListener listener) {
        this.chooseListener = listener;
    }

    public void setSearchListener(OnSearchClickListener listener) {
        this.searchListener = listener;
    }

    @Override
    public int getCount() {
        int count = 0;

        if (contacts != null && contacts.size() >= 0) {
            count += items.size();
        }
        // 获取总数后+1，添加搜索栏。
        return count + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Walks back to the nearest letter that has a header: touching "C" with no C group but a B
        // group jumps to B's header. "↑" is always present, so for any non-negative section the
        // loop returns by index 0 at the latest.
        for (int i = section; i >= 0; i--) {
            if (letterList.contains(sectionLetters[i])) {
                return letterPositions.get(sectionLetters[i]);
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return sectionLetters;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, and every call inflates a fresh row of the matching layout.
        View v;
        if (position == 0) {
            v = inflater.inflate(R.layout.item_contacts_top, parent, false);
            TextView tv_searchbar = (TextView) v.findViewById(R.id.tv_searchbar);
            tv_searchbar.setText(R.string.search_at);
            LinearLayout rl_searchbar = (LinearLayout) v.findViewById(R.id.rl_searchbar);
            rl_searchbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchListener != null) {
                        searchListener.onSearchClick();
                    }
                }
            });
        } else {
            final AllContactsEntity item =  items.get(position - 1);

            // 显示字母
            if (!StringUtils.isEmpty(item.getLetter())) {
                v = inflater.inflate(R.layout.item_contacts_letter, parent, false);
                TextView letter = (TextView) v.findViewById(R.id.tv_letter);
                letter.setText(item.getLetter() + "");
            } else {
                v = inflater.inflate(R.layout.item_contacts_detail, parent, false);
                ImageView face = (ImageView) v.findViewById(R.id.iv_face);
                TextView name = (TextView) v.findViewById(R.id.tv_name);

                View divider_short = v.findViewById(R.id.divider_short);
                View divider_long = v.findViewById(R.id.divider_long);
                // items.get(position) is the row after this one. The long divider is used when
                // that row is a header or when there is no next row; between two contacts the
                // short divider is used.
                if(!(items.size()>position)){
                    divider_long.setVisibility(View.VISIBLE);
                    divider_short.setVisibility(View.GONE);
                }else  {
                    if(items.get(position).getContactsDetailEntity()!=null){
                        divider_long.setVisibility(View.GONE);
                        divider_short.setVisibility(View.VISIBLE);
                    }else{
                        divider_long.setVisibility(View.VISIBLE);
                        divider_short.setVisibility(View.GONE);
                    }
                }


                final ImageView ischeck = (ImageView) v.findViewById(R.id.iv_ischeck);
                if (item.getContactsDetailEntity().isChoose()) {
                    ischeck.setImageResource(R.mipmap.ic_selected_blue);
                } else {
                    ischeck.setImageResource(R.mipmap.icon_checkbox_unselect);
                }
                AvatarLoader.INSTANCE.loadAvatar(face,Uri.parse(item.getContactsDetailEntity().getAvatar()));
                name.setText(item.getContactsDetailEntity().getNickname());

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Unselecting always works; selecting is refused with a short message once
                        // 10 contacts are chosen. In both cases the list refreshes and
                        // chooseListener is called with the tapped contact.
                        if (item.getContactsDetailEntity().isChoose()) {
                            item.getContactsDetailEntity().setChoose(false);
                            if (selectedContacts.contains(item.getContactsDetailEntity())){
                                selectedContacts.remove(item.getContactsDetailEntity());
                            }

                        } else {
                            if (selectedContacts.size() == 10) {
                                Toast.makeText(ActivityUtils.getContext(), "一次只能选择10个哦", Toast.LENGTH_SHORT).show();
                            } else {
                                item.getContactsDetailEntity().setChoose(true);
                                if(!selectedContacts.contains(item.getContactsDetailEntity())){
                                    selectedContacts.add(item.getContactsDetailEntity());
                                }

                            }

                        }
                        notifyDataSetChanged();
                        chooseListener.onContactChoose(item.getContactsDetailEntity());
                    }
                });
            }
        }

        return v;
    }

    public interface OnSearchClickListener {
        public void onSearchClick();
    }

    public interface OnContactChooseListener {
        void onContactChoose(ContactsDetailEntity entity);
    }
}
