/*
 * Declares an empty final class with nothing inside it at all.
 */
package com.pelmevex.app204634.activity;

public final class ActivityPlatformStub {
}
