/*
 * Reads the name-to-resource map from DisplayRules.getMapAll and turns each name into an
 * EveryExpression inside one classification. It then hands the list to ExpressionManager,
 * replacing whatever the manager held. init must run before a ChatExpressionView is set up, since
 * the view snapshots the manager's list at its own init.
 */
package com.cyrofen.base.wedgit.expression;

import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.quadalio.DisplayRules;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fills the expression manager at start: the built-in emoji table becomes the first
 * classification (its pictures are resources, so the expressions have no local picture path).
 */
public class ExpressionProvider {

    private static final ExpressionProvider INSTANCE = new ExpressionProvider();

    public static ExpressionProvider getInstance() {
        return INSTANCE;
    }

    public void init() {
        List<ExpressionClassification> classifications = new ArrayList<>();
        Map<String, Integer> emojis = DisplayRules.getMapAll();
        // A null or empty map still reaches setClassifications with an empty list, which clears
        // the manager and leaves the panel with no pages.
        if (emojis != null && !emojis.isEmpty()) {
            // The classification's name is left unset.
            ExpressionClassification classification = new ExpressionClassification();
            // Key iteration order decides the grid order; the map's integer values are not read
            // here.
            for (String name : emojis.keySet()) {
                EveryExpression expression = new EveryExpression();
                expression.setName(name);
                expression.setLocalSmilePath("");
                classification.allExpression.add(expression);
            }
            classifications.add(classification);
        }
        ExpressionManager.getInstance().setClassifications(classifications);
    }
}
