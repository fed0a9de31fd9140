/*
 * Holds one collected thread in the nested DataEntity, and the outer class has no members of its
 * own. Values are plain fields that setters store and getters return unchanged, so unset ints read
 * 0 and unset references read null.
 */
package com.pelmevex.app204634.entity.collection;

import com.pelmevex.app204634.entity.pai.TopicEntity;
import java.util.List;

public class CollectionEntity {
    public static class DataEntity {
        private String author;
        /**
         * The hit count is a String here, not a number, so callers must parse it before doing
         * arithmetic with it.
         */
        private String hits;
        private int source;
        private String subject;
        /**
         * Tags reuse TopicEntity.DataEntity items, and the getter returns the same list reference
         * the setter stored, so any edit through either is shared.
         */
        private List<TopicEntity.DataEntity> tags;
        private int tid;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public List<TopicEntity.DataEntity> getTags() {
            return tags;
        }

        public void setTags(List<TopicEntity.DataEntity> tags) {
            this.tags = tags;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }
    }
}
