package com.evdavo.whitepeachplanet.model.entity

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class VoiceConnectSetup(
        val userId: Long = 0,
        val price: Int = 0,
        val orderOpenFlag: Int = 0,
        val whiteFlag: Int = 0,
        val roomTitle: String = "",
        /** 1 once a paid call's order has been created and the call may connect (VoiceCallPaySuccessHandler). */
        val connectStatus: Int = 0,
        val payStatus: Int = 0
)
