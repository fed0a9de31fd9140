/*
 * Implements the permission grant by marking permission as granted in the Tencent SDK.
 */
package telvodor

import com.tencent.tauth.Tencent
import permission.PermissionProvider

internal class TencentPermissionGrant : PermissionProvider {
    override fun grantPermission() {
        Tencent.setIsPermissionGranted(true)
    }
}
