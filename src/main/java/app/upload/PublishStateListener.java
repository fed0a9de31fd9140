/*
 * Callbacks reporting a publish task's step, progress and count.
 */
package app.upload;

/**
 * 发布状态监听
 */
public interface PublishStateListener {
    void onStep(int step);

    void onProgress(int progress);

    void onCount(int time);
}
