/*
 * Declares a class with no fields, constructors or methods beyond those from Object.
 */
package com.pelmevex.app204634.entity.login.v5_0;

public class NewUserInfoEntity {

}
