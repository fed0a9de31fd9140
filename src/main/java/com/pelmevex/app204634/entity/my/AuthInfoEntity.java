/*
 * Pairs an instructions string with a list of AuthListEntity items; the list is kept and returned
 * as the same reference, and both fields are null until set.
 */
package com.pelmevex.app204634.entity.my;

import java.util.List;

public class AuthInfoEntity {
    private String instructions;
    private List<AuthListEntity> list;

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public List<AuthListEntity> getList() {
        return list;
    }

    public void setList(List<AuthListEntity> list) {
        this.list = list;
    }
}
