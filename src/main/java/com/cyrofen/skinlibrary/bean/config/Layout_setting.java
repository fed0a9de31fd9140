/*
 * Serializable holder of the Module list; the getter returns the stored list itself, which stays
 * null until set.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.List;

public class Layout_setting implements Serializable {
    private List<Module> modules;

    public List<Module> getModules() {
        return modules;
    }

    public Layout_setting setModules(List<Module> modules) {
        this.modules = modules;
        return this;
    }
}
