/*
 * Wraps the system android.webkit.PermissionRequest and forwards getResources, grant and deny to
 * it, so WebviewUtils handles system-engine requests through AbsPersmissionRequest.
 */
package com.pelmevex.app204634.webviewlibrary;

import android.webkit.PermissionRequest;

public class WebPermissionRequest extends AbsPersmissionRequest {
    PermissionRequest permissionRequest;

    public WebPermissionRequest(PermissionRequest permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    @Override
    public String[] getResources() {
        return permissionRequest.getResources();
    }

    @Override
    public void grant(String[] resources) {
        permissionRequest.grant(resources);
    }

    @Override
    public void deny() {
        permissionRequest.deny();
    }
}
