/*
 * Declares an empty class with no fields or methods, only a default constructor.
 */
package com.cyrofen.base.entity;

public class Video_Reply_Parmer_Entity {

}
