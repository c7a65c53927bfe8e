// Stand-in for XXPermissions (com.hjq.permissions, JitPack-only, not served): answers from the
// permission state the Context reports, and opens the app's settings page.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

class XXPermissions private constructor(private val context: Context) {

    private val permissions = ArrayList<String>()

    fun permission(vararg permissions: String): XXPermissions {
        this.permissions.addAll(permissions)
        return this
    }

    /** Reports the granted ones through onGranted and the denied ones through onDenied. */
    fun request(callback: OnPermissionCallback) {
        val granted = permissions.filter { isGranted(context, it) }
        val denied = permissions - granted.toSet()
        if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) {
            val activity = context as? Activity
            val doNotAskAgain = activity != null && denied.any { !activity.shouldShowRequestPermissionRationale(it) }
            callback.onDenied(denied, doNotAskAgain)
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean =
            permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

        /** Opens the system settings page of this app. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: Array<out String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
