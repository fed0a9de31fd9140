// Stand-in for the GDT ad SDK's com.qq.e.comm.compliance.DownloadConfirmCallBack (closed SDK, not
// served here): the user's answer to an app-download prompt of an ad.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
