/*
 * Empty class with no fields; an instance holds nothing but its type.
 */
package com.pelmevex.app204634.event;

public class CodeOvertimeEvent {
}
