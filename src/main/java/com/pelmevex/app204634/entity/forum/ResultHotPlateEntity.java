/*
 * Nests two static types, neither with fields or methods, so none of them holds data.
 */
package com.pelmevex.app204634.entity.forum;

public class ResultHotPlateEntity {
    public static class HotPlateEntity {
        public static class AttentionEntity {

        }
    }
}
