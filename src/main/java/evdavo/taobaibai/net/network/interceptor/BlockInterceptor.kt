/*
 * Passes each request on unchanged and peeks at the response body before returning the original
 * response.
 */
package evdavo.taobaibai.net.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BlockInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request()
            .newBuilder()
        val response: Response = chain.proceed(requestBuilder.build())

        try {
            // peekBody copies the whole body into memory without consuming it, so callers can
            // still read the returned response.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }


}
