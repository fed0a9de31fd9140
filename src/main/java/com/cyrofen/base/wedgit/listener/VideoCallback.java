/*
 * Every event is a public no-op method on an abstract class, so a screen subclasses it and
 * overrides only what it reacts to. Most events carry the SDK's item data as a map of string keys
 * to untyped values, and the keys are not defined here.
 */
package com.cyrofen.base.wedgit.listener;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Events of an embedded short-video / novel feed fragment from a content SDK. Every event is a no-op;
 * a screen overrides what it reacts to.
 */
public abstract class VideoCallback {

    public void onRefreshFinish() {
    }

    public void onListDataChange(Map<String, Object> map) {
    }

    public void onPageChange(int position) {
    }

    public void onPageSelected(int position, Map<String, Object> map) {
    }

    public void onClose() {
    }

    /**
     * The map is nullable here and in onRequestFail, unlike the other map events, so overrides
     * must check it for null.
     */
    public void onRequestStart(@Nullable Map<String, Object> map) {
    }

    public void onRequestSuccess(List<Map<String, Object>> list) {
    }

    /**
     * The code and msg describe the failed request as the SDK reports them.
     */
    public void onRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
    }

    public void onVideoShow(Map<String, Object> map) {
    }

    public void onVideoPlay(Map<String, Object> map) {
    }

    public void onVideoPause(Map<String, Object> map) {
    }

    public void onVideoContinue(Map<String, Object> map) {
    }

    public void onVideoCompletion(Map<String, Object> map) {
    }

    public void onVideoOver(Map<String, Object> map) {
    }

    public void onClickAvatar(Map<String, Object> map) {
    }

    public void onClickAuthorName(Map<String, Object> map) {
    }

    public void onClickComment(Map<String, Object> map) {
    }

    /**
     * Like onClickFavorite, this passes an intercepted flag along with the item map.
     */
    public void onClickLike(boolean intercepted, Map<String, Object> map) {
    }

    public void onClickFavorite(boolean intercepted, Map<String, Object> map) {
    }

    public void onClickShare(Map<String, Object> map) {
    }

    public void onReportResult(boolean success) {
    }
}
