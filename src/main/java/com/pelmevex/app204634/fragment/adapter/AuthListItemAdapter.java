/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.pelmevex.app204634.fragment.adapter;

public class AuthListItemAdapter{
}
