/*
 * Holds a statistics line: a color, a text, a separator string and a list of items, each item a
 * label, unit and value, all kept as strings.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class ClassifyStatisticsEntity {
    /**
     * Plain text with no format check.
     */
    private String color;
    /**
     * Null until set; nothing here joins the items with separator or formats them.
     */
    private List<ItemsEntity> items;
    private String separator;
    private String text;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * value is a String, so a number must be parsed by the caller and may be empty or non-numeric.
     */
    public static class ItemsEntity {
        private String label;
        private String unit;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
