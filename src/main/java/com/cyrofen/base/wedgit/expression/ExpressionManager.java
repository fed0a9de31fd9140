/*
 * A process-wide singleton holding one mutable list of classifications. ExpressionProvider fills
 * it through the package-private setter, and readers get the live list, not a copy.
 */
package com.cyrofen.base.wedgit.expression;

import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;

import java.util.ArrayList;
import java.util.List;

/**
 * The expression packs the app can show, in classifications (one page of the panel each).
 */
public class ExpressionManager {

    private static final ExpressionManager INSTANCE = new ExpressionManager();

    private final List<ExpressionClassification> classifications = new ArrayList<>();

    public static ExpressionManager getInstance() {
        return INSTANCE;
    }

    public List<ExpressionClassification> getClassifications() {
        return classifications;
    }

    /**
     * Replaces the contents in place, so anyone holding the list from getClassifications sees the
     * new entries; an empty argument empties it.
     */
    void setClassifications(List<ExpressionClassification> list) {
        classifications.clear();
        classifications.addAll(list);
    }
}
