/*
 * Describes one input field of a form: its id and name, display text (hint, placeholder, unit),
 * current value, choice list, attached images and limits. Limits and the required mark are kept as
 * raw strings, so any numeric use means parsing them in calling code. Nothing here validates or
 * derives values; each accessor reads or writes its field directly.
 */
package com.miterix.dbhelper.model;

import java.util.List;

public class FieldsInfoEntity {
    /**
     * Null until set, so an absent choice list has to be told apart from an empty one by the
     * caller.
     */
    private List<String> choices;
    private long cid;
    private String field_id;
    private String hint;
    /**
     * Reuses ClassifyPhotoEntity for each attached image; the list is stored by reference as
     * given.
     */
    private List<ClassifyPhotoEntity> images;
    /**
     * index and line_bottom are primitives that default to 0, so an unset value reads the same as
     * 0.
     */
    private int index;
    private int line_bottom;
    /**
     * maxValue, minValue, max_choice and max_length are strings; turning "10" into 10 requires the
     * caller to parse it and to handle null or non-numeric text there.
     */
    private String maxValue;
    private String max_choice;
    private String max_length;
    private String minValue;
    private String name;
    private String placeholder;
    /**
     * The required mark is a string, not a boolean, so its meaning rests on the text the caller
     * puts in it.
     */
    private String require;
    private String type;
    private String unit;
    private String value;

    public List<String> getChoices() {
        return choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public List<ClassifyPhotoEntity> getImages() {
        return images;
    }

    public void setImages(List<ClassifyPhotoEntity> images) {
        this.images = images;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLine_bottom() {
        return line_bottom;
    }

    public void setLine_bottom(int line_bottom) {
        this.line_bottom = line_bottom;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getMax_choice() {
        return max_choice;
    }

    public void setMax_choice(String max_choice) {
        this.max_choice = max_choice;
    }

    public String getMax_length() {
        return max_length;
    }

    public void setMax_length(String max_length) {
        this.max_length = max_length;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
