/*
 * Sends the personalized-recommendation switch to the server as 1 or 0 with the current user id.
 * The callback passed to callWithResult then stores the same choice locally through LoginUtils.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.IntroductionRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils

class PrivacyViewModel : BaseViewModel() {
    fun submitPersonalizedSwitch(isChoose: Boolean) {
        val introductionRequest = IntroductionRequest()
        introductionRequest.personalizedRecommendationSwitch = if (isChoose) 1 else 0
        introductionRequest.userId = LoginUtils.getUserId()
        val call = API.getService().updateIntroduction(introductionRequest)

        callWithResult({
            call
        }, {
            LoginUtils.setRecommendSwitch(isChoose)
        })

    }
}
