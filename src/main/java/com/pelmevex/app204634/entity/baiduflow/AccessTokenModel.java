/*
 * Wraps a DataEntity holding a token string and an expire long; expire is a raw number that this
 * class never compares against any clock.
 */
package com.pelmevex.app204634.entity.baiduflow;

public class AccessTokenModel {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private long expire;
        private String token;

        public long getExpire() {
            return expire;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
