/*
 * Empty class with no fields, so an instance carries nothing but its type.
 */
package com.pelmevex.app204634.event;

public class BirthdayEvent {
}
