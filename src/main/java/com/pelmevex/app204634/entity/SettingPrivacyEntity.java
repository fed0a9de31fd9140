/*
 * Holds only an empty nested Data class, with no fields or behaviour.
 */
package com.pelmevex.app204634.entity;

public class SettingPrivacyEntity {
    public static class Data {

    }
}
