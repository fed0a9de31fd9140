/*
 * Lists contacts for selection in a ListView as one flat sequence: a search bar row, then, for
 * each group, a letter header row followed by that group's contacts. addAllData stores the grouped
 * input, then rebuilds the flat list, the letter-to-position map and the present-letter list
 * together before notifying. The SectionIndexer methods use that map to jump from an index letter
 * to its header. Taps on the search bar and on a contact go to the listeners set through the two
 * setters.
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

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.entity.my.AllContactsEntity;
import com.pelmevex.app204634.entity.my.SelectContactsEntity;
import com.pelmevex.app204634.util.QfImageHelper;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectContactsAdapter extends BaseAdapter implements SectionIndexer {

    private List<SelectContactsEntity.ContactsEntity> mList = new ArrayList<>();

    /**
     * Flattened rows: an entry with a letter is a header, and any other entry wraps one contact.
     * Adapter position p maps to index p - 1 because position 0 is the search bar.
     */
    private List<AllContactsEntity> mContactsList = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Maps each letter to the adapter position of its header; the arrow maps to 0, the search bar
     * row.
     */
    private Map<String, Integer> letterIndexMap = new HashMap<>();

    /**
     * Index sections. initContactsInfo may replace the last slot with the final group's letter,
     * and the change persists across later loads.
     */
    private String[] letterData = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    private List<String> letterList = new ArrayList<>();

    OnSearchClickLisntener onSearchClickLisntener;
    OnItemClickListener onItemClickListener;

    public SelectContactsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        int total = 0;
        if (mList != null && mList.size() >= 0) {
            total = total + mContactsList.size();
        }
        // One extra row for the search bar, so an empty list still shows it.
        return total + 1;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row.
        View view = null;
        if (position == 0) {
            view = inflater.inflate(R.layout.item_contacts_top, parent, false);
            LinearLayout ll_searchbar = view.findViewById(R.id.rl_searchbar);
            ll_searchbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchClickLisntener != null) {
                        onSearchClickLisntener.OnClick();
                    }
                }
            });
        } else {
            AllContactsEntity entity = mContactsList.get(position - 1);
            if (!StringUtils.isEmpty(entity.getLetter())) {
                view = inflater.inflate(R.layout.item_contacts_letter, parent, false);
                TextView tv_letter = view.findViewById(R.id.tv_letter);
                tv_letter.setText(entity.getLetter() + "");
            } else {
                view = inflater.inflate(R.layout.item_contacts_detail, parent, false);

                ImageView iv_face = view.findViewById(R.id.iv_face);
                TextView tv_name = view.findViewById(R.id.tv_name);
                View divider_short = (View) view.findViewById(R.id.divider_short);
                View divider_long = (View) view.findViewById(R.id.divider_long);
                // mContactsList.get(position) is the row after this one, since this row sits at
                // position - 1. If a contact follows, this row gets the short divider; if a header
                // follows or no row follows, it gets the long one. For rows [A, c1, c2, B, c3], c1
                // at position 2 sees c2 and gets the short divider, c2 sees B and gets the long
                // one, and c3 at position 5 meets size 5 and gets the long one.
                if (mContactsList.size() <= position) {
                    divider_long.setVisibility(View.VISIBLE);
                    divider_short.setVisibility(View.GONE);
                } else {
                    if (mContactsList.get(position).getContactsDetailEntity()!=null){
                        divider_long.setVisibility(View.GONE);
                        divider_short.setVisibility(View.VISIBLE);
                    }else{
                        divider_long.setVisibility(View.VISIBLE);
                        divider_short.setVisibility(View.GONE);
                    }

                }
                QfImageHelper.INSTANCE.loadAvatar(iv_face, Uri.parse(entity.getContactsDetailEntity().getAvatar()));
                tv_name.setText(entity.getContactsDetailEntity().getNickname());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(entity.getContactsDetailEntity());
                    }
                });

            }
        }
        return view;
    }

    @Override
    public Object[] getSections() {
        return letterData;
    }

    /**
     * Walks down from the requested section to the nearest letter that has a group and returns its
     * header position. With only groups A and C, section B (index 2) steps to A and returns 1.
     * Running out of sections returns 0.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        while (sectionIndex >= 0) {
            if (letterList.contains(letterData[sectionIndex])) {
                int index = letterIndexMap.get(letterData[sectionIndex]);
                return index;
            } else {
                sectionIndex--;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns 0 for every position.
        return 0;
    }

    /**
     * Replaces all data; the notify comes last so the list reads the rebuilt rows.
     */
    public void addAllData(List<SelectContactsEntity.ContactsEntity> list) {
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        initContactsInfo();
        notifyDataSetChanged();
    }

    /**
     * index tracks the adapter position of the last row added. A header's position is stored just
     * after the increment, so the first header gets 1, and a group of n contacts puts the next
     * header n + 1 further on.
     */
    private void initContactsInfo() {
        letterList.clear();
        letterList.clear();
        letterIndexMap.clear();
        mContactsList.clear();
        letterList.add(letterData[0]);
        letterIndexMap.put(letterData[0], 0);
        List<String> stringList = Arrays.asList(letterData);
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            String letter = mList.get(i).getLetter();
            // Only the last group's letter is checked. If it is not among the sections, it
            // overwrites the final slot so the index can reach it.
            if (i == mList.size() - 1 && !stringList.contains(letter)) {
                letterData[letterData.length - 1] = letter;
            }
            AllContactsEntity allContactsEntity = new AllContactsEntity();
            allContactsEntity.setLetter(letter);
            mContactsList.add(allContactsEntity);
            index = index + 1;
            letterIndexMap.put(letter, index);
            letterList.add(letter);
            for (int j = 0; j < mList.get(i).getList().size(); j++) {
                AllContactsEntity detailEntity = new AllContactsEntity();
                detailEntity.setContactsDetailEntity(mList.get(i).getList().get(j));
                mContactsList.add(detailEntity);
                index = index + 1;
            }
        }
    }

    public void setOnSearchClickListener(OnSearchClickLisntener onSearchClickLisntener) {
        this.onSearchClickLisntener = onSearchClickLisntener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnSearchClickLisntener {
        void OnClick();
    }

    public interface OnItemClickListener {
        void onItemClick(ContactsDetailEntity contactsDetailEntity);
    }

    /**
     * Returns the adapter's own list, which the next addAllData clears and refills.
     */
    public List<AllContactsEntity> getContactsList() {
        return mContactsList;
    }
}
