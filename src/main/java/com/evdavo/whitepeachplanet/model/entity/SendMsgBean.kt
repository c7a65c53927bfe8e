/*
 * Holds one firstLight flag, which can be changed after construction.
 */
package com.evdavo.whitepeachplanet.model.entity

data class SendMsgBean(
    var firstLight: Boolean
)
