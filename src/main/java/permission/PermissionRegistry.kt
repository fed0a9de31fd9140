/*
 * Keeps one process-wide permission provider in companion state, which setProvider replaces and
 * resolveProvider reads.
 */
package permission

import telvodor.TencentPermissionGrant

internal class PermissionRegistry {
    companion object {
        private var provider: PermissionProvider? = null

        private var defaultProvider: DefaultPermissionProvider? = null

        // Falls back to a no-op provider when none has been registered.
        @JvmStatic
        fun resolveProvider(): PermissionProvider {
            return provider ?: DefaultPermissionProvider()
        }

        @JvmStatic
        fun setProvider(provider: PermissionProvider) {
            this.provider = provider
        }

        init {
            // Companion initialization runs on first access, so this Tencent provider is installed
            // before any resolveProvider call returns.
            setProvider(TencentPermissionGrant())
        }
    }
}
