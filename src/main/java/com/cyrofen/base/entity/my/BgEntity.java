/*
 * Declares an empty class that has no fields and no methods.
 */
package com.cyrofen.base.entity.my;

public class BgEntity {

}
