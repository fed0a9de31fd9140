/*
 * Declares the single grant action that each permission provider must implement.
 */
package permission

internal interface PermissionProvider {
    fun grantPermission()
}
