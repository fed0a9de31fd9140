/*
 * Field-free marker event; only its type carries meaning.
 */
package com.pelmevex.app204634.event.classify;

public class ClassifyRefreshEvent {
}
