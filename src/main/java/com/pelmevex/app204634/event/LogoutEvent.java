/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.pelmevex.app204634.event;

public class LogoutEvent {
}
