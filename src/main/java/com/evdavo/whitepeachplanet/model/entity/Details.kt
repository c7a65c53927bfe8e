/*
 * Holds scored terms under five categories, each bound by Gson to the JSON key named in its
 * annotation.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to empty, so a key absent from the JSON yields an empty list.
 */
data class Details(
        @SerializedName("情绪")
        val emotions: List<DetailsItem> = emptyList(),
        @SerializedName("感情")
        val feelings: List<DetailsItem> = emptyList(),
        @SerializedName("财富")
        val wealth: List<DetailsItem> = emptyList(),
        @SerializedName("事业")
        val career: List<DetailsItem> = emptyList(),
        @SerializedName("健康")
        val health: List<DetailsItem> = emptyList(),
)
