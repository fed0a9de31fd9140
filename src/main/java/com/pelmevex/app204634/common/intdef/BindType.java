package com.pelmevex.app204634.common.intdef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 绑定类型
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BindType {
}
