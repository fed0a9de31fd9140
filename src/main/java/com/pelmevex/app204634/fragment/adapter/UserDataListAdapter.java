/*
 * Fills a one-row list with a user's gender, birthday and level from a single
 * UserInformationEntity. getCount is fixed at 1, and getView inflates a fresh row on each call.
 * Unknown or empty values show the text "保密" or an empty string.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.ResultUserInformationEntity;
import com.miterix.utilslibrary.StringUtils;

public class UserDataListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ResultUserInformationEntity.UserInformationEntity userInformationEntity;

    public UserDataListAdapter(Context context, ResultUserInformationEntity.UserInformationEntity userInformationEntity) {
        this.inflater = LayoutInflater.from(context);
        this.userInformationEntity = userInformationEntity;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers get null for any position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // convertView is ignored, and a new row is inflated on every call.
            convertView = inflater.inflate(R.layout.item_userinfo_data, parent, false);
            TextView tv_gender = (TextView) convertView.findViewById(R.id.tv_gender);
            TextView tv_birthday = (TextView) convertView.findViewById(R.id.tv_birthday);
            TextView tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            // Gender codes: 1 shows "男", 2 shows "女", and any other value, including 0, shows
            // "保密".
            if (userInformationEntity.getGender() == 1) {
                tv_gender.setText("男");
            } else if (userInformationEntity.getGender() == 2) {
                tv_gender.setText("女");
            } else {
                tv_gender.setText("保密");
            }
            String birth = userInformationEntity.getBirthday();
            if (!StringUtils.isEmpty(birth)) {
                tv_birthday.setText(birth);
            } else {
                tv_birthday.setText("保密");
            }
            String lv = userInformationEntity.getLevel();
            String ln = userInformationEntity.getLevel_name();
            // An empty level or level name is replaced with "". For example, level "5" with an
            // empty level name shows "5 " with a trailing space.
            if (StringUtils.isEmpty(lv)) {
                lv = "";
            }
            if (StringUtils.isEmpty(ln)) {
                ln = "";
            }
            tv_level.setText(lv + " " + ln);
            return convertView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
