/*
 * Nests a static type with no fields or methods, so it carries no data.
 */
package com.pelmevex.app204634.entity.gift;

public class GiftReceiveEntity {
    public static class DataEntity {

    }
}
