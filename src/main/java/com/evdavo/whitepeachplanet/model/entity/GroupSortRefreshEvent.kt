/*
 * Event that carries only a mutable Int sort-type code.
 */
package com.evdavo.whitepeachplanet.model.entity

data class GroupSortRefreshEvent(var sortType: Int)
