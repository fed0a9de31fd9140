/*
 * Declares an empty DataEntity nested in a stateless outer class; neither holds fields or
 * behaviour.
 */
package com.pelmevex.app204634.entity.home;

public class HomeTopicEntity {
    public static class DataEntity {

    }
}
