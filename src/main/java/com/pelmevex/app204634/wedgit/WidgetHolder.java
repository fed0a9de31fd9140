/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelmevex.app204634.wedgit;

public final class WidgetHolder {
}
