/*
 * Builds a flat row list for an alphabetic contact picker from letter groups and serves it to a
 * ListView with a side index. setContacts copies the groups and calls rebuildItems, which fills
 * items with one header row per group followed by one row per contact. It also records in
 * sectionPositions where each letter starts. getView draws header or contact rows, and a tap on a
 * contact hands it back to the calling activity. getPositionForSection lets the index jump to the
 * nearest present letter at or above the touched one.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app204634.entity.chat.PickAtEntity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PickAtUserAdapter extends BaseAdapter implements SectionIndexer {

    public Activity activity;
    public LayoutInflater inflater;

    public List<GroupSelectContactsEntity.ContactsEntity> contacts = new ArrayList<>();
    public List<PickAtEntity> items = new ArrayList<>();

    public Map<String, Integer> sectionPositions = new HashMap<>();

    /**
     * Index labels returned by getSections, with the top label first; rebuildItems may overwrite
     * the last label in place, so later rebuilds and getSections see the changed array.
     */
    public String[] sections = new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};

    /**
     * Labels that have rows in the current data, always starting with the top label;
     * getPositionForSection checks membership here before reading sectionPositions.
     */
    public List<String> sectionHeaders = new ArrayList<>();

    public PickAtUserAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void setContacts(List<GroupSelectContactsEntity.ContactsEntity> contacts) {
        // A null list is ignored and the rows already shown stay as they are.
        if (contacts == null) return;
        this.contacts.clear();
        this.contacts.addAll(contacts);
        rebuildItems();
        notifyDataSetChanged();
    }

    public final void rebuildItems() {
        sectionHeaders.clear();
        sectionHeaders.clear();
        sectionPositions.clear();

        items.clear();

        // The top label is always present and maps to 0, so getPositionForSection always has a
        // label to fall back on.
        sectionHeaders.add(sections[0]);
        sectionPositions.put(sections[0], 0);
        int position = 0;
        List<String> defaultSections = Arrays.asList(sections);

        for (int i = 0; i < contacts.size(); i++) {
            String letter = contacts.get(i).getLetter();

            // an unlisted letter on the last group takes the place of the final section
            if (i == contacts.size() - 1 && !defaultSections.contains(letter)) {
                sections[sections.length - 1] = letter;
            }

            PickAtEntity entry = new PickAtEntity();
            entry.setLetter(letter);
            items.add(entry);

            // Each letter maps to its header's index in items plus one. Example: groups A with two
            // contacts and C with one give items [A, c, c, C, c]; A maps to 1 and C to 4, against
            // header indexes 0 and 3.
            sectionPositions.put(letter, ++position);
            sectionHeaders.add(letter);

            for (int j = 0; j < contacts.get(i).getList().size(); j++) {
                PickAtEntity pickAtEntity = new PickAtEntity();
                pickAtEntity.setContactsDetailEntity(contacts.get(i).getList().get(j));
                items.add(pickAtEntity);

                position++;
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PickAtEntity entry = items.get(position);
        if (!StringUtils.isEmpty(entry.getLetter())) {
            convertView = inflater.inflate(R.layout.item_pick_at_letter, parent, false);
            TextView tvLetter = convertView.findViewById(R.id.tv_letter);
            tvLetter.setText("" + entry.getLetter());
        } else {
            convertView = inflater.inflate(R.layout.item_pick_at_detail, parent, false);
            ImageView ivFace = convertView.findViewById(R.id.iv_face);
            TextView tvName = convertView.findViewById(R.id.tv_name);

            View shortDivider = convertView.findViewById(R.id.divider_short);

            // Contact rows never get a letter set in rebuildItems, so the short divider shows when
            // the next row is another contact and is hidden before the next header or under the
            // last row.
            if (position + 1 < items.size() && items.get(position + 1) != null && Objects.equals(items.get(position).getLetter(), items.get(position + 1).getLetter())) {
                //显示分割线
                shortDivider.setVisibility(View.VISIBLE);
            } else {
                //不显示
                shortDivider.setVisibility(View.GONE);
            }


            AvatarLoader.INSTANCE.loadFromUri(ivFace, Uri.parse(entry.getContactsDetailEntity().getAvatar()));
            tvName.setText(entry.getContactsDetailEntity().getNickname());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The contact goes back as the extra "entity" on the activity's own intent
                    // with RESULT_OK, for the caller to read in onActivityResult.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("entity", entry.getContactsDetailEntity()));
                    activity.finish();

                }
            });
        }
        return convertView;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks down from the touched index to the nearest label that has rows. Example: touching
        // B when only A and C exist returns A's position, and the always-present top label ends
        // the walk at index 0 at the latest.
        while (sectionIndex >= 0) {
            if (sectionHeaders.contains(sections[sectionIndex])) {
                int position = sectionPositions.get(sections[sectionIndex]);
                return position;
            }
            sectionIndex--;
        }

        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View rootView;

        public MyViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.nameView = view.findViewById(R.id.name);
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }
}
