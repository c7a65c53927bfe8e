/*
 * Gives four order kinds fixed integer codes, from 0 to 3.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class OrderTypeEnum(val type: Int) {
    CONSULTING(0),
    Q_AND_A(1),
    ARTICLE(2),
    COLUMN(3)
}
