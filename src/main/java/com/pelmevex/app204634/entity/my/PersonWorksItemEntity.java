/*
 * Holds a list of NumsEntity entries, each pairing an int count with titles, an icon and a direct
 * string. Getters and setters pass the list and its entries through unchanged.
 */
package com.pelmevex.app204634.entity.my;

import java.util.List;

public class PersonWorksItemEntity {
    private List<NumsEntity> nums;

    public List<NumsEntity> getNums() {
        return nums;
    }

    public void setNums(List<NumsEntity> nums) {
        this.nums = nums;
    }

    /**
     * num and mark_show are ints defaulting to 0; title, sub_title, icon and direct are strings
     * left null until set, and nothing here links mark_show to num.
     */
    public static class NumsEntity {
        private String direct;
        private String icon;
        private int mark_show;
        private int num;
        private String sub_title;
        private String title;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getMark_show() {
            return mark_show;
        }

        public void setMark_show(int mark_show) {
            this.mark_show = mark_show;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
