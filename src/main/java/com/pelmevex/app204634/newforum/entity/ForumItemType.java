/*
 * Int codes for ForumItemEntity.type; with source retention the annotation itself is dropped after
 * compiling.
 */
package com.pelmevex.app204634.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ForumItemType {

    int FUJIAN = 2;
    int TOUPIAO = 3;
    int PRODUCT = 4;
    int ADDRESS = 5;
    int ACTIVITY = 6;

    int TEXTIMAGE = 7;
}
