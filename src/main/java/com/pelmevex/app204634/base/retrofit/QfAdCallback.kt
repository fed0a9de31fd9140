/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.pelmevex.app204634.base.retrofit

interface QfAdCallback {
}
