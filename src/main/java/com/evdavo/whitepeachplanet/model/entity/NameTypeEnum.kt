/*
 * Two-value enum marked Serializable so values can be written with Java serialization.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

enum class NameTypeEnum : Serializable {
    NAME,
    NICK_NAME
}
