/*
 * Callbacks for publish progress, success with the post id, or an error code.
 */
package com.pelmevex.app204634.service;

public interface PublishTaskListener {
    public void progress(int progress);

    public void publishSuccess(int tid);

    public void publishError(int errorCode);
}
