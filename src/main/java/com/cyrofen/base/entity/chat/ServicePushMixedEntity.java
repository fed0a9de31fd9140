/*
 * Holds a mixed push entry: a title, an icon, a direct string, an int id and a string
 * service_message_id, each with a getter and setter.
 */
package com.cyrofen.base.entity.chat;

public class ServicePushMixedEntity {
    private String direct;
    private String icon;
    /**
     * id is an int while service_message_id is a String. They are separate fields, and setting one
     * never changes the other.
     */
    private int id;
    private String service_message_id;
    private String title;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getService_message_id() {
        return service_message_id;
    }

    public void setService_message_id(String service_message_id) {
        this.service_message_id = service_message_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
