/*
 * Appends the configured headers to each outgoing request and sends it on; the synchronized lock
 * is held across the whole exchange, so concurrent calls through one instance wait for each other.
 */
package evdavo.taobaibai.net.network.interceptor

import evdavo.taobaibai.net.network.config.ConfigUtils
import evdavo.taobaibai.net.utils.PlantLogUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor : Interceptor {

    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // If reading or adding headers throws, the error is logged and the request still proceeds
        // with the headers added before the failure; addHeader appends rather than replaces.
        try {
            val headersMap = ConfigUtils.instance.getHeaders()
            headersMap.forEach {
                val (title, data) = it
                builder.addHeader(title, data)
            }
        } catch (e: Exception) {
            PlantLogUtils.logError("RetrofitHttp", e)
        }
        return chain.proceed(builder.build())

    }
}
