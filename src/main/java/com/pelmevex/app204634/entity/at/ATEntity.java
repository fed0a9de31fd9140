/*
 * Records one mention entry: the position where it starts, a qf_String value and a user name.
 */
package com.pelmevex.app204634.entity.at;

public class ATEntity {
    private int startIndex;
    private String qf_String;
    private String useName;

    /**
     * Sets all three fields at once; the setters can change them afterwards, so the object is not
     * fixed after construction.
     */
    public ATEntity(int startIndex, String qf_String, String useName) {
        this.startIndex = startIndex;
        this.qf_String = qf_String;
        this.useName = useName;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Stores the start position as given, with no check that it is zero or greater.
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String getQf_String() {
        return qf_String;
    }

    public void setQf_String(String qf_String) {
        this.qf_String = qf_String;
    }
}
