// Stand-in for the Umeng push (Agoo) class org.android.agoo.control.AgooFactory (closed SDK, not
// served here): pass-through messages are accepted and not shown.
package org.android.agoo.control;

import android.content.Context;

import com.taobao.accs.base.TaoBaseService;

import org.android.agoo.message.MessageService;

public class AgooFactory {
    public void init(Context context, NotifManager notifManager, MessageService messageService) {
    }

    /**
     * The body is empty here, unlike the Agoo SDK, which processes the message.
     */
    public void msgRecevie(byte[] data, String source, TaoBaseService.ExtraInfo extraInfo) {
    }
}
