/*
 * Lists the int codes 1 to 7 that record where the publish screen was entered from, checked by
 * lint through @IntDef.
 */
package com.pelmevex.app204634.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention keeps this annotation out of the compiled class. At runtime these are plain
 * ints, and any int value can still be passed.
 */
@IntDef(value = {
        ForumPublicEnterFrom.FROMJS,
        ForumPublicEnterFrom.FROMDRAFT,
        ForumPublicEnterFrom.FROMEDIT,
        ForumPublicEnterFrom.FROMDEFAULT,
        ForumPublicEnterFrom.FROMFORUM,
        ForumPublicEnterFrom.ACTIVITY,
        ForumPublicEnterFrom.DRAFTNETERROR
})
@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom {
    int FROMJS = 1; //从js进入
    int FROMDRAFT = 2; //从草稿箱进入
    int FROMEDIT = 3; //从编辑进入
    int FROMDEFAULT = 4; //从首页进入
    int FROMFORUM = 5; //从论坛圈子进入
    int ACTIVITY = 6;  //从活动进入
    int DRAFTNETERROR = 7;
}
