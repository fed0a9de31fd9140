/*
 * Maps each upload media kind to the string code held in its value.
 */
package com.cyrofen.base.uploadtoken

enum class TokenMineType(val value: String) {
    IMG("0"),
    VIDEO("1"),
    ZIP("2"),
}
