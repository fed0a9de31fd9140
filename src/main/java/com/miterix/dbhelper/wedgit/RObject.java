/*
 * Plain Serializable holder of a uid and two strings. Setters store values unchanged, and nothing
 * here ties objectText to objectRule or checks that uid matches either.
 */
package com.miterix.dbhelper.wedgit;

import java.io.Serializable;

/**
 * 输入框中的@对象
 */
public class RObject implements Serializable {
    private int uid;
    private String objectText;
    private String objectRule;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }
}
