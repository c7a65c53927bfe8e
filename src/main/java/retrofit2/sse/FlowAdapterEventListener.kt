/*
 * Turns OkHttp server-sent-event callbacks into Event values sent through a coroutine Channel.
 * Each callback launches a coroutine on the main dispatcher to do the send, so events reach the
 * channel after the callback has returned. onOpen sends a marker event with the HTTP status code
 * as its type and firstOpen set. onEvent forwards the id, type and data. onFailure cancels the
 * source, sends an error event and then closes the channel; onClosed just logs.
 */
package retrofit2.sse

import androidx.compose.runtime.internal.StabilityInferred
import evdavo.taobaibai.net.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import retrofit2.Event

@StabilityInferred(parameters = 0)
class FlowAdapterEventListener(
    val channel: Channel<Event>,
) : EventSourceListener() {

    /**
     * The callbacks launch here because send is a suspend function and the listener methods are
     * not.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        LogUtils.i("FlowAdapterEventListener", "onClosed")
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        super.onEvent(eventSource, id, type, data)
        scope.launch {
            channel.send(
                Event(
                    id,
                    type,
                    data
                )
            )
        }
        LogUtils.i("FlowAdapterEventListener", "onEvent : data $data")
    }

    override fun onFailure(eventSource: EventSource, throwable: Throwable?, response: Response?) {
        super.onFailure(eventSource, throwable, response)

        scope.launch {
            // 主动断开
            eventSource.cancel()
            throwable?.printStackTrace()
            // The error event has a null id and empty data, with the status code as its type; the
            // type is null when there is no response.
            channel.send(
                Event(
                    null,
                    response?.code?.toString(),
                    "",
                    thr = throwable
                ).apply {
                    isError = true
                }
            )
            // Closing the channel after the error send ends collection once the error event has
            // been delivered.
            channel.close()
        }

        // 主动断开
        eventSource.cancel()

        // The safe calls let this handle a missing response or body.
        val responseBody = response?.body?.string()
        LogUtils.i("FlowAdapter", "onFailure ${responseBody} ${response?.code}")
    }

    override fun onOpen(eventSource: EventSource, response: Response) {
        super.onOpen(eventSource, response)
        scope.launch {
            channel.send(
                Event(
                    null,
                    response.code.toString(),
                    "",
                    null,
                    firstOpen = true
                )
            )
        }

        LogUtils.i("FlowAdapterEventListener", "onOpen ${response.header("custom_head")}")
    }
}
