/*
 * Four file kind codes; SOURCE retention keeps the annotation out of compiled classes.
 */
package com.pelmevex.app204634.entity.photo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FileType {
    int IMAGE = 0;
    int VOICE = 1;
    int VIDEO = 2;
    int GIF = 3;
}
