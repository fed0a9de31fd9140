/*
 * Holds one int, fixed at construction and returned by getValue.
 */
package app.holder;

public class IntValueHolder {
    private int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
