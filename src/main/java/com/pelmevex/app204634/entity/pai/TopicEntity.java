/*
 * Holds a topic reference within text: its id, name, a direct string, and a start and an end
 * position, all set through plain setters.
 */
package com.pelmevex.app204634.entity.pai;

public class TopicEntity {
    public static class DataEntity {
        private String direct;
        /**
         * Nothing here checks that startPosition is not after endPosition or that either lies
         * within any text; both default to 0, so an unset range is empty.
         */
        private int endPosition;
        private int id;
        private String name;
        private int startPosition;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getEndPosition() {
            return endPosition;
        }

        public void setEndPosition(int endPosition) {
            this.endPosition = endPosition;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }
    }
}
