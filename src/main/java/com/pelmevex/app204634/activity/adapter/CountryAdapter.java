/*
 * A ListView adapter and section indexer for a country picker grouped by letter. addAllData
 * replaces the grouped source data, and initContactsInfo flattens it into mCountryList: each group
 * adds a header entry that carries only its letter, followed by one entry per country. It also
 * records the adapter position of each header for fast scrolling. getView shows a search bar at
 * position 0 and then the flattened entries shifted by one. It picks a letter row or a country row
 * by whether the entry has a letter, and taps go to the search and item listeners the caller sets.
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

public class CountryAdapter extends BaseAdapter implements SectionIndexer {
    private List<SelectCountryEntity.CountryDataEntity> mList    = new ArrayList<>();
    private List<AllCountryEntity>                      mCountryList = new ArrayList<>();
    /**
     * Maps each letter to the adapter position of its header row, a position that already counts
     * the search bar row at 0.
     */
    private Map<String, Integer>                        letterIndexMap  = new HashMap<>();
    /**
     * Section labels returned by getSections, with "↑" first standing for the search bar row.
     */
    private String[]letterData = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","~"
    };
    private List<String> letterList = new ArrayList<String>();
    private Context       mContext;
    private LayoutInflater       inflater;
    OnSearchClickLisntener onSearchClickLisntener;
    OnItemClickListener    onItemClickListener;

    public CountryAdapter(Context context) {
        this.mContext = context;
        inflater        = LayoutInflater.from(mContext);
    }

    private void initContactsInfo() {
        letterList.clear();
        letterList.clear();
        letterIndexMap.clear();
        mCountryList.clear();
        // Mapping "↑" to 0 makes a jump to the first section scroll to the search bar.
        letterList.add(letterData[0]);
        letterIndexMap.put(letterData[0], 0);
        List<String>    knownLetters = Arrays.asList(letterData);
        int count      = 0;
        for (int i = 0; i < mList.size(); i++) {
            String _pingYin = mList.get(i).getLetter();
            // an unknown letter of the last group takes the place of the trailing "~" section
            if (i == mList.size() - 1 && !knownLetters.contains(_pingYin)) {
                letterData[letterData.length - 1] = _pingYin;
            }
            AllCountryEntity entity = new AllCountryEntity();
            entity.setLetter(_pingYin);
            mCountryList.add(entity);
            // count rises before the letter is stored, so it equals the header's adapter position.
            // With group A holding 2 countries followed by group B, A maps to 1 and B to 4:
            // position 0 is the search bar and positions 2 and 3 are A's countries.
            count++;
            letterIndexMap.put(_pingYin, count);
            letterList.add(_pingYin);
            for (int j = 0; j < mList.get(i).getList().size(); j++) {
                entity = new AllCountryEntity();
                entity.setCountryEntity(mList.get(i).getList().get(j));
                mCountryList.add(entity);
                count++;
            }
        }
    }

    public void setOnSearchClickListener(OnSearchClickLisntener onSearchClickListener) {
        this.onSearchClickLisntener = onSearchClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // One more than the flattened entries, for the search bar row.
        int count = 0;
        if (mList != null && mList.size() >= 0) {
            count += mCountryList.size();
        }
        count++;
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Entries are not exposed here; getCountryList returns the flattened list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh layout is inflated on every call, so a row of one
        // kind is never reused as another kind.
        if (position == 0) {
            convertView = inflater.inflate(R.layout.item_country_top, parent, false);
            LinearLayout searchbar
                    = (LinearLayout) convertView.findViewById(R.id.rl_searchbar);
            searchbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchClickLisntener != null) {
                        onSearchClickLisntener.OnClick();
                    }
                }
            });
        } else {
            final AllCountryEntity entity = mCountryList.get(position - 1);
            // A non-empty letter marks a header entry; country entries are built without one.
            if (!StringUtils.isEmpty(entity.getLetter())) {
                convertView = inflater.inflate(R.layout.item_country_letter, parent, false);
                TextView tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
                tv_letter.setText(entity.getLetter() + "");
            } else {
                convertView = inflater.inflate(R.layout.item_country_detail, parent, false);
                TextView tv_country_name = (TextView) convertView.findViewById(R.id.tv_country_name);
                TextView tv_country_code = (TextView) convertView.findViewById(R.id.tv_country_code);
                tv_country_name.setText(entity.getCountryEntity().getCountry());
                tv_country_code.setText(entity.getCountryEntity().getMobile_prefix());
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setOnItemClickListener must have been called before a country row is
                        // tapped.
                        onItemClickListener.onItemClick(entity.getCountryEntity());
                    }
                });
            }
        }
        return convertView;
    }

    @Override
    public String[] getSections() {
        return letterData;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks back from the requested section to the nearest letter that has a header. With
        // letterList [↑, A, C], section B (index 2) falls back to A and returns A's position, and
        // 0 is returned if nothing matches.
        while (sectionIndex >= 0) {
            if (letterList.contains(letterData[sectionIndex])) {
                return letterIndexMap.get(letterData[sectionIndex]);
            }
            sectionIndex--;
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Always 0, so no list position maps back to a later section.
        return 0;
    }

    /**
     * Clears and refills the same list object rather than replacing it, then rebuilds the
     * flattened list and indexes before notifying.
     */
    public void addAllData(List<SelectCountryEntity.CountryDataEntity> list) {
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        initContactsInfo();
        notifyDataSetChanged();
    }

    public interface OnSearchClickLisntener {
        void OnClick();
    }

    public interface OnItemClickListener {
        void onItemClick(CountryDetailEntity entity);
    }

    public List<AllCountryEntity> getCountryList() {
        return mCountryList;
    }
}
