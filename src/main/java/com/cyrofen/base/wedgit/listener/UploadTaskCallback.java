/*
 * Both forwards and records upload events. The uploader calls onProgress and onComplete; each call
 * updates the stored state, then goes on to the optional Listener. The getters read back the last
 * state afterwards, and success means a completed upload with an empty error.
 */
package com.cyrofen.base.wedgit.listener;

/**
 * Progress of one file upload. The uploader reports each step; the callback keeps the latest state
 * (kind 0 = image, 1 = other; percent 0..1) and, when given a {@link Listener}, forwards it.
 * {@link #onComplete(String)} gets "" on success or the failure description.
 */
public class UploadTaskCallback {

    public interface Listener {
        void onProgress(int kind, String path, int count, float percent);

        void onComplete(String error);
    }

    private final Listener listener;
    private int kind;
    private String path;
    private float percent;
    /**
     * Nothing resets this, so one instance describes a single upload.
     */
    private boolean complete;
    private String error;

    public UploadTaskCallback() {
        this(null);
    }

    public UploadTaskCallback(Listener listener) {
        this.listener = listener;
    }

    public void onProgress(int kind, String path, int count, float percent) {
        this.kind = kind;
        this.path = path;
        // Clamped to 0..1 before it is stored and forwarded, so 1.3 becomes 1 and -0.2 becomes 0;
        // count is forwarded but not stored.
        this.percent = Math.max(0f, Math.min(1f, percent));
        if (listener != null) {
            listener.onProgress(kind, path, count, this.percent);
        }
    }

    public void onComplete(String error) {
        this.complete = true;
        // A null error is treated as success, the same as an empty one.
        this.error = error == null ? "" : error;
        if (this.error.isEmpty()) {
            // Success forces percent to 1 even if the last progress was lower; a failure keeps the
            // last reported percent.
            percent = 1f;
        }
        if (listener != null) {
            listener.onComplete(this.error);
        }
    }

    public int getKind() {
        return kind;
    }

    public String getPath() {
        return path;
    }

    public float getPercent() {
        return percent;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccess() {
        // False before onComplete; after it, true only for an empty error.
        return complete && error != null && error.isEmpty();
    }

    public String getError() {
        return error;
    }
}
