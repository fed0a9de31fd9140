/*
 * Two-value enumeration: BIND has ordinal 0 and INFLATE has ordinal 1.
 */
package com.pelmevex.app204634.base

enum class Method {
    BIND,
    INFLATE,
}
