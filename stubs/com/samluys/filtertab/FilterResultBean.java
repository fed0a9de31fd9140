// Stand-in for samluys' com.samluys.filtertab.FilterResultBean (JitPack-only, not served here): one
// pick in a filter tab, with the members the code reads.
package com.samluys.filtertab;

import java.util.List;

public class FilterResultBean {
    private int type;
    private int itemId;
    private String name;
    private int position;
    private List<SelectItem> selectItems;

    public int getType() {
        return type;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public List<SelectItem> getSelectItems() {
        return selectItems;
    }

    public static class SelectItem {
        private String fieldId;
        private String value;

        public String getFieldId() {
            return fieldId;
        }

        public String getValue() {
            return value;
        }
    }
}
