/*
 * Empty class with no fields or methods of its own.
 */
package com.pelmevex.app204634.entity.baiduflow;

public class Tag {

}
