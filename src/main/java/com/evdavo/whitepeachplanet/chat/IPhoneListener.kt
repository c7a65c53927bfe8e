/*
 * Contract for starting and stopping call-state listening through a TelephonyManager.
 */
package com.evdavo.whitepeachplanet.chat

import android.telephony.TelephonyManager

interface IPhoneListener {

  fun startListening(telephonyManager: TelephonyManager)

  fun stopListening(telephonyManager: TelephonyManager)


}
