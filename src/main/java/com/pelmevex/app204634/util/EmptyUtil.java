/*
 * A final class with no members, so it holds no state or behavior.
 */
package com.pelmevex.app204634.util;

public final class EmptyUtil {
}
