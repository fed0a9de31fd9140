/*
 * Declares only an empty nested DataEntity and nothing else.
 */
package com.pelmevex.app204634.entity.chat;

public class AddGroupCheckEntity {
    public static class DataEntity {

    }
}
