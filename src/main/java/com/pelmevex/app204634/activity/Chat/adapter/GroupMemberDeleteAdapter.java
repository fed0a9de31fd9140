/*
 * Builds a letter-grouped list for choosing group members, with the signed-in user shown first as
 * owner. addAllData flattens the grouped input into header rows and contact rows through
 * initContactsInfo, records each letter's adapter position for SectionIndexer jumps, and seeds
 * mAddUsers from contacts already flagged as chosen. getView maps each position p above 0 to
 * mContactsList index p - 1. Tapping a contact toggles its flag, rebuilds mAddUsers and hands it
 * to OnUserAddListener, and a tap can't select past 10 contacts.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.entity.chat.GroupAllContactsEntity;
import com.pelmevex.app204634.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app204634.util.QfImageHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberDeleteAdapter extends BaseAdapter implements SectionIndexer {
    private List<GroupSelectContactsEntity.ContactsEntity> mList = new ArrayList<GroupSelectContactsEntity.ContactsEntity>();
    private List<GroupAllContactsEntity> mContactsList = new ArrayList<>();
    /**
     * Uids of chosen contacts, seeded by addAllData and rebuilt after each tap when a listener is
     * set.
     */
    private List<Integer> mAddUsers = new ArrayList<>();
    /**
     * Maps a letter to the adapter position of its header row; "↑" maps to 0.
     */
    private Map<String, Integer> letterIndexMap = new HashMap<>();
    /**
     * initContactsInfo may overwrite the last entry, and that change stays for later reloads.
     */
    private String[] letterData = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    private List<String> letterList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;

    public GroupMemberDeleteAdapter(Context context) {
        mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Result is the flattened row total plus the owner row at position 0.
        int count = 0;

        if (mList != null && mList.size() >= 0) {
            count += mContactsList.size();
        }

        // one extra row for the group owner at position 0
        return ++count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View convertView1;
        // The owner row is built from UserDataUtils, not from the list; its choose icon is hidden
        // and it gets no click listener, so it can't be chosen.
        if (position == 0) {
            convertView1 = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
            ImageView avatar = convertView1.findViewById(R.id.sdv_face);
            TextView tvName = convertView1.findViewById(R.id.tv_name);
            final ImageView imageView = convertView1.findViewById(R.id.imv_choose);

            View shortDivider = convertView1.findViewById(R.id.divider_short);
            View longDivider = convertView1.findViewById(R.id.divider_long);

            QfImageHelper.INSTANCE.loadAvatar(avatar, Uri.parse(UserDataUtils.getInstance().getFaceurl()));
            tvName.setText(UserDataUtils.getInstance().getUserName() + "(群主)");
            imageView.setVisibility(View.INVISIBLE);

            longDivider.setVisibility(View.VISIBLE);
            shortDivider.setVisibility(View.GONE);
        } else {
            // The owner row takes position 0, so list entries start one position lower.
            final GroupAllContactsEntity mContacts = mContactsList.get(position - 1);

            if (!StringUtils.isEmpty(mContacts.getLetter())) {
                convertView1 = inflater.inflate(R.layout.item_group_contacts_letter, parent, false);
                TextView tv = convertView1.findViewById(R.id.tv_letter);
                tv.setText(mContacts.getLetter());
            } else {
                convertView1 = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
                ImageView avatar = convertView1.findViewById(R.id.sdv_face);
                TextView tvName = convertView1.findViewById(R.id.tv_name);

                View shortDivider = convertView1.findViewById(R.id.divider_short);
                // mContactsList.get(position) is the row below this one; the short divider shows
                // only when that row is another contact.
                View longDivider = convertView1.findViewById(R.id.divider_long);

                // short divider when the next row is another contact, long one otherwise
                if (mContactsList.size() <= position) {
                    longDivider.setVisibility(View.VISIBLE);
                    shortDivider.setVisibility(View.GONE);
                } else if (mContactsList.get(position).getContactsDetailEntity() != null) {
                    longDivider.setVisibility(View.GONE);
                    shortDivider.setVisibility(View.VISIBLE);
                } else {
                    longDivider.setVisibility(View.VISIBLE);
                    shortDivider.setVisibility(View.GONE);
                }

                final ImageView imageView = convertView1.findViewById(R.id.imv_choose);
                final ContactsDetailEntity detailEntity = mContacts.getContactsDetailEntity();

                // A row with neither a letter nor a contact keeps the blank layout and gets no
                // click listener.
                if (detailEntity != null) {
                    QfImageHelper.INSTANCE.loadAvatar(avatar, Uri.parse(detailEntity.getAvatar()));
                    tvName.setText(detailEntity.getNickname());
                    // Only in_group 0 sets the choose icon; other values leave the icon as
                    // inflated.
                    if (detailEntity.getIn_group() == 0) {
                        if (detailEntity.isChoose()) {
                            imageView.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_round_unchoose);
                        }
                    }

                    convertView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deselecting is always allowed; selecting first checks the 10 limit
                            // against mAddUsers as last seeded or rebuilt.
                            if (detailEntity.isChoose()) {
                                detailEntity.setChoose(false);
                                imageView.setImageResource(R.mipmap.icon_round_unchoose);
                            } else {
                                if (mAddUsers.size() >= 10) {
                                    Toast.makeText(mContext, "一次最多可选择10人", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    detailEntity.setChoose(true);
                                    imageView.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                                }
                            }

                            // Rebuilds the uid list from every chosen flag in row order, so the
                            // listener gets the whole selection.
                            if (mOnUserAddListener != null) {
                                mAddUsers.clear();
                                for (GroupAllContactsEntity entity : mContactsList) {
                                    if (entity.getContactsDetailEntity() != null) {
                                        if (entity.getContactsDetailEntity().isChoose())
                                            mAddUsers.add(entity.getContactsDetailEntity().getUid());
                                    }
                                }
                                mOnUserAddListener.onUserAdd(mAddUsers);
                            }
                        }
                    });
                }
            }
        }
        return convertView1;
    }

    @Override
    public Object[] getSections() {
        return letterData;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks back to the nearest letter with a header row; for example with groups A (2
        // contacts) and C, section 2 ("B") returns A's position 1.
        for (int i = sectionIndex; i >= 0; i--) {
            if (letterList.contains(letterData[i]))
                return letterIndexMap.get(letterData[i]);
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    public void addAllData(List<GroupSelectContactsEntity.ContactsEntity> list) {
        if (mList != null)
            mList.clear();
        mList.addAll(list);
        initContactsInfo();
        // Seeding here makes preselected contacts count toward the 10 limit and show in
        // getAddUsers before any tap.
        mAddUsers.clear();
        for (GroupAllContactsEntity entity : mContactsList) {
            if (entity.getContactsDetailEntity() != null && entity.getContactsDetailEntity().isChoose())
                mAddUsers.add(entity.getContactsDetailEntity().getUid());
        }
        notifyDataSetChanged();
    }

    public List<Integer> getAddUsersId() {
        // Returns the live list, which later taps keep changing.
        return mAddUsers;
    }

    /**
     * Collects chosen contacts in row order by matching each row's uid against mAddUsers.
     */
    public List<ContactsDetailEntity> getAddUsers() {
        List<ContactsDetailEntity> users = new ArrayList<>();
        for (GroupAllContactsEntity entity : mContactsList) {
            if (entity.getContactsDetailEntity() == null)
                continue;

            if (mAddUsers.contains(entity.getContactsDetailEntity().getUid()))
                users.add(entity.getContactsDetailEntity());
        }
        return users;
    }

    /**
     * Rebuilds all rows and indexes from mList; addAllData calls it before seeding mAddUsers,
     * which reads the rows it builds.
     */
    private void initContactsInfo() {
        letterList.clear();
        letterList.clear();
        letterIndexMap.clear();
        mContactsList.clear();
        letterList.add(letterData[0]);
        letterIndexMap.put(letterData[0], 0);
        // A fixed-size view over letterData, used to test whether the last group's letter already
        // has a section.
        List<String> list = Arrays.asList(letterData);

        // j counts adapter positions from the owner row at 0, growing once per header and once per
        // contact; for example groups A (2 contacts) and C map A to 1 and C to 4.
        for (int i = 0, j = 0; i < mList.size(); i++) {
            String letter = mList.get(i).getLetter();

            // an unknown letter in the last group takes the place of the final section
            if (i == mList.size() - 1 && !list.contains(letter))
                letterData[letterData.length - 1] = letter;

            GroupAllContactsEntity entity = new GroupAllContactsEntity();
            entity.setLetter(letter);
            mContactsList.add(entity);

            j++;

            letterIndexMap.put(letter, j);
            letterList.add(letter);

            // Contacts keep the order they have in their group.
            for (int k = 0; k < mList.get(i).getList().size(); k++) {
                GroupAllContactsEntity entity1 = new GroupAllContactsEntity();
                entity1.setContactsDetailEntity(mList.get(i).getList().get(k));
                mContactsList.add(entity1);
                j++;
            }
        }
    }

    private OnUserAddListener mOnUserAddListener;

    public void setOnUserAddListener(OnUserAddListener l) {
        mOnUserAddListener = l;
    }

    public interface OnUserAddListener {
        /**
         * users is the live mAddUsers list.
         */
        void onUserAdd(List<Integer> users);
    }
}
