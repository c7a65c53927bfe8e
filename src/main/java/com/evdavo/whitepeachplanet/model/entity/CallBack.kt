/*
 * Outcome of a user action, where check() passes only for OK.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class CallBack {
    CANCEL,
    OK,
    ERROR;

    //检查用户操作
    fun check() = this == OK
}
