/*
 * Holds a list of packs, each with a name, an md5 string, a zip_url and a router list. The nested
 * Router type describes a page through page_name, path, filePath and url, all strings.
 */
package com.pelmevex.app204634.entity.init;

import java.util.List;

public class OfflinePackEntity {
    private List<Pack> list;

    public List<Pack> getList() {
        return list;
    }

    public void setList(List<Pack> list) {
        this.list = list;
    }

    public static class Pack {
        private String name;
        /**
         * md5 is stored as given; nothing in this class compares it with any content.
         */
        private String md5;
        /**
         * The field keeps its underscore name, but its accessors are getZipUrl and setZipUrl,
         * unlike the other accessors in these classes, which keep underscores.
         */
        private String zip_url;
        /**
         * Router elements are typed Object, not Router, so the list can hold anything and every
         * reader must check and cast each element before use.
         */
        private List<Object> router;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getZipUrl() {
            return zip_url;
        }

        public void setZipUrl(String zip_url) {
            this.zip_url = zip_url;
        }

        public List<Object> getRouter() {
            return router;
        }

        public void setRouter(List<Object> router) {
            this.router = router;
        }

        /**
         * Router holds four strings: page_name and path with their underscore naming, and filePath
         * and url without it; all default to null.
         */
        public static class Router {
            private String page_name;
            private String path;
            private String filePath;
            private String url;

            public String getPage_name() {
                return page_name;
            }

            public void setPage_name(String page_name) {
                this.page_name = page_name;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
