/*
 * Holds filter lists, nickname, paging and sort for a list request; only type has no default.
 */
package com.evdavo.whitepeachplanet.model.entity

class RequestList(
    var consultationDirectionList: List<String>? = null,
    var consultationModeList: List<String>? = null,
    var consultationTypeList: List<String>? = null,
    var current: Int = 1,
    var nickname: String? = null,
    var size: Int = 0,
    var sortType: String? = null,
    var type: String
)
