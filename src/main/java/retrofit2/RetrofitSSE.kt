package retrofit2

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import okhttp3.sse.EventSource

/**
 * Retrofit for server-sent events. A service made by [createService] sends each method marked
 * [ServerSendEvents] as an EventSource: the request is built from the method's annotations as
 * Retrofit builds it, and the first added EventSourceAdapter.Factory that accepts the return type
 * makes the result. Every other method is passed to [retrofit]'s own service.
 */
class RetrofitSSE(val retrofit: Retrofit, private val eventSourceFactory: EventSource.Factory) {

    private val adapterFactories = mutableListOf<EventSourceAdapter.Factory>()

    fun addEventSourceAdapterFactory(factory: EventSourceAdapter.Factory): RetrofitSSE {
        adapterFactories.add(factory)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> createService(service: Class<T>): T {
        val delegate = retrofit.create(service)
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            val arguments = args ?: emptyArray()
            if (method.isAnnotationPresent(ServerSendEvents::class.java)) {
                val request = RequestFactory.parseAnnotations(retrofit, service, method).create(proxy, arguments)
                adapterFor(method).adapt(request, eventSourceFactory)
            } else {
                try {
                    method.invoke(delegate, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
        } as T
    }

    private fun adapterFor(method: Method): EventSourceAdapter<*> {
        for (factory in adapterFactories) {
            factory.get(method.genericReturnType, method.annotations, this)?.let { return it }
        }
        throw IllegalArgumentException("No EventSourceAdapter for ${method.genericReturnType} in ${method.name}")
    }
}
