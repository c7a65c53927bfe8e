/*
 * Loads the voice connection setup into setupEvent and later sends an update built from that
 * stored setup plus new user input, signalling updateResultEvent afterwards, so
 * queryVoiceConnectionSetup must finish first.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.VoiceConnectSetup

import evdavo.taobaibai.base.basemvvm.SingleLiveEvent

import java.util.HashMap

class VoiceConnectionSetupViewModel : BaseViewModel() {

    val setupEvent = SingleLiveEvent<VoiceConnectSetup>()
    val updateResultEvent = SingleLiveEvent<Boolean>()

    fun queryVoiceConnectionSetup() {
        launchWithResult({ API.service.getVoiceConnectSetup() }, {
            setupEvent.value = it
        })
    }

    fun updateVoiceConnectionSetup(connectPrice: String, isOnline: Boolean, roomTitle: String) {
        val params = HashMap<String, Any>()

        // If no setup has been loaded, nothing is added and an empty map is sent.
        setupEvent.value?.let {
            params["userId"] = it.userId
            params["price"] = connectPrice
            // The flag is sent as a number, for example isOnline true gives 1.
            params["orderOpenFlag"] = if (isOnline) 1 else 0
            params["roomTitle"] = roomTitle
        }

        val body = mapToRequestBody(params)
        launchWithResult({ API.service.updateVoiceSetting(body) }, {
            updateResultEvent.value = true
        })
    }
}
