/*
 * A class with no fields or methods, so it carries no data.
 */
package com.pelmevex.app204634.event.pai;

public class DeleteReplyEvent {
}
