package com.evdavo.whitepeachplanet.model.entity

/**
 * Both ids may be null; check before using either one.
 */
data class CustomerServiceBean(
    val issueId: String?,
    val sessionId: String?
)
