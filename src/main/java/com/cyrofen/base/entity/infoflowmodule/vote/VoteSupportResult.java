/*
 * Declares an empty class with no fields and no methods of its own.
 */
package com.cyrofen.base.entity.infoflowmodule.vote;

public class VoteSupportResult {

}
