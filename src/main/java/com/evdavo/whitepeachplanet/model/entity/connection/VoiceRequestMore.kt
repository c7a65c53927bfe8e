/*
 * Voice room request record with every field defaulted; the getters below turn its numeric flags
 * and nullable user id into booleans.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class VoiceRequestMore(
    val astrologerType: Int = 0,
    val astrologerUserAvatar: String = "",
    val astrologerUserId: Long = 0L,
    var astrologerUserNickName: String = "",
    val userAvatar: String = "",
    val userNickName: String = "",
    val userId:Long ? = null,
    var roomTitle: String = "",
    val voiceStatus: Int = 1,
    val allowedViewerFlag: Int = 0,
    val roomMembersNum: Int = 0
){
  val  isSisterIn get()= this.allowedViewerFlag ==1

  fun upOnBusy() = this.voiceStatus == 1

  /**
   * False only for the default null userId; any id, even 0, counts.
   */
  fun userOnline() = this.userId != null
}
