/*
 * Annotation grouping three int state constants.
 */
package app.photo.select;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With source retention the compiler discards this annotation, so reflection cannot read it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SelectState {
    int STATE_UNSET = -1;
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
}
