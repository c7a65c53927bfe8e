/*
 * Sends question-flow analytics events and measures how long the ask page stays open. Each report
 * method packs its arguments into a string map, writes it to the debug log and passes it with a
 * fixed event name to UmengPointUtils.trackEventMap. As a lifecycle observer, the object records
 * create, pause and resume times in shared fields. reportAskPageStayTime then reports the open
 * time minus paused time, in whole seconds. Because these fields live in one object, observing two
 * lifecycles at once would mix their timestamps.
 */
package com.evdavo.whitepeachplanet.utils

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

object QuestionEventReport : LifecycleEventObserver {
    private const val TAG = "QuestionEventReport"
    //记录主页 点击去提问 的发送指令
    fun reportHomepageToAskClick(
        tool: String,
        isActivityActive : Boolean,
        type: String) {
        // Booleans become "true" or "false" through toString, since the map carries only strings.
        val eventInfoMap: Map<String, String> = mapOf(
            "tool" to tool,
            "is_activity_active" to isActivityActive.toString(),
            "type" to type
        )
       Log.d(TAG,"homepageTotoAskClick: $eventInfoMap")
        UmengPointUtils.trackEventMap("qa_homepage_gotoask_click",eventInfoMap)
    }

    //记录订单页 点击支付按钮 的发送指令
    fun reportOrderPagePayBtnClick(
        tool: String,
        type: String,
        answerSku:String,
        isSampleClick:Boolean,
        orderId:String,) {
        val eventInfoMap: Map<String, String> = mapOf(
            "tool" to tool,
            "type" to type,
            "answer_sku" to answerSku,
            "is_sample_click" to isSampleClick.toString(),
            "order_id" to orderId,
        )
        Log.d(TAG,"orderPagePayBtnClick: $eventInfoMap")
        UmengPointUtils.trackEventMap("qa_orderpage_paybtn_click",eventInfoMap)
    }

    //记录订单页 支付结果 的发送指令
    fun reportOrderPagePayState(
        orderId: String,
        isPaySuccess: Boolean) {
        val eventInfoMap: Map<String, String> = mapOf(
            "order_id" to orderId,
            "is_success" to isPaySuccess.toString()
        )
        Log.d(TAG,"orderPagePayState: ${eventInfoMap}")
        UmengPointUtils.trackEventMap("qa_orderpage_paystate",eventInfoMap)
    }

    //记录订单页 弹窗的支付 的支付按钮 点击的发送指令
    fun reportOrderPagePopWindowPayBtnClick(
        orderId: String) {
        val eventInfoMap: Map<String, String> = mapOf(
            "order_id" to orderId,
        )
        Log.d(TAG,"orderPagePopWindowPayBtnClick: $eventInfoMap")
        UmengPointUtils.trackEventMap("qa_orderpage_popwindow_paybtn_click",eventInfoMap)
    }

    //ask界面-进入-停留的时间
    private var stayStartTime = 0L
    /**
     * Wall-clock milliseconds of the last ON_PAUSE; 0 means no pause since the last ON_CREATE.
     */
    private var pauseTime: Long = 0L
    /**
     * Compared with pauseTime to tell whether the page is paused right now.
     */
    private var resumeTime: Long = 0L
    /**
     * Sum of finished pause intervals, added to on each ON_RESUME.
     */
    private var pausedDuration: Long = 0L

    fun reportAskPageGotoAskClick(
        tool: String,
        type: String) {
        val map: Map<String, String> = mapOf(
            "tool" to tool,
            "type" to type,
        )
        Log.d(TAG,"askPageGotoAskClick: $map")
        UmengPointUtils.trackEventMap("qa_askpage_gotoask_click",map)
    }

    //记录ask界面-进入-停留的时间
    fun reportAskPageStayTime(
        tool: String,
        type: String) {
        val durationMillis = getStayDuration()
        // toSeconds truncates, so 25 900 ms is sent as "25".
        val duration = TimeUnit.MILLISECONDS.toSeconds(durationMillis)
        val map: Map<String, String> = mapOf(
            "tool" to tool,
            "type" to type,
            "time" to duration.toString(),
        )
        Log.d(TAG,"askPageStayTime: ${map}")
        UmengPointUtils.trackEventMap("qa_askpage_staytime",map)
        // Clearing the start lets the next ON_RESUME begin a new measurement; until then
        // getStayDuration returns 0.
        stayStartTime = 0
        pausedDuration = 0L
    }

    /**
     * While the page is paused (pauseTime later than resumeTime), the running pause is added: 5
     * 000 ms finished plus a pause begun 2 000 ms ago gives 7 000.
     */
    fun getTotalPausedTime(): Long {
        // 计算总暂停时间
        return if (pauseTime > resumeTime){
            pausedDuration + (System.currentTimeMillis() - pauseTime)
        }else{
            pausedDuration
        }
    }

    //计算ask界面-进入-停留的时间
   fun getStayDuration(): Long {
        // A zero start means no measurement is running, so the stay counts as 0.
        val stayDuration = if (stayStartTime > 0) {
            System.currentTimeMillis() - stayStartTime
        } else {
            0
        }
        //计算去除掉暂停时间的有效停留时间
        val finalTime = if (pausedDuration > 0) {
            getTotalPausedTime()
        } else {
            getTotalPausedTime()
        }
       // Paused time is subtracted only while it is smaller than the stay: 30 000 ms open with 5
       // 000 paused gives 25 000.
       return if (stayDuration > finalTime) {
           stayDuration - finalTime
       }else{
           stayDuration
       }
    }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.d(TAG,"onStateChanged: $event")
        when(event){
            Lifecycle.Event.ON_CREATE ->{
                // The pause timestamps are zeroed too, so stale values from an earlier page are
                // never counted.
                stayStartTime = System.currentTimeMillis()
                //每次打开界面，都重置暂停之间为0
                pausedDuration = 0L
                pauseTime = 0L
                resumeTime = 0L
            }
            Lifecycle.Event.ON_PAUSE -> {
                pauseTime = System.currentTimeMillis()
            }
            Lifecycle.Event.ON_RESUME -> {
                // Restarts the clock after a report has zeroed it, or when no ON_CREATE was seen.
                if (stayStartTime <= 0) {
                    stayStartTime = System.currentTimeMillis()
                }
                resumeTime = System.currentTimeMillis()
                // Only a pause that came after the current start counts, so a pause left over from
                // before a reset is ignored; a pause at start+10 000 resumed at start+15 000 adds
                // 5 000.
                if(pauseTime > 0 && pauseTime > stayStartTime){
                    pausedDuration += (resumeTime - pauseTime)
                }
            }
            else -> {}
        }
    }
}
