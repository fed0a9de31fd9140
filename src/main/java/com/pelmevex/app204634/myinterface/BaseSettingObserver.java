/*
 * Observer told whether a base-settings result succeeded, with an optional clear hook.
 */
package com.pelmevex.app204634.myinterface;

public interface BaseSettingObserver {
    void onBaseSettingReceived(boolean isSucceed);

    default void onDataCleared() {
    }
}
