/*
 * Two serializable flags, allow_reply and allow_like, both starting at 1.
 */
package com.pelmevex.app204634.entity;

import java.io.Serializable;

public class ChoosePraiseAndReplyEntity implements Serializable {
    public int allow_reply = 1;
    public int allow_like = 1;
}
