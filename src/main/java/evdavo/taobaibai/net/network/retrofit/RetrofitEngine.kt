/*
 * Holds one shared Retrofit.Builder from which the main Retrofit, the SSE wrapper and per-URL or
 * per-service instances are built. Retrofit.Builder setters change the builder itself, so each
 * build keeps whatever client and base URL earlier calls left on it.
 */
package evdavo.taobaibai.net.network.retrofit

import androidx.lifecycle.MutableLiveData
import evdavo.taobaibai.net.network.OkhttpClientUtils
import evdavo.taobaibai.net.network.adapter.GsonManager
import evdavo.taobaibai.net.network.adapter.IGsonConverterFactory
import evdavo.taobaibai.net.network.factory.GsonFactory
import evdavo.taobaibai.net.utils.DomainUtils
import evdavo.taobaibai.net.utils.NetworkApi
import okhttp3.sse.EventSource
import retrofit2.EventSourceAdapter
import retrofit2.Retrofit
import retrofit2.RetrofitSSE
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitEngine {
    val networkLiveData = MutableLiveData<Boolean>()
    /**
     * The base URL is read from DomainUtils.gatewayHost once, when this object initializes;
     * IGsonConverterFactory is consulted before the plain Gson factory.
     */
    private val retrofitBuilder = Retrofit.Builder()
        .baseUrl(DomainUtils.gatewayHost)
        .addConverterFactory(IGsonConverterFactory.create(GsonManager.getGson()))
        .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
        .client(OkhttpClientUtils.client)
    val retrofit: Retrofit =
        retrofitBuilder
            .client(OkhttpClientUtils.createBuilder(true).build())
            .build()
    /**
     * Built after retrofit, so it uses the client set on the shared builder there, not
     * OkhttpClientUtils.client.
     */
    val retrofitSse: RetrofitSSE =
        RetrofitSSE(retrofitBuilder.build(), OkhttpClientUtils.eventSourceFactory).addEventSourceAdapterFactory(
            EventSourceAdapter.FlowAdapter.create()
        )

    fun createRetrofit(url: String): Retrofit {
        return retrofitBuilder
            .client(OkhttpClientUtils.createBuilder(true).build())
            .baseUrl(url)
            .build()
    }

    fun setEventSourceFactory(eventSourceFactory: EventSource.Factory) {
        // 空实现
    }

    fun <T> createService(cla: Class<T>): T {
        val retrofitBuilder = RetrofitEngine.retrofitBuilder.baseUrl(NetworkApi.apiBaseUrl).build()
        return retrofitBuilder.create(cla)
    }
}
