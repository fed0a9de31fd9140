/*
 * Mutable range state: start, end, the current position, neighbouring indexes and an active flag.
 * No setter checks order, so start may exceed end, and current need not lie between them. Moving
 * current leaves nextIndex and previousIndex unchanged. Unset values read 0 and false.
 */
package app.holder;

public class RangeStateHolder {
    private int end;
    private int start;
    private boolean active;
    private int current;
    private int nextIndex;
    private int previousIndex;

    public void setEnd(int end) {
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public int getPreviousIndex() {
        return previousIndex;
    }

    public void setPreviousIndex(int previousIndex) {
        this.previousIndex = previousIndex;
    }
}
