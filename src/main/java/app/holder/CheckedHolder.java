/*
 * Holds a checked flag that callers read through isChecked.
 */
package app.holder;

public class CheckedHolder {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }
}
