/*
 * Mutable integer count, starting at 0, with plain get and set.
 */
package app.holder;

public class CounterHolder {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
