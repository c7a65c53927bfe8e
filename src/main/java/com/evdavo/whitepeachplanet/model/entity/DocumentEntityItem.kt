package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 * The superclass always gets 14 in that slot; group and isSelect stay here only.
 */
class DocumentEntityItem(
    birth: Birth,
    birthPlace: Place,
    dst: Boolean,
    val group: String,
    id: String,
    name: String,
    relation: Int,
    residencePlace: Place,
    sex: Int,
    var isSelect: Boolean = false
) : DocumentRequest(birth, birthPlace, dst, 14, name, relation, residencePlace, sex, id), Serializable
