/*
 * Pairs a list of HeadGiftsItemEntity with a user_id held as a String, not an int. setGifts keeps
 * the caller's list reference without copying it.
 */
package com.pelmevex.app204634.entity.my;

import java.util.List;

public class CompanyGiftItemEntity {
    private List<HeadGiftsItemEntity> gifts;
    private String user_id;

    public List<HeadGiftsItemEntity> getGifts() {
        return gifts;
    }

    public void setGifts(List<HeadGiftsItemEntity> gifts) {
        this.gifts = gifts;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
