/*
 * Deferred action that passes the tag-detail response captured at construction to the activity's
 * new-topic fragment when that fragment invokes it.
 */
package com.pelmevex.app204634.activity.Pai;

import com.cyrofen.base.entity.BaseEntity;

import com.cyrofen.base.wedgit.listener.ActionCallback;

public class EntityCallback implements ActionCallback {
    public final TagDetailCallback callback;
    public final BaseEntity entity;

    public EntityCallback(TagDetailCallback callback, BaseEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void call() {
        // newTopicFragment is read when call runs, so the data goes to whatever instance the
        // activity holds at that moment.
        callback.paiTagActivity.newTopicFragment.onDataLoaded(entity);
    }
}
