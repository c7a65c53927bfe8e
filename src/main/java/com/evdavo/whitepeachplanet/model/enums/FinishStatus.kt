/*
 * Three plain states, WAITING, CHANGING and FINISH, in declaration order.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class FinishStatus {
    WAITING,
    CHANGING,
    FINISH
}
