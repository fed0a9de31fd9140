/*
 * One int result per check, delivered through a single method.
 */
package com.cyrofen.base.wedgit.listener;

/** Result of the live-streaming SDK's licence check (0 = not authorised). */
public interface AuthResultListener {
    void onAuthResult(int result);
}
