/*
 * Stream session listener that calls startStreaming again whenever a restart-streaming event is
 * handled, and ignores audio-recording failures.
 */
package com.pelmevex.app204634.activity.live

import com.pelmevex.app204634.util.live.startStreaming
import com.cyrofen.base.live.listener.StreamSessionListener

class StreamRestartListener : StreamSessionListener {
    override fun onRecordAudioFailedHandled(code: Int) {
        //do nothing
    }

    override fun onRestartStreamingHandled(code: Int) {
        startStreaming()
    }
}
