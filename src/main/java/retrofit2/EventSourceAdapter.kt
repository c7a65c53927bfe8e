/*
 * Turns a request and an OkHttp EventSource.Factory into the return type a caller declares. A
 * Factory checks that type and its annotations and returns an adapter, or null if it cannot serve
 * it. FlowAdapter's factory accepts any type whose raw class is a Flow. The resulting Flow<Event>
 * is cold: each collection opens an event source whose listener is handed a channel, and the
 * collector receives what arrives there.
 */
package retrofit2

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.Request
import okhttp3.sse.EventSource
import retrofit2.sse.FlowAdapterEventListener

interface EventSourceAdapter<T> {

  fun adapt(
    request: Request,
    factory: EventSource.Factory
  ): T

  abstract class Factory {
    abstract fun get(
      returnType: Type,
      annotations: Array<Annotation>,
      retrofitSSE: RetrofitSSE
    ): EventSourceAdapter<*>?

    companion object {
      /** [type] 第 [index] 个类型参数的上界 */
      fun getParameterUpperBound(index: Int, type: ParameterizedType): Type = Utils.getParameterUpperBound(index, type)

      /** [type] 的原始类型 */
      @JvmStatic
      fun getRawType(type: Type): Class<*> = Utils.getRawType(type)
    }
  }

  class FlowAdapter : EventSourceAdapter<Flow<Event>> {

    companion object {
      /**
       * One shared factory instance; create() always returns it.
       */
      private val factory = object : Factory() {
        override fun get(
          returnType: Type,
          annotations: Array<Annotation>,
          retrofitSSE: RetrofitSSE
        ): EventSourceAdapter<*>? {
          if (!Flow::class.java.isAssignableFrom(getRawType(returnType))) return null

          return FlowAdapter()
        }
      }

      /** 返回 Flow 类型的适配器工厂 */
      fun create(): Factory = factory
    }

    override fun adapt(
      request: Request,
      factory: EventSource.Factory
    ): Flow<Event> {
      // Each collection opens its own event source and channel; the event source is cancelled
      // when that collection ends.
      return flow {
        // Rendezvous channel: a send waits until the collector receives it.
        val channel = Channel<Event>()
        // If opening fails, the stack trace is printed and the flow completes without emitting
        // anything.
        val eventSource = try {
          factory.newEventSource(request, FlowAdapterEventListener(channel))
        } catch (e: Throwable) {
          e.printStackTrace()
          return@flow
        }
        try {
          emitAll(channel.receiveAsFlow())
        } finally {
          eventSource.cancel()
        }
      }
    }
  }
}
