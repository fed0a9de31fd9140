/*
 * Groups a named list of ListBean entries, each carrying a name, an int type, a list of text
 * lines, attachments as CommonAttachEntity and an optional position. The nesting runs three deep,
 * RenZhengItemEntity then ListBean then PositionEntity, and each level is a plain holder whose
 * references are returned as stored.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import java.util.List;

public class RenZhengItemEntity {
    private List<ListBean> list;
    private String name;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class ListBean {
        private List<CommonAttachEntity> attaches;
        private String name;
        private PositionEntity position;
        /**
         * A list of strings rather than one string, so each line stays its own entry.
         */
        private List<String> text;
        /**
         * An int that starts at 0; which of attaches, text or position an entry fills is not
         * enforced here, so any of them may be null.
         */
        private int type;

        public List<CommonAttachEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<CommonAttachEntity> attaches) {
            this.attaches = attaches;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PositionEntity getPosition() {
            return position;
        }

        public void setPosition(PositionEntity position) {
            this.position = position;
        }

        public List<String> getText() {
            return text;
        }

        public void setText(List<String> text) {
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * lat and lng are Strings, so using them as coordinates needs parsing, e.g.
         * Double.parseDouble("31.2"), and a null or empty value makes that call throw.
         */
        public static class PositionEntity {
            private String address;
            private String lat;
            private String lng;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}
