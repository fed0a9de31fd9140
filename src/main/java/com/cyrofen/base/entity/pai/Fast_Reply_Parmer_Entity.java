/*
 * Exposes five public mutable fields directly, with no accessors or checks.
 */
package com.cyrofen.base.entity.pai;

public class Fast_Reply_Parmer_Entity {
    public String content;
    public int floor_id;
    public int reply_id;
    public int target_id;
    public int type;
}
