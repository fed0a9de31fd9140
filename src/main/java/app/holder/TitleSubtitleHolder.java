/*
 * Mutable title, subtitle and selected flag, each replaced through its own setter with no null
 * checks.
 */
package app.holder;

public class TitleSubtitleHolder {
    private boolean selected;
    private String subtitle;
    private String title;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
