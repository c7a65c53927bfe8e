/*
 * Process-wide singleton that turns call states into one boolean for callback. The init block
 * chooses the platform listener once: TelephonyCallListener on API 31 and above,
 * PhoneStateCallListener below that. Both route raw states into dealCallBack. start and stop each
 * look up the telephony service from the application and pass it to that listener.
 */
package com.evdavo.whitepeachplanet.chat

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.util.Consumer
import com.evdavo.whitepeachplanet.MyApplication

class TelephonyStateListener private constructor() {

    companion object {
        fun getInstance(): TelephonyStateListener {
            return InstanceHelper.shared
        }
    }

    /**
     * The JVM initialises a nested object on first access, so the one instance is created the
     * first time getInstance is called.
     */
    private object InstanceHelper {
        val shared = TelephonyStateListener()
    }


    /**
     * Receives true only for OFFHOOK and false for IDLE or RINGING. Nothing is delivered while
     * this is null.
     */
    var callback: Consumer<Boolean>? = null

    private var phoneListener: IPhoneListener? = null

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            phoneListener = TelephonyCallListener {dealCallBack(it)}
        } else {
            phoneListener = PhoneStateCallListener{dealCallBack(it)}
        }
    }

    @SuppressLint("NewApi")
    fun dealCallBack(state:Int) {
        Log.d("dealCallBack","dealCallBack ${state}")
        // Any state value outside these three produces no callback.
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                Log.d("dealCallBack","MyTelephonyCallbackUnderS Call state: IDLE")
                callback?.accept(false)
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                Log.d("dealCallBack","MyTelephonyCallbackUnderS Call state: OFFHOOK")
                callback?.accept(true)
            }
            TelephonyManager.CALL_STATE_RINGING -> {
                Log.d("dealCallBack","MyTelephonyCallbackUnderS Call state: RINGING")
                callback?.accept(false)
            }
        }
    }

    fun startListening() {
        val telephonyManager = MyApplication.instance
            .getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager
        phoneListener?.startListening(telephonyManager)
    }

    fun stopListening() {
        val telephonyManager = MyApplication.instance
            .getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager
        phoneListener?.stopListening(telephonyManager)
    }
}
