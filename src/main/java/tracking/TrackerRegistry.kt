/*
 * Process-wide holder for the registered Tracker; getTracker returns it, or a new DefaultTracker
 * each time none is set.
 */
package tracking

class TrackerRegistry {

    companion object {
        private var provider: Tracker? = null

        private var defaultTracker: DefaultTracker? = null

        @JvmStatic
        fun getTracker(): Tracker {
            return provider ?: DefaultTracker()
        }

        /**
         * 注册埋点实现。
         */
        @JvmStatic
        fun setTracker(provider: Tracker) {
            this.provider = provider
        }
    }
}
