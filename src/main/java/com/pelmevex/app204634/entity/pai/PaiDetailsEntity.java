/*
 * Three nested empty static classes; none holds fields or methods.
 */
package com.pelmevex.app204634.entity.pai;

public class PaiDetailsEntity {
    public static class DataEntity {
        public static class RepliesEntity {

        }
    }
}
