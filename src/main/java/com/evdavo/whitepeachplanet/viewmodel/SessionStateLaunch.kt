/*
 * Builds four session state actions from SessionStateManager's companion factories, then hands
 * them with the isReal flag to the receiver view model's handleNullableException in one call.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionEventEntity
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import evdavo.taobaibai.base.basemvvm.BaseViewModel

/**
 * Runs the four session state steps through [handleNullableException], passing [isReal] along as its flag.
 */
internal suspend fun BaseViewModel.launchSessionStateUpdate(
    isReal: Boolean,
    room: AstrologerVoiceRoom,
    connectionViewModel: ConnectionMainViewModel,
    partnerAstrologerId: String,
    partnerRole: VoiceConnectionRole,
    entity: ConnectionEventEntity
) {
    val block1 = SessionStateManager.Companion.sessionStateRoomAction(room)
    // Takes the receiver view model together with the partner id, role and event entity.
    val block2 = SessionStateManager.Companion.sessionStateUpdateAction(this, connectionViewModel, partnerAstrologerId, partnerRole, entity)
    val block3 = SessionStateManager.Companion.sessionStateErrorAction()
    // isReal reaches this action as well as the final call.
    val block4 = SessionStateManager.Companion.sessionStateFinishAction(isReal, this)
    // Arguments are positional, so the order block1 to block4 must stay as built.
    handleNullableException(block1, block2, block3, block4, isReal)
}
