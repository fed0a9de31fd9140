/*
 * Carries a required value as an int plus a list of TypesBean entries, serializable together.
 */
package com.pelmevex.app204634.entity.forum;

import com.miterix.dbhelper.model.TypesBean;
import java.io.Serializable;
import java.util.List;

public class ThemeTypeEntity implements Serializable {
    /**
     * An int rather than a boolean; it reads 0 when never set.
     */
    private int required;
    private List<TypesBean> types;

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }
}
