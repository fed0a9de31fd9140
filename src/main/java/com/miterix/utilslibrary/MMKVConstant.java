/*
 * String keys for values kept in MMKV: whether reading and search history are saved, the reader
 * recommendation and its location, and the root-device hint.
 */
package com.miterix.utilslibrary;

public class MMKVConstant {
    // 不保存阅读历史
    public static final String notSaveReadHistory = "not_save_read_history";
    // 不保存搜索历史关键字
    public static final String notSaveSearchHistory = "not_save_search_history";

    //阅读器推荐
    public static final String recommend = "recommend";
    //阅读器推荐地址
    public static final String recommendLocation = "recommend_location";


    //设备是否root提示
    public static final String isRootHint = "is_root_hint";

}
