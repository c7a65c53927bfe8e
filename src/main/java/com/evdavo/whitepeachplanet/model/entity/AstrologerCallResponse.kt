package com.evdavo.whitepeachplanet.model.entity

data class AstrologerCallResponse(
    var canVoiceConnect: Boolean?,
    var orderId: String?,
    val voiceSetting: VoiceConnectSetup?,
){
    fun openCall(): Boolean{
        // True when a setting exists and both whiteFlag and orderOpenFlag equal 1, or when it marks
        // an order just paid for as connectable (connectStatus 1).
        return voiceSetting!==null&&(voiceSetting.whiteFlag==1&&voiceSetting.orderOpenFlag==1||voiceSetting.connectStatus==1)
    }
}
