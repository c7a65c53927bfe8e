/*
 * Serializable push payload holding two titles, a type string and call parameters.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class CallPushBean(
    val titleContent: String,
    val title: String,
    val type: String,
    val params: GTPushCallBean
) : Serializable
