/*
 * Public fields: the list starts empty and is filled in place, its order becomes the grid order,
 * and the name may stay null.
 */
package com.cyrofen.base.wedgit.expression.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of expressions shown as one page of the expression panel.
 */
public class ExpressionClassification implements Serializable {

    public String name;
    public List<EveryExpression> allExpression = new ArrayList<>();
}
