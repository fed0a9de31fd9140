/*
 * Collects content, title, kind, count, position and a selected flag through setters only. No
 * value is checked, so unset strings stay null and numbers stay 0.
 */
package app.holder;

public class StateHolder {
    private String content;
    private int count;
    private String kind;
    private int position;
    private boolean selected;
    private String title;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
