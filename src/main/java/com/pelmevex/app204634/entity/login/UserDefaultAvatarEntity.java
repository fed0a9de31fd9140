/*
 * Declares an empty nested Data class; neither class has fields or behavior.
 */
package com.pelmevex.app204634.entity.login;

public class UserDefaultAvatarEntity {
    public static class Data {

    }
}
