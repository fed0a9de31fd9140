package media.stream

/**
 * 全局推流器提供者。静态初始化时装入默认实现。
 */
class StreamerProvider {

    /**
     * The static init installs NoopLiveStreamer when the class loads, so streamer is non-null
     * unless it is later set to null.
     */
    companion object {
        @JvmField
        var streamer: LiveStreamer? = null

        /**
         * Holds no value here; getStreamerOrNoop creates a fresh instance rather than using this
         * field.
         */
        @JvmField
        var noopStreamer: NoopLiveStreamer? = null

        init {
            install(NoopLiveStreamer())
        }

        /**
         * 获取当前推流器；未安装时返回 no-op，避免调用方判空。
         */
        @JvmStatic
        fun getStreamerOrNoop(): LiveStreamer {
            // A new no-op is created on every call while nothing is installed.
            return streamer ?: NoopLiveStreamer()
        }

        /**
         * 安装推流器实现。
         */
        @JvmStatic
        fun install(provider: LiveStreamer) {
            // Replaces the current streamer for all later getStreamerOrNoop callers.
            streamer = provider
        }
    }
}
