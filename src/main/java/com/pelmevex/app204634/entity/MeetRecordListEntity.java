/*
 * A single record row: the other user, plus times_desc and last_access_desc strings already in
 * display form. The user's profile sits one level deeper, in UserEntity.data, as a
 * DatingHomeHeaderEntity, so readers must step through two references that may each be null.
 */
package com.pelmevex.app204634.entity;

import com.pelmevex.app204634.entity.home.DatingHomeHeaderEntity;

public class MeetRecordListEntity {
    private UserEntity user;
    private String times_desc;
    private String last_access_desc;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getTimes_desc() {
        return times_desc;
    }

    public void setTimes_desc(String times_desc) {
        this.times_desc = times_desc;
    }

    public String getLast_access_desc() {
        return last_access_desc;
    }

    public void setLast_access_desc(String last_access_desc) {
        this.last_access_desc = last_access_desc;
    }

    /**
     * Holds nothing but the data reference to the profile.
     */
    public static class UserEntity {
        private DatingHomeHeaderEntity data;

        public DatingHomeHeaderEntity getData() {
            return data;
        }

        public void setData(DatingHomeHeaderEntity data) {
            this.data = data;
        }
    }
}
