/*
 * Adds nothing to RxSubscriber; subclasses implement the same four hooks.
 */
package com.cyrofen.base.retrofit.rx;

public abstract class BaseRxSubscriber<T> extends RxSubscriber<T> {
}
