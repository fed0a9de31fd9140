// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.push.platform.mi.EMMiMsgReceiver (closed
// SDK, not served here): the Xiaomi push receiver the IM SDK would extend; nothing arrives here.
package com.hyphenate.push.platform.mi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class EMMiMsgReceiver extends PushMessageReceiver {
}
