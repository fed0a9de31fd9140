/*
 * Only declares the static DataEntity, which stores a list of PhotoBackData and a share text,
 * handing the list back as the same reference that was set.
 */
package com.pelmevex.app204634.entity.my;

import com.cyrofen.base.entity.my.PhotoBackData;
import java.util.List;

public class PhotoBackEntity {
    /**
     * Static nested, so it is created without an enclosing PhotoBackEntity.
     */
    public static class DataEntity {
        private List<PhotoBackData> all_photos;
        private String share_txt;

        public List<PhotoBackData> getAll_photos() {
            return all_photos;
        }

        public void setAll_photos(List<PhotoBackData> all_photos) {
            this.all_photos = all_photos;
        }

        public String getShare_txt() {
            return share_txt;
        }

        public void setShare_txt(String share_txt) {
            this.share_txt = share_txt;
        }
    }
}
