/*
 * Nests a data bean holding a hot_king text, a rank list of GiftHotListEntity rows and a separate
 * user_send entry of the same type.
 */
package com.pelmevex.app204634.entity.gift;

import com.cyrofen.base.entity.gift.GiftHotListEntity;
import java.util.List;

public class HotListEntity {
    public static class DataEntity {
        /**
         * Plain text that is set on its own; it is not derived from the rank list.
         */
        private String hot_king;
        private List<GiftHotListEntity> rank;
        private GiftHotListEntity user_send;

        public String getHot_king() {
            return hot_king;
        }

        public void setHot_king(String hot_king) {
            this.hot_king = hot_king;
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
