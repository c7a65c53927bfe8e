/*
 * A document record built on DocumentRequest with a fixed extra argument, adding a group label and
 * a mutable selection flag; it can be rebuilt from a plain request.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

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
) : DocumentRequest(birth, birthPlace, dst, 14, name, relation, residencePlace, sex, id), Serializable {
    /**
     * Conversion sets the group to an empty string, turns a null id into an empty string and a
     * null relation or sex into 0.
     */
    companion object {
        /** The record a request describes; its birth and places must be set. */
        fun covertFromRequest(request: DocumentRequest) = DocumentEntityItem(
            request.birth!!, request.birthPlace!!, request.dst, "", request.id.orEmpty(), request.name,
            request.relation ?: 0, request.residencePlace!!, request.sex ?: 0
        )
    }
}
