/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.cyrofen.base.entity.pk;

public class JoinPkResult {

}
