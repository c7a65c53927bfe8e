/*
 * Immutable data class holding a list of selected LabelSelectBean items.
 */
package com.evdavo.whitepeachplanet.model.event

import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean

data class UserTagEvent(val selectList:List<LabelSelectBean>)
