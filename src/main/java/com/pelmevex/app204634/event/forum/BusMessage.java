/*
 * General forum list message with loosely typed slots: key and tag strings, type and tabType
 * codes, two int values, a string value, a filter mode and filter value, an untyped data payload
 * and an int extra. Senders and receivers must agree, for each key, on which slots are filled.
 */
package com.pelmevex.app204634.event.forum;

/**
 * Forum list message: the filter popup confirms with key "fliter_confirm"; the list loaders send
 * their sort and filter data tagged "is_sort" or "fliter_image".
 */
public class BusMessage {
    private String key;
    private String tag;
    private int type;
    private int tabType;
    private int value;
    private int intValue;
    private String stringValue;
    private int filterMode;
    private String filterValue;
    private Object data;
    private int extra;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTabType() {
        return tabType;
    }

    /**
     * Writes the value field; getIntValue reads the separate intValue field.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public int getFilterMode() {
        return filterMode;
    }

    public String getFilterValue() {
        return filterValue;
    }

    /**
     * data is untyped, so receivers cast it to whatever the sender for that key stored.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }
}
