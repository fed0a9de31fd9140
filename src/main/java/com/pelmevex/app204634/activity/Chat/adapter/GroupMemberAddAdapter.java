/*
 * Builds a letter-grouped contact picker for adding people to a group. addAllData stores the
 * grouped input in mList, and initContactsInfo flattens it into mContactsList: one letter row,
 * then that letter's contact rows, while recording each letter's adapter position for
 * SectionIndexer jumps. getView draws a fixed top row at position 0 and maps every later position
 * p to mContactsList index p - 1. Tapping a contact toggles its choose flag, keeps the caller's
 * shareAvatarList in step, rebuilds mAddUsers and passes both lists to the OnUserAddListener.
 * addUser and removeUser let outside code change the selection and redraw.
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
import com.pelmevex.app204634.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.entity.chat.GroupAllContactsEntity;
import com.pelmevex.app204634.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app204634.util.QfImageHelper;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberAddAdapter extends BaseAdapter implements SectionIndexer
{
    /**
     * Grouped input as last passed to addAllData; each element carries a letter and the contacts
     * under it.
     */
    private List<GroupSelectContactsEntity.ContactsEntity> mList = new ArrayList<GroupSelectContactsEntity.ContactsEntity>();
    /**
     * Flattened rows: each entry holds either a letter (header row) or a ContactsDetailEntity
     * (contact row), and entry i is shown at adapter position i + 1.
     */
    private List<GroupAllContactsEntity> mContactsList = new ArrayList<>();
    /**
     * Uids of chosen contacts; its size is checked against 10 before a new selection is accepted.
     */
    private List<Integer> mAddUsers = new ArrayList<>();
    /**
     * Maps a letter to the adapter position of its header row; "↑" maps to 0, the top row.
     */
    private Map<String, Integer> letterIndexMap = new HashMap<>();
    /**
     * Sections handed out by getSections; initContactsInfo may overwrite the last entry, and that
     * change stays in this instance for later reloads.
     */
    private String[] letterData = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    /**
     * Letters that have a header row, plus "↑"; getPositionForSection only returns positions for
     * these.
     */
    private List<String> letterList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Created on first need and reused for every later limit notice.
     */
    private Custom2btnDialog dialog;
    /**
     * Owned by the caller and edited in place, so the caller sees each addition or removal even
     * before the listener fires.
     */
    private List<ChatRecentlyEntity> shareAvatarList;

    public GroupMemberAddAdapter(Context context, List<ChatRecentlyEntity> shareAvatarList)
    {
        mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.shareAvatarList=shareAvatarList;
    }

    @Override
    public int getCount()
    {
        // The count is the flattened row total plus the top row; for example two groups of two
        // contacts make 6 rows, so 7 is returned.
        int count = 0;

        if (mList != null && mList.size() >= 0)
            count += mContactsList.size();

        // one extra row for the header at position 0
        return ++count;
    }

    @Override
    public Object getItem(int position)
    {
        // Rows are read from mContactsList inside getView, not through getItem.
        return null;
    }

    @Override
    public long getItemId(final int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View convertView1;
        // convertView is never reused, so each call inflates a fresh view of the layout that fits
        // the row type.
        if (position == 0)
            convertView1 = inflater.inflate(R.layout.item_group_contacts_top, parent, false);
        else
        {
            // Position 0 is the top row, so list entries start one position lower.
            final GroupAllContactsEntity mContacts = mContactsList.get(position - 1);

            // A non-empty letter marks a header row; any other entry is treated as a contact row.
            if (!StringUtils.isEmpty(mContacts.getLetter()))
            {
                convertView1 = inflater.inflate(R.layout.item_group_contacts_letter, parent, false);
                TextView tv = convertView1.findViewById(R.id.tv_letter);
                tv.setText(mContacts.getLetter());
            }
            else
            {
                convertView1 = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
                ImageView avatar = convertView1.findViewById(R.id.sdv_face);
                TextView tvName = convertView1.findViewById(R.id.tv_name);
                View shortDivider = convertView1.findViewById(R.id.divider_short);
                // mContactsList.get(position) is the row below this one, because this row is index
                // position - 1; for example position 3 in a 3-entry list has no next row, so the
                // long divider shows.
                View longDivider = convertView1.findViewById(R.id.divider_long);

                // short divider when the next row is another contact, long one otherwise
                if (mContactsList.size() <= position)
                {
                    longDivider.setVisibility(View.VISIBLE);
                    shortDivider.setVisibility(View.GONE);
                }
                else if (mContactsList.get(position).getContactsDetailEntity() != null)
                {
                    longDivider.setVisibility(View.GONE);
                    shortDivider.setVisibility(View.VISIBLE);
                }
                else
                {
                    longDivider.setVisibility(View.VISIBLE);
                    shortDivider.setVisibility(View.GONE);
                }


                final ImageView imageView = convertView1.findViewById(R.id.imv_choose);
                final ContactsDetailEntity detailEntity = mContacts.getContactsDetailEntity();

                QfImageHelper.INSTANCE.loadAvatar(avatar, Uri.parse(detailEntity.getAvatar()));
                tvName.setText(detailEntity.getNickname());

                // in_group 0 means not yet in the group, so the icon follows the choose flag; any
                // other value shows the already-added icon.
                if (detailEntity.getIn_group() == 0)
                {
                    if (detailEntity.isChoose())
                        imageView.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                    else
                        imageView.setImageResource(R.mipmap.icon_round_unchoose);
                }
                else
                    imageView.setImageResource(R.mipmap.icon_group_add_contacts_added);

                convertView1.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Existing members can't be toggled.
                        if (detailEntity.getIn_group() == 1)
                            return;

                        // A contact with max 1 can't be chosen: a one-button notice is shown and
                        // neither the flag nor the lists change.
                        if (detailEntity.getMax() == 1)
                        {
                            if (dialog == null)
                            {
                                dialog = new Custom2btnDialog(mContext);
                            }
                            dialog.showOneBtn("此用户加入的群数量已达上限", "知道了");
                            // The OK button only closes the notice.
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    dialog.dismiss();
                                }
                            });
                            return;
                        }
                        else
                        {
                            if (detailEntity.isChoose())
                            {
                                detailEntity.setChoose(false);
                                imageView.setImageResource(R.mipmap.icon_round_unchoose);
                                // The removal inside the for-each is followed at once by break, so
                                // iteration ends right after the list changes and only the first
                                // entry with that uid is dropped; uids are compared as strings,
                                // the same form used when entries are added below.
                                for (ChatRecentlyEntity chatEntity : shareAvatarList)
                                {
                                    if (chatEntity.getUid().equals("" + detailEntity.getUid()))
                                    {
                                        shareAvatarList.remove(chatEntity);
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                // Reads mAddUsers as it stood after the last rebuild or
                                // addUser/removeUser, so with 10 already chosen an 11th tap only
                                // shows the toast.
                                if ( mAddUsers.size() >= 10)
                                {
                                    Toast.makeText(mContext, "一次最多可选择10人", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                else
                                {
                                    detailEntity.setChoose(true);
                                    imageView.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                                    // b records whether the uid already has an entry, so choosing
                                    // a contact again adds no duplicate.
                                    boolean b = false;
                                    for (ChatRecentlyEntity chatEntity : shareAvatarList)
                                    {
                                        if (chatEntity.getUid().equals("" + detailEntity.getUid()))
                                        {
                                            b = true;
                                            break;
                                        }
                                    }
                                    if (b == false)
                                    {
                                        ChatRecentlyEntity chatEntity = new ChatRecentlyEntity("" + detailEntity.getUid(),
                                                detailEntity.getNickname(), detailEntity.getAvatar());
                                        shareAvatarList.add(chatEntity);
                                    }
                                }
                            }
                        }

                        // mAddUsers is rebuilt from every chosen flag, in row order, only when a
                        // listener is set, so the listener always gets the full selection rather
                        // than a change.
                        if (mOnUserAddListener != null)
                        {
                            mAddUsers.clear();
                            for (GroupAllContactsEntity entity : mContactsList)
                            {
                                if (entity.getContactsDetailEntity() != null)
                                {
                                    if (entity.getContactsDetailEntity().isChoose())
                                        mAddUsers.add(entity.getContactsDetailEntity().getUid());
                                }
                            }
                            mOnUserAddListener.onUserAdd(mAddUsers, shareAvatarList);
                        }
                    }
                });
            }
        }
        return convertView1;
    }

    @Override
    public Object[] getSections()
    {
        return letterData;
    }

    @Override
    public int getPositionForSection(int sectionIndex)
    {
        // Walks back from the requested section to the nearest letter with a header row; for
        // example with groups A (2 contacts) and C, A maps to 1 and C to 4, and section 2 ("B")
        // falls back to A and returns 1.
        for (int i = sectionIndex; i >= 0; i--)
        {
            if (letterList.contains(letterData[i]))
                return letterIndexMap.get(letterData[i]);
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position)
    {
        return 0;
    }

    public void addAllData(List<GroupSelectContactsEntity.ContactsEntity> list)
    {
        // Replaces the data wholesale and rebuilds all rows; choose flags come from the entities
        // passed in.
        if (mList != null)
            mList.clear();
        mList.addAll(list);
        initContactsInfo();
        notifyDataSetChanged();
    }

    public List<Integer> getAddUsersId()
    {
        // Returns the live list, which later taps keep changing.
        return mAddUsers;
    }

    /**
     * Clears both the uids and the matching choose flags, then redraws; a null list does nothing.
     */
    public void removeUser(List<Integer> users)
    {
        if (users != null)
        {
            for (Integer id : users)
            {
                // id is an Integer, so remove(Object) removes it by value rather than by index.
                if (mAddUsers.contains(id))
                    mAddUsers.remove(id);
            }

            for (GroupAllContactsEntity contacts : mContactsList)
            {
                if (contacts.getContactsDetailEntity() == null)
                    continue;
                if (users.contains(contacts.getContactsDetailEntity().getUid()))
                    contacts.getContactsDetailEntity().setChoose(false);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Adds the uid once, sets choose on every row with that uid and redraws; unlike a tap it
     * neither applies the 10-person limit nor touches shareAvatarList.
     */
    public void addUser(int user)
    {
        if (mAddUsers.contains(user) == false)
            mAddUsers.add(user);

        for (GroupAllContactsEntity contacts : mContactsList)
        {
            if (contacts.getContactsDetailEntity() == null)
                continue;
            if (user == contacts.getContactsDetailEntity().getUid())
                contacts.getContactsDetailEntity().setChoose(true);
        }

        notifyDataSetChanged();
    }

    /**
     * Collects chosen contacts in row order by matching each row's uid against mAddUsers.
     */
    public List<ContactsDetailEntity> getAddUsers()
    {
        List<ContactsDetailEntity> users = new ArrayList<>();
        for (GroupAllContactsEntity entity : mContactsList)
        {
            if (entity.getContactsDetailEntity() == null)
                continue;

            if (mAddUsers.contains(entity.getContactsDetailEntity().getUid()))
                users.add(entity.getContactsDetailEntity());
        }
        return users;
    }

    /**
     * Must run after mList is filled and before redraw, since getView, getCount and the section
     * lookup all read what it builds.
     */
    private void initContactsInfo()
    {
        letterList.clear();
        letterList.clear();
        letterIndexMap.clear();
        mContactsList.clear();
        letterList.add(letterData[0]);
        letterIndexMap.put(letterData[0], 0);
        // A fixed-size view over letterData, used to test whether the last group's letter already
        // has a section; for example a final group "#" would replace "~", so the index can jump to
        // it.
        List<String> list = Arrays.asList(letterData);

        // j counts adapter positions: it starts at 0 for the top row and grows once per header and
        // once per contact, so each header's stored value is its own position.
        for (int i = 0, j = 0; i < mList.size(); i++)
        {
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
            for (int k = 0; k < mList.get(i).getList().size(); k++)
            {
                GroupAllContactsEntity entity1 = new GroupAllContactsEntity();
                entity1.setContactsDetailEntity(mList.get(i).getList().get(k));
                mContactsList.add(entity1);
                j++;
            }
        }
    }

    /**
     * Notified after each tap that changes the selection.
     */
    private OnUserAddListener mOnUserAddListener;

    public void setOnUserAddListener(OnUserAddListener l)
    {
        mOnUserAddListener = l;
    }

    public interface OnUserAddListener
    {
        /**
         * users is the live mAddUsers list; shareAvatarList is the same list given to the
         * constructor.
         */
        void onUserAdd(List<Integer> users, List<ChatRecentlyEntity> shareAvatarList);
    }
}
