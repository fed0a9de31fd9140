/*
 * Wraps an X5 PermissionRequest so code written against AbsPersmissionRequest can read, grant or
 * deny it; each method forwards straight to the wrapped request.
 */
package com.pelmevex.app204634.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public class PermissionRequestAdapter extends AbsPersmissionRequest {
    public PermissionRequest request;

    public PermissionRequestAdapter(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public void deny() {
        request.deny();
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }
}
