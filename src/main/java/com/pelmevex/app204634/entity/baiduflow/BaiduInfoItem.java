/*
 * Holds one feed entry for a multi-type list and picks its layout type from how many image URLs it
 * carries.
 */
package com.pelmevex.app204634.entity.baiduflow;

import com.cyrofen.qfui.recycleview.entity.MultiItemEntity;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity {
        /**
         * These are distinct codes returned by getItemType, so the list adapter can pick a layout
         * for each entry.
         */
        public static final int NOIMAGE = 9999;
        public static final int ONEIMAGE = 9998;
        public static final int TWOIMAGE = 9997;
        public static final int THREEIMAGE = 9996;

        public String id;
        public String title;
        public String updateTime;
        public int readCounts;
        public String source;
        public String bigPicUrl;
        public String brief;
        public String detailUrl;
        public CatInfo catInfo;
        public boolean hasClick;

    /**
     * A null or empty images list gives NOIMAGE, one URL gives ONEIMAGE and three give THREEIMAGE.
     * Four or more fall through to the final NOIMAGE, so a list of 5 URLs renders as a no-image
     * entry.
     */
    @Override
    public int getItemType() {
        if (images==null||images.size()==0){
            return NOIMAGE;
        }else{
            if (images.size()==1){
                return ONEIMAGE;
            }else if (images.size()==2){
                return THREEIMAGE;
            }else if (images.size()==3){
                return THREEIMAGE;
            }
        }
        return NOIMAGE;
    }

    public List<String> images;
        public List<Tag> tags;
        public List<String> showDc;
        public List<String> clickDc;

}
