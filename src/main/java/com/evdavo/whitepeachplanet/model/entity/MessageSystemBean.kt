/*
 * Groups system message items with a list of cancelled message ids.
 */
package com.evdavo.whitepeachplanet.model.entity

data class MessageSystemBean(
    val cancelMsgIds: List<Long>,
    val messageVoList: List<SystemMessageItemBean>
)
