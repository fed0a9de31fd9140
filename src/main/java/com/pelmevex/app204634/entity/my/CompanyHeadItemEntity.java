/*
 * Describes a header block: a list of CommonAttachEntity attachments, a desc string with an int
 * desc_limit, a max_num string, a phone, a nested PositionEntity, a UserTagEntity, and the int
 * user_id and username. Object and list fields start null, and their setters replace them
 * wholesale. No method reads one field to set another.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.my.UserTagEntity;
import java.util.List;

public class CompanyHeadItemEntity {
    private List<CommonAttachEntity> attaches;
    private String desc;
    /**
     * Only stored here. No method compares it with the length of desc, so any limit is applied by
     * callers.
     */
    private int desc_limit;
    /**
     * Held as a String rather than a number, so callers must parse it before arithmetic. Text that
     * is not numeric is accepted as it is.
     */
    private String max_num;
    private String phone;
    private PositionEntity position;
    private UserTagEntity tags;
    private int user_id;
    private String username;

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDesc_limit() {
        return desc_limit;
    }

    public void setDesc_limit(int desc_limit) {
        this.desc_limit = desc_limit;
    }

    public String getMax_num() {
        return max_num;
    }

    public void setMax_num(String max_num) {
        this.max_num = max_num;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public PositionEntity getPosition() {
        return position;
    }

    public void setPosition(PositionEntity position) {
        this.position = position;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Nested position with address, lat and lng all kept as strings. The coordinates are not
     * parsed here, so something like Double.parseDouble is needed before numeric use. An unset
     * coordinate is null.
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
