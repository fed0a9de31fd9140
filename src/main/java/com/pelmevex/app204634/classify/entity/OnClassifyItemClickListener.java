package com.pelmevex.app204634.classify.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks a classify form raises when the user picks a value, one method per kind of field.
 */
public interface OnClassifyItemClickListener {

    /**
     * 国家码
     *
     * @param code 国家ID
     */
    void onCountryCode(int code);

    /**
     * 城市选择
     *
     * @param code 城市ID
     */
    void onSelectAddress(int code);

    /**
     * 置顶
     */
    void onSticky(int reply);

    /**
     * 普通选择
     *
     * @param inputMapKey      关键词
     * @param defaultValueList 显示列表
     * @param realValueList    实值列表
     * @param name             选项名
     */
    void onSelect(String inputMapKey, List<String> defaultValueList, ArrayList<String> realValueList, String name, int reqCode, int selectedIndex);

    /**
     * 时间
     */
    void onTimeSelect(int position, String default_value);

    /**
     * Called when the user asks to submit the form.
     */
    void onPublish();
}
