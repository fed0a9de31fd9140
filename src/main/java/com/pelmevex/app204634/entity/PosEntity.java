/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.pelmevex.app204634.entity;

public class PosEntity {
}
