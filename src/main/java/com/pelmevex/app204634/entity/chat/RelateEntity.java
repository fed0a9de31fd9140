/*
 * Holds a single int relate in the nested DataBean, which reads 0 until setRelate is called.
 */
package com.pelmevex.app204634.entity.chat;

public class RelateEntity {
    public static class DataBean {
        private int relate;

        public int getRelate() {
            return relate;
        }

        public void setRelate(int relate) {
            this.relate = relate;
        }
    }
}
