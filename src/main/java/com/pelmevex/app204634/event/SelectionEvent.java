/*
 * Field-free marker event; receivers respond to its type alone.
 */
package com.pelmevex.app204634.event;

public class SelectionEvent {
}
