/*
 * Shows one user's profile as a single list row with gender, birthday and level text. getCount is
 * fixed at one and getItem returns null, so the data reaches callers only through the row that
 * getView builds. Each getView call inflates a fresh row without reusing convertView. It then
 * fills the three text fields from the entity passed to the constructor.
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

public class UserInfoAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ResultUserInformationEntity.UserInformationEntity userInfo;

    public UserInfoAdapter(Context context, ResultUserInformationEntity.UserInformationEntity userInfo) {
        inflater = LayoutInflater.from(context);
        this.userInfo = userInfo;
    }

    @Override
    public int getCount() {
        return 1;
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
        try {
            View userInfoView = inflater.inflate(R.layout.item_userinfo_data, parent, false);
            TextView tvGender = (TextView) userInfoView.findViewById(R.id.tv_gender);
            TextView tvBirthday = (TextView) userInfoView.findViewById(R.id.tv_birthday);
            TextView tvLevel = (TextView) userInfoView.findViewById(R.id.tv_level);
            // Gender code 1 shows the male label and 2 shows the female label. Any other value
            // shows the undisclosed label.
            if (userInfo.getGender() == 1) {
                tvGender.setText("男");
            } else if (userInfo.getGender()
                    == 2) {
                tvGender.setText("女");
            } else {
                tvGender.setText("保密");
            }

            String birthday = userInfo.getBirthday();
            // An empty birthday is replaced by the undisclosed label rather than left blank.
            if (StringUtils.isEmpty(birthday)) {
                birthday = "保密";
            }
            tvBirthday.setText(birthday);
            String level = "";
            String levelName = "";
            level = userInfo.getLevel();
            levelName = userInfo.getLevel_name();
            // Empty parts become "" so the joined text never shows "null". With level "5" and name
            // "Gold" the row reads "5 Gold", and with both empty it is a lone space.
            if (StringUtils.isEmpty(level)) {
                level = "";
            }
            if (StringUtils.isEmpty(levelName)) {
                levelName = "";
            }
            tvLevel.setText(level + " " + levelName);
            return userInfoView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
