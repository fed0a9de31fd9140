/*
 * Declares an empty class with no fields or methods.
 */
package com.pelmevex.app204634.entity.pai;

public class Pai_Publish_ImagesEntity {

}
