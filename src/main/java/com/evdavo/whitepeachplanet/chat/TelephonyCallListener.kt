/*
 * Adapts the Android 12 (API 31) call-state callback to IPhoneListener. startListening registers
 * one inner callback that runs on the application's main executor. Each call state it receives is
 * passed unchanged, as an Int, to the function given to the constructor. stopListening unregisters
 * that same callback object.
 */
package com.evdavo.whitepeachplanet.chat

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.MyApplication

@RequiresApi(Build.VERSION_CODES.S)
class TelephonyCallListener(deal: (Int) -> Unit):IPhoneListener {


    val stateCallback = deal
    /**
     * A single callback object is made per listener, so unregisterTelephonyCallback gets the exact
     * object that was registered.
     */
    private val callback = MyTelephonyCallbackUpS()

    override fun startListening(manager: TelephonyManager) {
        Log.d("PhoneStateCallListener","TelephonyCallListener startListening")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            manager.registerTelephonyCallback(ContextCompat.getMainExecutor(MyApplication.instance),callback)
        }
    }

    override fun stopListening(manager: TelephonyManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            manager.unregisterTelephonyCallback(callback)
        }
    }

    /**
     * Inner class, so it can reach stateCallback on the enclosing listener.
     */
    inner class MyTelephonyCallbackUpS : TelephonyCallback(), TelephonyCallback.CallStateListener {
        @SuppressLint("MissingPermission")
        @SuppressWarnings("MissingPermission")
        override fun onCallStateChanged(state: Int) {
            stateCallback.invoke(state)
        }
    }

}
