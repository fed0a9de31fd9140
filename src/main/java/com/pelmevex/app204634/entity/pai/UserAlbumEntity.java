/*
 * Groups a list of AttachesEntity items under a dateline string in DataEntity; the outer class has
 * no fields.
 */
package com.pelmevex.app204634.entity.pai;

import com.pelmevex.app204634.entity.AttachesEntity;
import java.util.List;

public class UserAlbumEntity {
    public static class DataEntity {
        /**
         * Null until set; the getter returns the stored list itself, not a copy.
         */
        private List<AttachesEntity> attaches;
        private String dateline;

        public List<AttachesEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<AttachesEntity> attaches) {
            this.attaches = attaches;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }
}
