/*
 * Holds one message's text, role, name and finish reason.
 */
package com.evdavo.whitepeachplanet.model.entity

data class Message(
    val content:String,
    val finishReason:String,
    val name:String,
    val role:String
){
    /**
     * Only the exact, case-sensitive value stop counts as finished.
     */
    fun isFinish():Boolean{
        return finishReason == "stop"
    }
}
