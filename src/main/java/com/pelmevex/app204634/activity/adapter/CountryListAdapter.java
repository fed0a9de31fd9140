/*
 * Drives a country picker list whose first row is a search bar and whose later rows are letter
 * headers or countries. setCountries copies the grouped input into countries. rebuildIndex then
 * flattens it into allCountries, one header per group followed by its countries, and records each
 * header's list position in letterPositions. getCount and getView read only that flattened list,
 * shifted by one for the search row. getPositionForSection turns a tap on the side index into a
 * row position, and taps on the search bar or a country row go to the two listener fields.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.login.AllCountryEntity;
import com.pelmevex.app204634.entity.login.CountryDetailEntity;
import com.pelmevex.app204634.entity.login.SelectCountryEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryListAdapter extends BaseAdapter implements SectionIndexer {


    public List<SelectCountryEntity.CountryDataEntity> countries = new ArrayList<>();
    public List<AllCountryEntity> allCountries = new ArrayList<>();
    /**
     * Maps a group letter to the list position of its header, counting the search row as position
     * 0. For groups A with 3 countries and B with 2, it holds up arrow 0, A 1 and B 5.
     */
    public Map<String, Integer> letterPositions = new HashMap<>();
    public LayoutInflater inflater;
    public Context context;
    /**
     * Returned by getSections as the side index. rebuildIndex can overwrite the last slot, and the
     * change stays in this array for later rebuilds.
     */
    public String[] sectionLetters = new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    /**
     * Letters that really have a group, in order, always starting with the up arrow;
     * getPositionForSection checks it to skip letters with no header.
     */
    public List<String> sectionLetterList = new ArrayList<String>();

    public CountryListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setCountries(List<SelectCountryEntity.CountryDataEntity> countries) {
        if (this.countries != null) {
            this.countries.clear();
        }
        // The caller's list is not kept; only its elements are added to this adapter's own list.
        this.countries.addAll(countries);
        // Must run before notifyDataSetChanged, because getCount and getView read only
        // allCountries and not countries.
        rebuildIndex();
        notifyDataSetChanged();
    }

    public List<AllCountryEntity> getAllCountries() {
        return allCountries;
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
        View view = null;
        if (position == 0) {//顶部搜索框
            view = inflater.inflate(R.layout.item_country_top, parent, false);
            LinearLayout linearLayout = view.findViewById(R.id.rl_searchbar);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchClickListener != null) {
                        onSearchClickListener.onSearchClick();
                    }
                }
            });
        } else {//国家列表
            // Minus one because position 0 is the search row and allCountries starts at row 1.
            final AllCountryEntity entry = allCountries.get(position - 1);
            // rebuildIndex fills in only the letter for a header entry and only the country for a
            // country entry, so a non-empty letter marks a header.
            if (!StringUtils.isEmpty(entry.getLetter())) { //字母

                view = inflater.inflate(R.layout.item_country_letter, parent, false);
                TextView letterView = view.findViewById(R.id.tv_letter);
                letterView.setText(entry.getLetter() + "");
            } else {//国家
                view = inflater.inflate(R.layout.item_country_detail, parent, false);
                TextView countryView = view.findViewById(R.id.tv_country_name);
                TextView codeView = view.findViewById(R.id.tv_country_code);
                countryView.setText(entry.getCountryEntity().getCountry());
                codeView.setText(entry.getCountryEntity().getMobile_prefix());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCountryClickListener.onCountrySelected(entry.getCountryEntity());
                    }
                });
            }

        }
        return view;
    }

    /**
     * Clears all three derived structures and rebuilds them from countries, so repeated calls
     * never add duplicates. position counts rows in the same way getView numbers them: 0 is the
     * search row, then one row per header and one per country.
     */
    public final void rebuildIndex() {
        sectionLetterList.clear();
        sectionLetterList.clear();
        letterPositions.clear();
        allCountries.clear();
        int position = 0;
        //加第一个字母
        sectionLetterList.add(sectionLetters[0]);
        //修改第一个字母位置
        letterPositions.put(sectionLetters[0], position);
        List<String> allLetter = Arrays.asList(sectionLetters);
        //index 实际的position（从0 开始）但计算位置时应该从1 开始
        for (int index = 0; index < countries.size(); index++) {
            String sortStr = countries.get(index).getLetter();
            //最后
            if (index == countries.size() - 1 && !allLetter.contains(sortStr)) {
                sectionLetters[sectionLetters.length - 1] = sortStr;
            }
            AllCountryEntity countryEntity = new AllCountryEntity();
            countryEntity.setLetter(sortStr);
            allCountries.add(countryEntity);
            // Incremented before the put, so the stored value is the header's own row. For the
            // first group, position goes from 0 to 1, which is the row getView shows as
            // allCountries.get(0).
            position++;
            letterPositions.put(sortStr, position);
            sectionLetterList.add(sortStr);
            //加所有国家
            for (int i = 0; i < countries.get(index).getList().size(); i++) {
                AllCountryEntity countryEntityItem = new AllCountryEntity();
                countryEntityItem.setCountryEntity(countries.get(index).getList().get(i));
                allCountries.add(countryEntityItem);
                position++;
            }
        }
    }

    @Override
    public int getCount() {
        // One extra row for the search bar. With groups of 3 and 2 countries, allCountries holds 7
        // entries and the count is 8; with no countries it is 1.
        int count = 0;
        if (countries != null && countries.size() >= 0) {
            count += allCountries.size();
        }
        return count + 1;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks back from the chosen letter to the nearest letter that has a header. With only A
        // and B present, tapping C returns B's row. The up arrow at index 0 is always in
        // sectionLetterList after a rebuild, so the walk stops at row 0 at the latest.
        for (int i = sectionIndex; i >= 0; i--) {
            if (sectionLetterList.contains(sectionLetters[i])) {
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
    public String[] getSections() {
        return sectionLetters;
    }


    public OnCountryClickListener onCountryClickListener;
    public OnSearchClickListener onSearchClickListener;

    public void setOnCountryClickListener(OnCountryClickListener onCountryClickListener) {
        this.onCountryClickListener = onCountryClickListener;
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    public interface OnCountryClickListener {
        void onCountrySelected(CountryDetailEntity entity);
    }

    public interface OnSearchClickListener {
        void onSearchClick();
    }
}
