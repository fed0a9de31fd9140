/*
 * Upload positions, each sent to the token request as its string value.
 */
package com.cyrofen.base.uploadtoken

    enum class Position(val value:String){
    SIDE("side"),
    FORUM("forum"),
    JS("js"),
    MEET("meet"),
    USER("user"),
    CHAT("chat"),
    CRASH("crash"),
    LIVE("live")
}
