/*
 * Holds one topic's cover, id, name and type in ListEntity, nested two levels deep inside
 * DataEntity; the two outer classes have no fields of their own and only group the nested type.
 */
package com.pelmevex.app204634.entity.pai;

public class PaiTopicEntity {
    public static class DataEntity {
        /**
         * Instances are filled through the setters; until a setter runs, cover and name are null
         * and id and type are 0.
         */
        public static class ListEntity {
            private String cover;
            private int id;
            private String name;
            private int type;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
