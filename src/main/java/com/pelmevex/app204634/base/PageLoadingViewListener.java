/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.pelmevex.app204634.base;

public interface PageLoadingViewListener {

}
