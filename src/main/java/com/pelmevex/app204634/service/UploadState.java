/*
 * Integer codes for a publish task's upload state, kept only at source level.
 */
package com.pelmevex.app204634.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadState {
    int UPLOADWAIT = 0;
    int UPLOADING = 1;
    int UPLOADSUCCESS = 2;
    int UPLOADFAIL = 3;
}
