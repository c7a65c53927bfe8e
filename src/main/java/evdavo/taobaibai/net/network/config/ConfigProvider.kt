package evdavo.taobaibai.net.network.config

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor

/**
 * What the app hands the network layer: request headers, token, login state and an optional extra
 * interceptor. Set through ConfigUtils.setConfigProvider.
 */
abstract class ConfigProvider {
    abstract fun getInterceptor(): Interceptor?

    abstract fun getHeaders(): ConcurrentHashMap<String, String>

    abstract fun getToken(): String

    abstract fun isLoggedIn(): Boolean
}
