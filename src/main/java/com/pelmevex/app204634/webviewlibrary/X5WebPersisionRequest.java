/*
 * Wraps the X5 engine's PermissionRequest and forwards getResources, grant and deny to it, so
 * WebviewUtils can treat X5 requests the same as system ones.
 */
package com.pelmevex.app204634.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public class X5WebPersisionRequest extends AbsPersmissionRequest {
    PermissionRequest permissionRequest;

    public X5WebPersisionRequest(PermissionRequest permissionRequest) {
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
