/*
 * Gives every feed event an empty body, so a subclass overrides only the events it handles.
 * Because this is an abstract class with no abstract methods, an anonymous subclass with one
 * override is enough, but that subclass cannot extend any other class.
 */
package com.cyrofen.base.wedgit.listener;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Events of a short-video feed page provided by a content SDK (grid or full-screen drama/video pages).
 * Every event is a no-op; a screen overrides what it reacts to. {@code params} carry the SDK's item
 * fields (group id, title, duration ...).
 */
public abstract class VideoListener {

    public void onRefreshFinish() {
    }

    public void onListDataChange(List<Map<String, Object>> params) {
    }

    public void onPageChange(int position) {
    }

    public void onPlayStateChange(boolean isPlaying) {
    }

    public void onClose() {
    }

    public void onRequestStart(@Nullable Map<String, Object> params) {
    }

    public void onRequestSuccess(Map<String, Object> params) {
    }

    public void onRequestFail(int errorCode, String errorMessage, @Nullable Map<String, Object> params) {
    }

    public void onVideoPlay(Map<String, Object> params) {
    }

    public void onVideoPause(Map<String, Object> params) {
    }

    public void onVideoContinue(Map<String, Object> params) {
    }

    public void onVideoCompletion(Map<String, Object> params) {
    }

    public void onVideoOver(Map<String, Object> params) {
    }

    public void onRemainTimeChange(int remainTime, Map<String, Object> params) {
    }

    public void onClickAvatar(Map<String, Object> params) {
    }

    public void onClickAuthorName(Map<String, Object> params) {
    }

    public void onClickComment(Map<String, Object> params) {
    }

    /**
     * isIntercept comes with the item fields and is not read here; like and favourite are the only
     * clicks that carry it.
     */
    public void onClickLike(boolean isIntercept, Map<String, Object> params) {
    }

    public void onClickFavourite(boolean isIntercept, Map<String, Object> params) {
    }

    public void onClickShare(Map<String, Object> params) {
    }

    public void onReportResult(Map<String, Object> params) {
    }
}
