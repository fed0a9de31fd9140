/*
 * Holds waiting BaseSettingObservers and reports the stored success flag to them. Observers are
 * one-shot: each notify round clears the list, so an observer hears one result and must add itself
 * again for the next.
 */
package com.pelmevex.app204634.myinterface.imp;

import com.pelmevex.app204634.myinterface.BaseSettingObserved;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import java.util.ArrayList;
import java.util.List;

public class BaseSettingObservedImp implements BaseSettingObserved {
    private List<BaseSettingObserver> observerList=new ArrayList<>();
    private boolean isSucceed=false;
    @Override
    public void addObserver(BaseSettingObserver observer) {
        observerList.add(observer);
    }

    @Override
    public void notifyObservers() {
        // Copying and then clearing lets an observer re-register inside its callback without
        // disturbing this loop, and that observer waits for the next round.
        List<BaseSettingObserver> observerListTemp=new ArrayList<>(observerList);
        observerList.clear();
        for (BaseSettingObserver observer : observerListTemp) {
            observer.onBaseSettingReceived(isSucceed);
        }
    }

    /**
     * The flag is stored before notifying so that observers read the new value.
     */
    public void setSucceed(boolean succeed) {
        isSucceed = succeed;
        notifyObservers();
    }
}
