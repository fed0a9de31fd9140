/*
 * One process-wide instance, reached through Holder.INSTANCE, keeps a single callback slot. Each
 * setCallback overwrites it, so only the last callback set is returned, and the slot starts null.
 */
package app.holder;

import com.cyrofen.base.wedgit.listener.DataCallback;

/**
 * Keeps the callback that receives the result of the picture editor (the saved file's path) while
 * the editor screen is open.
 */
public class ResultCallbackHolder {
    private DataCallback<String> callback;

    public static class Holder {
        public static final ResultCallbackHolder INSTANCE = new ResultCallbackHolder();
    }

    public DataCallback<String> getCallback() {
        return callback;
    }

    public void setCallback(DataCallback<String> callback) {
        this.callback = callback;
    }
}
