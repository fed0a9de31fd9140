/*
 * Declares an empty class with no fields or methods.
 */
package com.pelmevex.app204634.entity.reward;

public class RewardResultEntity {

}
