/*
 * Method annotation kept at runtime, so reflection on an annotated method can read its timeout
 * value.
 */
package com.pelmevex.app204634.base.retrofit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DynamicTimeOut {
    int timeout();//超时时长
}
