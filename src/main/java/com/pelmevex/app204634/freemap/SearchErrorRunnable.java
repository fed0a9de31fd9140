/*
 * Runs on the main thread after a failed search: it hides the loading view and toasts the error
 * message, falling back to the throwable's string form when the message is null.
 */
package com.pelmevex.app204634.freemap;

import android.widget.Toast;

public class SearchErrorRunnable implements Runnable {
    public final SearchCallback callback;
    public final Throwable error;

    public SearchErrorRunnable(SearchCallback callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        FreeMapAddressSearchActivity.loadingViewForFailure(callback.activity).dismissLoadingView();
        Toast.makeText(FreeMapAddressSearchActivity.contextForFailure(callback.activity), error.getMessage() != null ? error.getMessage() : String.valueOf(error), Toast.LENGTH_SHORT)
                .show();
    }
}
