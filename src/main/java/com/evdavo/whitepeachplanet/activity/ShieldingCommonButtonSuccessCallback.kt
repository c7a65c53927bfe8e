/*
 * A success callback that, once invoked, asks the activity's view model to unshield the entity
 * using its filter type, target id and tags together.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ShieldingEntity

class ShieldingCommonButtonSuccessCallback(
    private val activity: ShieldingActivity,
    private val entity: ShieldingEntity,
) :
    SuccessCallback {
    override fun onSuccess() {
        activity.activeViewModel.unshieldV2(
            entity.filterType,
            entity.targetId,
            entity.tags
        )
    }
}
