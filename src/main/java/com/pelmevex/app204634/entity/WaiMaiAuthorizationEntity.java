/*
 * Auth URLs for web and mobile, a nullable Integer bind and an elm_url string.
 */
package com.pelmevex.app204634.entity;

public class WaiMaiAuthorizationEntity {

    public AuthUrlBean auth_url;
    public Integer bind;
    public String elm_url;

    public static class AuthUrlBean {

        public String url;
        public String mobile_url;
    }
}
