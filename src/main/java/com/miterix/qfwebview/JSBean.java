/*
 * Plain holder pairing an arbitrary object, mapClazz, with a name string, objName; neither field
 * is checked or defaulted.
 */
package com.miterix.qfwebview;

public class JSBean {
    private Object mapClazz;
    private String objName;

    public Object getMapClazz() {
        return mapClazz;
    }

    public void setMapClazz(Object mapClazz) {
        this.mapClazz = mapClazz;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }
}
