/*
 * Wraps one object of any type, given at construction.
 */
package app.holder;

public class DataEntityHolder {
    private Object data;

    public DataEntityHolder(Object data) {
        this.data = data;
    }
}
