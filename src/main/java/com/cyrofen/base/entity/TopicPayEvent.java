/*
 * Carries one public mutable int, sid, which is zero until assigned.
 */
package com.cyrofen.base.entity;

public class TopicPayEvent {
    public int sid;
}
