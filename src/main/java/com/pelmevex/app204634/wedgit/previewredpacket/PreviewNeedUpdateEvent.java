/*
 * Empty subclass of BaseJsEvent that adds no fields or behaviour.
 */
package com.pelmevex.app204634.wedgit.previewredpacket;

import com.pelmevex.app204634.base.BaseJsEvent;

public class PreviewNeedUpdateEvent extends BaseJsEvent {
}
