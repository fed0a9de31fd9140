/*
 * Result of a mute check: a 1/0 flag and the reason text.
 */
package com.pelmevex.app204634.entity;

public class ForbidEntity {
    /**
     * 是否被禁言 ，1=>是，0=>否
     */
    public int is_forbid;
    /**
     * 禁言原因
     */
    public String forbid_reason;
}
