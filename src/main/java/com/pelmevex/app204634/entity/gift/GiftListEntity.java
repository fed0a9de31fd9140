/*
 * Nests a data bean that gathers a list of GiftDataEntity items, a rank list of GiftHotListEntity
 * rows and one GiftHotListEntity under user_send.
 */
package com.pelmevex.app204634.entity.gift;

import com.cyrofen.base.entity.gift.GiftDataEntity;
import com.cyrofen.base.entity.gift.GiftHotListEntity;
import java.util.List;

public class GiftListEntity {
    public static class DataEntity {
        private List<GiftDataEntity> items;
        private List<GiftHotListEntity> rank;
        /**
         * A single entry of the same type as the rank rows, kept apart from the list; it can be
         * null whether or not rank is set.
         */
        private GiftHotListEntity user_send;

        public List<GiftDataEntity> getItems() {
            return items;
        }

        public void setItems(List<GiftDataEntity> items) {
            this.items = items;
        }

        public List<GiftHotListEntity> getRank() {
            return rank;
        }

        public void setRank(List<GiftHotListEntity> rank) {
            this.rank = rank;
        }

        public GiftHotListEntity getUser_send() {
            return user_send;
        }

        public void setUser_send(GiftHotListEntity user_send) {
            this.user_send = user_send;
        }
    }
}
