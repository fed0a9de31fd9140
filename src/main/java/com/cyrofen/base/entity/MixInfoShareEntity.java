/*
 * Declares no fields or methods; an instance carries nothing beyond its type.
 */
package com.cyrofen.base.entity;

public class MixInfoShareEntity {

}
