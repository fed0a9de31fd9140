// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeExpressADView (closed SDK, not served here):
// the view of a loaded express ad; none is ever loaded here.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * In this stub nothing is drawn and no listener is called.
     */
    public void render() {
    }

    public void destroy() {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
