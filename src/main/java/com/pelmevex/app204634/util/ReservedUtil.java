/*
 * Empty final class; it declares no fields or methods.
 */
package com.pelmevex.app204634.util;

public final class ReservedUtil {
}
