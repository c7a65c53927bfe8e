/*
 * Holds page number, page size and a Where filter; orderBy sorts by createTimestamp descending
 * unless another list is given.
 */
package com.evdavo.whitepeachplanet.model.entity

data class History (
    val pageNum : Int,
    val pageSize : Int,
    val where : Where,
    val orderBy : List<String> = listOf("createTimestamp desc")
)
