// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, JitPack-only, not served).
package com.hjq.permissions

interface OnPermissionCallback {

    /** [allGranted] is true when every requested permission is granted. */
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** [doNotAskAgain] is true when a denied permission may no longer be asked for. */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}
