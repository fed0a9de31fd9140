// Stand-in for the Umeng push (ACCS) class com.taobao.accs.base.TaoBaseService (closed SDK, not
// served here): only the ExtraInfo type the Agoo call names.
package com.taobao.accs.base;

public abstract class TaoBaseService {
    public static class ExtraInfo {
    }
}
