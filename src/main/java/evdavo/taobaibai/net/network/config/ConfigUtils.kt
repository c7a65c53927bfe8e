package evdavo.taobaibai.net.network.config

import java.util.UUID
import okhttp3.Interceptor

/**
 * Holds the app's ConfigProvider. [instance] throws while none is set; the other reads give
 * nothing then.
 */
object ConfigUtils {
    private var provider: ConfigProvider? = null

    val instance: ConfigProvider
        get() = provider ?: throw IllegalStateException("ConfigProvider not set")

    fun setConfigProvider(provider: ConfigProvider) {
        this.provider = provider
    }

    fun getInterceptor(): Interceptor? = provider?.getInterceptor()

    fun getHeadParams(): Map<String, String> = provider?.getHeaders() ?: emptyMap()

    fun getUuid(): String = UUID.randomUUID().toString()
}
