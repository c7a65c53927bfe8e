/*
 * Holds the base URLs for API requests and the read and connect timeouts in seconds.
 */
package evdavo.taobaibai.net.utils

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
public object NetworkApi {

    private val urlMap: MutableMap<String, String> = HashMap()

    @JvmField
    var baseUrl: String = DomainUtils.gatewayHost

    @JvmField
    var apiBaseUrl: String = baseUrl

    const val READ_TIMEOUT_SECONDS: Int = 30

    const val CONNECT_TIMEOUT_SECONDS: Int = 30

    /**
     * 获取apiUrl
     */
    @JvmStatic
    fun getUrl(key: String): String {
        val value: String? = urlMap[key]
        // A key absent from urlMap returns baseUrl alone.
        return if (value == null) baseUrl else baseUrl + value
    }

    fun setBaseUrl(baseUrl: String) {
        // Empty input, an unchanged value, or text not starting with "http" is ignored, and both
        // fields keep their values.
        if (TextUtils.isEmpty(baseUrl) || TextUtils.equals(NetworkApi.baseUrl, baseUrl) || !baseUrl.startsWith("http")) {
            return
        }
        val newBaseUrl = StringBuilder(baseUrl)
        if (!baseUrl.endsWith("/")) {
            newBaseUrl.append("/")
        }
        NetworkApi.baseUrl = newBaseUrl.toString()
        // A value without a trailing slash gets one first, so apiBaseUrl is always the new baseUrl
        // followed by "api/".
        newBaseUrl.append("api/")
        NetworkApi.apiBaseUrl = newBaseUrl.toString()
    }
}
