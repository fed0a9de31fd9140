/*
 * Only the nested KeyWordEntity carries data, a single name string. The outer class holds nothing.
 */
package com.cyrofen.base.entity.chat;

public class RecommendListEntity {
    public static class KeyWordEntity {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
