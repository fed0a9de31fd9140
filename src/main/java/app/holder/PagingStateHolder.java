/*
 * Plain mutable paging and selection state: a length, offsets, indexes, a mode and flags, each
 * with its own accessor. Nothing is validated or linked, so negative or out-of-range indexes are
 * stored exactly as given, and changing the offset leaves the indexes alone. Callers keep the
 * values consistent. Fields that have never been written read as Java defaults, 0 and false.
 */
package app.holder;

public class PagingStateHolder {
    private int length;
    private boolean visible;
    private boolean enabled;
    private int offset;
    private int mode;
    private int lastIndex;
    private int selectedIndex;
    private boolean loading;
    private int startOffset;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isLoading() {
        return loading;
    }

    public int getStartOffset() {
        return startOffset;
    }
}
