/*
 * Pairs a String field_id with a String value; FilterMulSelectEntity stores field_id as an int, so
 * matching the two needs conversion.
 */
package com.pelmevex.app204634.classify.entity;

public class FieldsEntity {
    private String field_id;
    private String value;

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
