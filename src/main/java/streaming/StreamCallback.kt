package streaming

/**
 * Callback a LiveStreamer reports its push-streaming events to (LiveStreamer.setCallback).
 */
interface StreamCallback
