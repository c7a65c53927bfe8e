/*
 * Hashes device identifiers (IMEI, OAID, MAC, Android ID) with md5Hex and gathers them into an
 * XingTuRequest tagged "Android". buildRequest calls the four Context extensions in a fixed order,
 * and a failure in any of them ends the rest.
 */
package com.evdavo.whitepeachplanet.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.model.entity.XingTuRequest
import com.umeng.commonsdk.statistics.common.DeviceConfig

// put 都是一些手机信息的 md5

class IdentityUtils {

    companion object {


        @SuppressLint("HardwareIds")
        fun Context.getAndroidIdMd5() = md5Hex(DeviceConfig.getAndroidId(this)!!)


        @SuppressLint("MissingPermission")
        fun Context.getImeiMd5(): String {
            var imeiMd5 = ""
            try {
                imeiMd5 = (DeviceConfig.getImeiNew(this) ?: "").run {
                    if (isNotEmpty()) {
                        return@run md5Hex(this)
                    }
                    return@run this;
                }
            } catch (e: Throwable) {
                Log.e("getUniqueKey", "getIMEI fail " + e.message)
            }
            return imeiMd5
        }


        @SuppressLint("MissingPermission")
        fun Context.getMacMd5() = (DeviceConfig.getMac(this) ?: "").run {
            if (isNotEmpty()) {
                return@run md5Hex(this)
            }
            return@run this;
        }

        @SuppressLint("MissingPermission")
        fun Context.getOaidMd5() = (UmengClient.oaid ?: "").run {
            if (isNotEmpty()) {
                return@run md5Hex(this)
            }
            return@run ""
        }


        fun buildRequest(context: Context): XingTuRequest {

            val rs = XingTuRequest("Android")
            // The Android ID is read last, so if its !! throws, the three hashes already set stay
            // in the returned request.
            try {
                rs.imeiMd5 = context.getImeiMd5()

                rs.oaidMd5 = context.getOaidMd5()

                rs.macMd5 = context.getMacMd5()

                rs.androididMd5 = context.getAndroidIdMd5()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return rs
        }

    }

}
