/*
 * Bridges a PhoneStateListener to a plain lambda that receives each TelephonyManager call-state
 * value. One listener instance is created per object and passed to both listen calls, so
 * stopListening unregisters the same listener that startListening registered. The phone number
 * argument is dropped.
 */
package com.evdavo.whitepeachplanet.chat

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log

class PhoneStateCallListener(deal: (Int) -> Unit) : IPhoneListener {

  val callback: (Int) -> Unit =  deal

  private val telephonyCallback: MyTelephonyCallbackUnderS = MyTelephonyCallbackUnderS()

  // 通话状态变化时回调
  inner class MyTelephonyCallbackUnderS : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
      callback(state)
    }

  }

  /**
   * Registers for call-state changes only; the callback then fires on each change.
   */
  override fun startListening(telephonyManager: TelephonyManager) {
    Log.d("PhoneStateCallListener", "PhoneStateCallListener startListening")
    telephonyManager.listen(telephonyCallback, PhoneStateListener.LISTEN_CALL_STATE)
  }

  /**
   * LISTEN_NONE removes every subscription this listener holds.
   */
  override fun stopListening(telephonyManager: TelephonyManager) {
    telephonyManager.listen(telephonyCallback, PhoneStateListener.LISTEN_NONE)
  }
}
