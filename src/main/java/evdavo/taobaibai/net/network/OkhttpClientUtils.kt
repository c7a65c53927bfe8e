/*
 * Builds the app-wide OkHttpClient and an SSE EventSource.Factory on top of it. createBuilder
 * assembles the timeouts, interceptors, proxy and DNS, plus TLS and logging settings that depend
 * on the build. The shared client is built from it with assets set to true. Interceptors run in
 * the order they are added, so headers are set before retry, Brotli decoding, the config
 * interceptor and logging.
 */
package evdavo.taobaibai.net.network

import evdavo.taobaibai.net.network.config.ConfigUtils
import evdavo.taobaibai.net.network.interceptor.HeadersInterceptor
import evdavo.taobaibai.net.network.interceptor.LogInterceptor
import evdavo.taobaibai.net.network.interceptor.RetryInterceptor
import evdavo.taobaibai.net.utils.ApiDns
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.HttpsUtils
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources

/**
 * 全局 OkHttpClient 及 SSE 的 EventSource.Factory
 */

object OkhttpClientUtils {


    var client: OkHttpClient = createBuilder(true).build()
    /**
     * Created once from the client present at initialization; assigning a new client later does
     * not change this factory unless it is reassigned too.
     */
    var eventSourceFactory: EventSource.Factory = EventSources.createFactory(client)

    fun createBuilder(
        assets: Boolean = false
    ): OkHttpClient.Builder {
        val sslParams = HttpsUtils.createSslParams(null, null)
        val sslSocketFactory = sslParams.sSLSocketFactory
        val trustManager = sslParams.trustManager
        val builder = okhttp3.OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(RetryInterceptor())
            .addInterceptor(BrotliInterceptor)//支持Brotli
            .proxy(if (DebugConstant.isProd()) Proxy.NO_PROXY else null)
            .dns(ApiDns())
        if (DebugConstant.isDebug()) {
            builder.sslSocketFactory(sslSocketFactory, trustManager)
        }
        // The config interceptor is added only when assets is true and ConfigUtils supplies one;
        // otherwise the builder is returned without it.
        if (assets) {
            ConfigUtils.getInterceptor()?.let {
                builder.addInterceptor(it)
            }

        }
        if (DebugConstant.isLogEnabled()) {
            builder.addInterceptor(LogInterceptor.httpLoggingInterceptor)
        }

        return builder
    }
}
