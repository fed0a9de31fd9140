/*
 * Pairs a spannable text builder with the list of topic entries tied to it, so the text and its
 * topics can be passed around as one value.
 */
package com.pelmevex.app204634.entity;

import android.text.SpannableStringBuilder;

import com.pelmevex.app204634.entity.pai.TopicEntity;

import java.util.List;

public class PublishMatchTopicEntity {
    private SpannableStringBuilder spannableStringBuilder;

    public SpannableStringBuilder getSpannableString() {
        return spannableStringBuilder;
    }

    /**
     * Stores the caller's builder reference itself, so later edits to that builder are seen
     * through getSpannableString.
     */
    public void setSpannableString(SpannableStringBuilder spannableString) {
        this.spannableStringBuilder = spannableString;
    }

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }

    /**
     * Package-private and declared after its accessors; it stays null until setTopics is called.
     */
    List<TopicEntity.DataEntity> topics;

}
