/*
 * Immutable value of three nullable strings, lat, lng and string, with data-class equality and
 * copy.
 */
package com.pelmevex.app204634.entity.follow

data class Address(val lat:String?, val lng:String?, val string:String?)
