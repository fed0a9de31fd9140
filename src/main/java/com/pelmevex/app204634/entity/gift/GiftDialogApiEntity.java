/*
 * Pairs a list of GiftDialogEntity choices with a gold balance kept as text.
 */
package com.pelmevex.app204634.entity.gift;

import java.util.List;

public class GiftDialogApiEntity {
    private List<GiftDialogEntity> list;
    /**
     * Text here, whereas each GiftDialogEntity carries its gold value as an int.
     */
    private String gold;

    public List<GiftDialogEntity> getList() {
        return list;
    }

    public void setList(List<GiftDialogEntity> list) {
        this.list = list;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
