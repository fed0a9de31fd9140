/*
 * Result delivery is one-shot: every listener registered before notifyResult hears that single
 * result and is removed.
 */
package app.setting;

import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners waiting for the base settings; each hears one result and is then dropped.
 */
public class LoadState {

    private final List<BaseSettingObserver> listeners = new ArrayList<>();

    public synchronized void addListener(BaseSettingObserver listener) {
        listeners.add(listener);
    }

    public void notifyResult(boolean succeed) {
        List<BaseSettingObserver> current;
        synchronized (this) {
            // Copies and clears under the lock, then calls listeners outside it. A listener can
            // therefore register again without deadlock, and that registration waits for the next
            // result.
            current = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (BaseSettingObserver listener : current) {
            listener.onBaseSettingReceived(succeed);
        }
    }
}
