/*
 * Contract for a source that registers observers and notifies them.
 */
package com.pelmevex.app204634.myinterface;

public interface BaseSettingObserved {
    void addObserver(BaseSettingObserver observer);
    void notifyObservers();
}
