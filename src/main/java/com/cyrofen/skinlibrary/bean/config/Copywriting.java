/*
 * Serializable set of display strings held by Other_setting.getCopywriting. ConfigHelper reads
 * pai_name, topic_name and anonymous through getPaiName, getTopicName and getAnonymous. Those
 * return an empty string when this whole object is missing, but a null field is passed through
 * unchanged. The other fields are plain getter and setter pairs with no checks.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Copywriting implements Serializable {
    /**
     * Strings are stored exactly as given, with no trimming, length limit or null replacement, so
     * callers must handle null themselves.
     */
    private String service_provision_content;
    private String privacy_policy;
    private String male;
    private String female;
    private String male_god;
    private String female_god;
    private String pai_name;
    private String topic_name;
    private String anonymous;

    public String getService_provision_content() {
        return service_provision_content;
    }

    public Copywriting setService_provision_content(String service_provision_content) {
        this.service_provision_content = service_provision_content;
        return this;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public Copywriting setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
        return this;
    }

    public String getMale() {
        return male;
    }

    public Copywriting setMale(String male) {
        this.male = male;
        return this;
    }

    public String getFemale() {
        return female;
    }

    public Copywriting setFemale(String female) {
        this.female = female;
        return this;
    }

    public String getMale_god() {
        return male_god;
    }

    public Copywriting setMale_god(String male_god) {
        this.male_god = male_god;
        return this;
    }

    public String getFemale_god() {
        return female_god;
    }

    public Copywriting setFemale_god(String female_god) {
        this.female_god = female_god;
        return this;
    }

    public String getPai_name() {
        return pai_name;
    }

    public Copywriting setPai_name(String pai_name) {
        this.pai_name = pai_name;
        return this;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public Copywriting setTopic_name(String topic_name) {
        this.topic_name = topic_name;
        return this;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public Copywriting setAnonymous(String anonymous) {
        this.anonymous = anonymous;
        return this;
    }
}
