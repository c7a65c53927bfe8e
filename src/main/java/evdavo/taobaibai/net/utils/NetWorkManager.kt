/*
 * Reports whether the device's active network uses Wi-Fi or cellular transport, reaching
 * ConnectivityManager through the app context from Utils.
 */
package evdavo.taobaibai.net.utils

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public class NetWorkManager {
    public fun isNetworkAvailable(): Boolean {
        val systemService =  Utils.getAppContext().getSystemService(ConnectivityManager::class.java)
        return  hasNetworkTransport(systemService!!)
    }

    @SuppressLint("MissingPermission")
    public fun hasNetworkTransport(manager: ConnectivityManager): Boolean {
        val activeNetwork = manager.activeNetwork
        val networkCapabilities =  manager.getNetworkCapabilities(activeNetwork);
        // No active network gives null capabilities and so false, and a network that is neither
        // Wi-Fi nor cellular, such as Ethernet, also yields false.
        return networkCapabilities?.let {
            if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return@let true
            } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return@let true;
            }
            return@let false;
        }?: false
    }
}
