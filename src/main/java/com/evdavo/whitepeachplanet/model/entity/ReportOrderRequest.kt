/*
 * Mutable order payload. The profile list and seller user stay null unless they are assigned.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ReportOrderRequest (
    var userProfiles: List<DocumentRequest>? = null,
    var reportId: String = "",
    var description: String = "",
    var intentionSellerUser: IntentionUser? = null,
)
