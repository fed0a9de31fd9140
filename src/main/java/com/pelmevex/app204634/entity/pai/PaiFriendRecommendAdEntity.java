/*
 * The nested DataBean is empty, so this class carries no data.
 */
package com.pelmevex.app204634.entity.pai;

public class PaiFriendRecommendAdEntity {
    public static class DataBean {

    }
}
