/*
 * Declares an empty class with neither fields nor methods of its own.
 */
package com.cyrofen.base.entity.infoflowmodule;

public class MyOrderEntity {

}
