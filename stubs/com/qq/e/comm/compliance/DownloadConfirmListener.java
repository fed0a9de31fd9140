// Stand-in for the GDT ad SDK's com.qq.e.comm.compliance.DownloadConfirmListener (closed SDK, not
// served here): asked before an ad downloads an app; no ad does so here.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity context, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
