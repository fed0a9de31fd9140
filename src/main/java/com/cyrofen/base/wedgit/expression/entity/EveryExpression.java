/*
 * A serializable pair of strings, both null until set. ChatExpressionView looks up and inserts
 * expressions by name alone, and ExpressionProvider sets the path to an empty string for built-in
 * ones.
 */
package com.cyrofen.base.wedgit.expression.entity;

import java.io.Serializable;

/**
 * One small expression (emoji) of a classification: its name, as written into text ("[name]"),
 * and the local path of its picture.
 */
public class EveryExpression implements Serializable {

    private String name;
    private String localSmilePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalSmilePath() {
        return localSmilePath;
    }

    public void setLocalSmilePath(String localSmilePath) {
        this.localSmilePath = localSmilePath;
    }
}
