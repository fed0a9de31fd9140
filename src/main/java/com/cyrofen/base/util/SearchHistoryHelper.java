/*
 * Stores each column's keywords as one JSON array string through SpUtils. Reads parse that array,
 * and adding rewrites the whole array with the new keyword at the front.
 */
package com.cyrofen.base.util;

import com.alibaba.fastjson.JSON;
import com.miterix.dbhelper.model.ClassifySearchHistoryEntity;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Classify search keywords per column (searchFrom), newest first, without repeats.
 */
public class SearchHistoryHelper {

    /**
     * The key is the prefix plus searchFrom, for example classify_search_history_2 for column 2.
     */
    private static final String PREFIX = "classify_search_history_";

    public static List<ClassifySearchHistoryEntity> getHistories(int searchFrom) {
        String json = SpUtils.getInstance().getString(PREFIX + searchFrom, "");
        List<ClassifySearchHistoryEntity> histories = StringUtils.isEmpty(json) ? null : JSON.parseArray(json, ClassifySearchHistoryEntity.class);
        // An empty stored value, or a parse that gives null, yields a new empty list, so callers
        // never get null.
        return histories == null ? new ArrayList<ClassifySearchHistoryEntity>() : histories;
    }

    public static void addHistory(int searchFrom, String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        List<ClassifySearchHistoryEntity> histories = getHistories(searchFrom);
        // The loop walks backward so that removing an entry does not shift entries still to be
        // checked. Example: [b, a, c] plus a gives [a, b, c]; nothing here trims the list.
        for (int i = histories.size() - 1; i >= 0; i--) {
            if (keyword.equals(histories.get(i).getKeyword())) {
                histories.remove(i);
            }
        }
        ClassifySearchHistoryEntity entity = new ClassifySearchHistoryEntity();
        entity.setKeyword(keyword);
        histories.add(0, entity);
        SpUtils.getInstance().putString(PREFIX + searchFrom, JSON.toJSONString(histories));
    }

    public static void clearHistories(int searchFrom) {
        // An empty string reads back as an empty list in getHistories.
        SpUtils.getInstance().putString(PREFIX + searchFrom, "");
    }
}
