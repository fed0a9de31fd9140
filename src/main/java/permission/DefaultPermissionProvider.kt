/*
 * Supplies a provider whose permission grant does nothing at all.
 */
package permission

internal class DefaultPermissionProvider : PermissionProvider {
    override fun grantPermission() {}
}
