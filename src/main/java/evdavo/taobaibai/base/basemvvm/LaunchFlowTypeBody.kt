/*
 * Collects a stream of events and hands each parsed packet to onSuccess in ascending regId order.
 * Packets that arrive ahead of their turn wait in contentQueue until the gap is filled.
 * launchStream starts this inside launchUI with a fresh counter and queue, and processPairs drains
 * the queue after every packet. Failed events, and any exception other than cancellation, reach
 * onFailure as ERROR.UNKNOWN.
 */
package evdavo.taobaibai.base.basemvvm

import android.util.Log
import evdavo.taobaibai.net.utils.GsonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import retrofit2.Event
import retrofit2.NumberAble

/**
 * regId holds the last delivered regId, and contentQueue holds early packets. Both must persist
 * across all events of one stream.
 */
internal suspend fun <T : NumberAble> CoroutineScope.launchFlowTypeBody(
    showLoading: Boolean,
    viewModel: BaseViewModel,
    request: suspend () -> Flow<Event>,
    hasContent: () -> Unit,
    type :Class<T>,
    regId:Ref.IntRef,
    onSuccess: (T?) -> Unit,
    contentQueue: MutableList<Pair<Int?, T>>,
    onFailure: suspend (CoroutineScope, ResponseThrowable) -> Unit,

    ) {
    try {
        if (showLoading)
            viewModel.uiChange.showDialog.call()// 展示dialog

        // buffer() lets the producer keep emitting while the collector is suspended, for example
        // in the 100 ms delay.
        val flow = request()
            .buffer()

        flow.collect { event ->
            if (event.isFailed()) {
                // A type() of "401" also sends the token-error broadcast; every such event then
                // reports ERROR.UNKNOWN through onFailure.
                if (event.type() == "401") {
                    viewModel.sendTokenErrorBroadcast()
                }
                onFailure(this, ResponseThrowable(ERROR.UNKNOWN))
            } else {
                if (event.isFirstOpen()) {
                    hasContent()
                    delay(100)
                } else {
                    try {
                        val generatedContent = GsonUtils.fromJson(event.data(), type)

                        // Example with regId at 0 and packets 2, 1, 3: packet 2 is queued, then
                        // packet 1 is delivered and regId becomes 1. processPairs then delivers 2,
                        // and packet 3 matches directly.
                        if (generatedContent.getRegId() != null && generatedContent.getRegId() == regId.element + 1) {
                            onSuccess(generatedContent)
                            regId.element++
                        }else{
                            contentQueue.add(Pair(generatedContent.getRegId(), generatedContent))
                            if (contentQueue.size > 1) {
                                // sortBy places null regIds before the others.
                                contentQueue.sortBy { it.first }
                            }
                        }
                        //将regId存下来，顺序大于前一个才进行处理，否则继续等待
                        viewModel.processPairs(contentQueue, regId.element) { generatedContent ->
                            onSuccess(generatedContent.second)
                            ++regId.element
                        }

                    } catch (e: Exception) {
                        // An exception from parsing, onSuccess or processPairs lands here and
                        // reports null instead of ending the stream.
                        onSuccess(null)

                    }
                }
            }
            if (showLoading) {
                viewModel.uiChange.dismissDialog.call()
            }
        }

    } catch (ex: Exception) {
        Log.e("printStackTrace", "sendChatMessage")
        ex.printStackTrace()
        if (ex is CancellationException) throw ex
        onFailure(this, ResponseThrowable(ERROR.UNKNOWN))
    } finally {
        if (showLoading) {
            viewModel.uiChange.dismissDialog.call()
        }
    }

}

/**
 * 流式请求：每个数据包按 regId 顺序解析成 type 交给 onSuccess（解析失败为 null），出错交给
 * onFailure，流结束后调用 complete。
 */
fun <T : NumberAble> BaseViewModel.launchStream(
    type: Class<T>,
    request: suspend () -> Flow<Event>,
    onSuccess: (T?) -> Unit,
    onFailure: (ResponseThrowable) -> Unit,
    complete: () -> Unit = {},
    showLoading: Boolean = false
): Job = launchUI {
    // A fresh IntRef starts at 0, so the first packet delivered must have regId 1.
    launchFlowTypeBody(showLoading, this@launchStream, request, {}, type, Ref.IntRef(), onSuccess,
        mutableListOf(), { _, e -> onFailure(e) })
    // complete runs after a normal end or after onFailure has run, but not on cancellation.
    complete()
}

/**
 * Delivers queued items while the next one in regId order is waiting, removing each as it goes.
 */
private fun <T> BaseViewModel.processPairs(
    queue: MutableList<Pair<Int?, T>>,
    lastRegId: Int,
    onNext: (Pair<Int?, T>) -> Unit
) {
    var expected = lastRegId + 1
    while (true) {
        // Stops at the first gap: with lastRegId 2 and queued regIds 3 and 5, only 3 is delivered.
        val next = queue.firstOrNull { it.first == expected } ?: break
        queue.remove(next)
        onNext(next)
        expected++
    }
}
