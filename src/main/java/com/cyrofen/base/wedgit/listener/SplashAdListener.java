/*
 * Every event must be implemented, since the interface declares no defaults; only the tick carries
 * a value.
 */
package com.cyrofen.base.wedgit.listener;

/**
 * Events of an ad network's splash ad: shown, each second of its countdown, clicked, closed or
 * dismissed, or no ad to show.
 */
public interface SplashAdListener {
    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onClick();

    void onADDismissed();

    void onClose();

    void onNoAD();
}
