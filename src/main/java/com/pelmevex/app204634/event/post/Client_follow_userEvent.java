/*
 * Pairs an int follow value with a callback name. Both are fixed by the constructor and can be
 * changed through the setters.
 */
package com.pelmevex.app204634.event.post;

import com.pelmevex.app204634.base.BaseJsEvent;

public class Client_follow_userEvent extends BaseJsEvent{
    /**
     * This is a plain int rather than a boolean, so any number is accepted. The class itself gives
     * no meaning to particular values.
     */
    private int isFollow;
    /**
     * The field and its accessors are spelled as they stand, and renaming the field also changes
     * the public getter and setter names.
     */
    private String fuctionCakkBackName;
    public Client_follow_userEvent(int isFollow, String fuctionCakkBackName){
        this.isFollow = isFollow;
        this.fuctionCakkBackName = fuctionCakkBackName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getFuctionCakkBackName() {
        return fuctionCakkBackName;
    }

    public void setFuctionCakkBackName(String fuctionCakkBackName) {
        this.fuctionCakkBackName = fuctionCakkBackName;
    }
}
