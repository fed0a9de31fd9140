/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

public class InfoFlowCircleArticleEntity {
}
