/*
 * Stream session listener that ignores both the audio-recording failure and the restart-streaming
 * notifications.
 */
package com.pelmevex.app204634.activity.live

import com.cyrofen.base.live.listener.StreamSessionListener

class EmptyStreamListener : StreamSessionListener {
    override fun onRecordAudioFailedHandled(code: Int) {
        //do nothing
    }

    override fun onRestartStreamingHandled(code: Int) {
        //do nothing
    }
}
