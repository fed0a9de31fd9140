/*
 * Declares no elements, retention or target, so Java's default class-file retention applies.
 */
package com.pelmevex.app204634.entity.my;

public @interface ThirdLoginType {

}
