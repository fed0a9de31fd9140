/*
 * Models the response for fetching all forum columns as nested static classes. The top level holds
 * a ret code, text and data; data holds a list of top-level forums, and each forum holds its own
 * list of subforums. Every class is a plain holder with no checks, so missing lists stay null and
 * callers must guard before iterating.
 */
package com.pelmevex.app204634.entity.forum;

import java.util.List;

/**
 * 获取全部 栏目 请求 返回的 对象.
 */

public class ResultAllForumEntity {

    /**
     * ret and text are stored as received; this class does not interpret which codes mean success.
     */
    private int ret;
    private String text;
    private DataEntity data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested, so it can be created without an enclosing ResultAllForumEntity instance.
     */
    public static class DataEntity {
        /**
         * Null when the response has no forums; getForums does not substitute an empty list.
         */
        private List<ForumsEntity> forums;

        public void setForums(List<ForumsEntity> forums) {
            this.forums = forums;
        }

        public List<ForumsEntity> getForums() {
            return forums;
        }

        /**
         * One top-level forum. Its fid is an int while a subforum fid is a String, so matching ids
         * across the two levels needs a conversion.
         */
        public static class ForumsEntity {
            /**
             * fid : 0
             * name : 我的关注
             * subforum : []
             * showextra : 0
             */

            private int fid;
            private String name;
            /**
             * Null or empty when a forum has no subforums, as with the empty array in the sample
             * above.
             */
            private List<SubforumEntity> subforum;
            private int showextra;
            /**
             * A selection flag held on the object and not among the documented fields; it starts
             * false and changes only through setIsSelected.
             */
            private boolean isSelected = false;

            public void setFid(int fid) {
                this.fid = fid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShowextra(int showextra) {
                this.showextra = showextra;
            }

            public void setSubforum(List<SubforumEntity> subforum) {
                this.subforum = subforum;
            }

            public int getFid() {
                return fid;
            }

            public String getName() {
                return name;
            }

            public int getShowextra() {
                return showextra;
            }

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * Each instance is one subforum entry with its own favor state, order and theme type.
             */
            public static class SubforumEntity {

                private String fid;
                private String name;
                private String logo;
                private int isfavor;//是否收藏0 ，1
                /**
                 * A count carried as a String, so it must be parsed before any arithmetic; isfavor
                 * above is the int flag.
                 */
                private String favors;// 收藏数

                /**
                 * Only stored here; nothing in this class sorts by it, so ordering is left to
                 * callers.
                 */
                private int default_order; //用来排序
                private int is_sort; //是否有子栏目  0无1有
                /**
                 * Null until set; getType returns the object as stored.
                 */
                private ThemeTypeEntity type;// 主题分类
                private String url;
                /**
                 * url and is_skip are stored and returned without checks, and is_skip reads 0 when
                 * never set.
                 */
                private int is_skip;

                public int getIs_skip() {
                    return is_skip;
                }

                public void setIs_skip(int is_skip) {
                    this.is_skip = is_skip;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getDefault_order() {
                    return default_order;
                }

                public void setDefault_order(int default_order) {
                    this.default_order = default_order;
                }

                public int getIs_sort() {
                    return is_sort;
                }

                public void setIs_sort(int is_sort) {
                    this.is_sort = is_sort;
                }

                public ThemeTypeEntity getType() {
                    return type;
                }

                public void setType(ThemeTypeEntity type) {
                    this.type = type;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }

                public void setFavors(String favors) {
                    this.favors = favors;
                }

                public String getFid() {
                    return fid;
                }

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                public String getFavors() {
                    return favors;
                }
            }
        }
    }
}
