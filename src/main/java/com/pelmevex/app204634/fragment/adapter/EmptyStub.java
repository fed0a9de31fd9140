/*
 * Declares an empty public class with no fields and no methods.
 */
package com.pelmevex.app204634.fragment.adapter;

public class EmptyStub {

}
