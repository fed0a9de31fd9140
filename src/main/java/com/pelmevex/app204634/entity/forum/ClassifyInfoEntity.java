/*
 * An empty class that declares no fields or methods.
 */
package com.pelmevex.app204634.entity.forum;

public class ClassifyInfoEntity {

}
