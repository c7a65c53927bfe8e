/*
 * Runs publish steps one after another as a linked chain. Builder.add stamps each handler with the
 * shared context, publish code and current callback, then links it after the tail. executeAll
 * starts at the head, and each handler finishes its own handlePublish before passing control to
 * its next. An exception from any step therefore stops every later step. cancelAll walks the whole
 * chain but only cancels the handler currently marked as running.
 */
package com.evdavo.whitepeachplanet.view.publish

import android.content.Context
import android.util.Log

abstract class PublishHandler {

    companion object {
        const val TAG: String = "PublishHandler"
    }


    /**
     * 处理发布任务的上下文环境
     */
    lateinit var context: Context

    /**
     * 发布的类型码，用于区分不同的发布任务
     */
    var publishCode: Int = 0

    /**
     * 下一个发布处理任务
     */
    private var next: PublishHandler? = null

    /**
     * 通知回调对象
     */
    private var callback: ((to: String) -> Unit)? = null

    /**
     * 设置下一个处理任务
     *
     * @param handler 需要设置为下一个任务的[PublishHandler]对象
     */
    private fun setNextHandler(handler: PublishHandler): PublishHandler {
        next = handler
        return handler
    }

    /**
     * 当前任务
     */
    var currentHandlerName: String? = null

    /**
     * Whether this handler's handlePublish is in progress
     */
    private var running = false

    /**
     * 取消处理任务链
     */
    fun cancelChain() {
        // Only the handler whose handlePublish is in progress, and whose recorded name is its own
        // class name, gets cancelled; finished and not-yet-started handlers are skipped.
        if (running && currentHandlerName == javaClass.simpleName) {
            Log.i(TAG, "cancel mCurrentHandler :$currentHandlerName")
            cancel()
        }
        // The walk continues down the chain, but a throw from cancel() above ends it at that
        // handler.
        next?.cancelChain()
    }

    /**
     * 处理任务链
     */
    suspend fun execute() {
        currentHandlerName = javaClass.simpleName
        Log.i(TAG, "mCurrentHandler :$currentHandlerName")
        // running brackets handlePublish; if handlePublish throws, the flag stays true and next is
        // never executed.
        running = true
        handlePublish()
        running = false
        // This instance now records the next handler's class name, so its own cancel check no
        // longer matches its class.
        currentHandlerName = next?.javaClass?.simpleName
        next?.execute()
    }


    /**
     * 处理发布任务的函数
     */
    abstract suspend fun handlePublish()

    /**
     * 取消发布功能实现类方法
     *
     * @throws Throwable
     */
    @Throws(Throwable::class)
    protected open fun cancel() {
        Log.i(TAG, "cancel throw ${javaClass.simpleName} mCurrentHandler :$currentHandlerName ")
        // Throwing makes the cancellation surface to the caller of cancelChain or cancelAll, after
        // subclasses have already stopped their own work.
        if (currentHandlerName == javaClass.simpleName) {
            Log.i(TAG, "throw error")
            throw Throwable("handelCancel")
        }
    }

    /**
     * 回调通知正在发布哪个任务
     */
    protected fun notifyText(to: String) {
        callback?.invoke(to)
    }

    /**
     * 用来构建发布处理责任链的建造类
     *
     * @property context 发布任务的上下文环境
     * @property publishCode 发布任务的标识码
     */
    class Builder(
        private val context: Context,
        private val publishCode: Int
    ) {
        /**
         * 发布的上传处理模块头指针
         */
        var head: PublishHandler? = null
            private set

        /**
         * 发布的上传处理模块尾指针
         */
        private var tail: PublishHandler? = null

        /**
         * 发布任务数量
         */
        private var count = 0

        /**
         * 通知回调实现
         */
        private var callback: ((to: String) -> Unit)? = null

        /**
         * 实现流式调用：添加发布上传组件
         */
        fun add(handler: PublishHandler): Builder {
            // Every added handler gets the builder's context and publish code, and the callback is
            // copied at this point, so withCallback must be called before add for a handler to
            // receive it.
            handler.context = context
            handler.publishCode = publishCode
            count++
            callback?.let { handler.callback = it }
            if (head == null) {
                head = handler
                tail = handler
            } else {
                // setNextHandler returns the new handler, so tail advances to it; e.g. after
                // add(a).add(b), head is a, a.next is b and tail is b.
                tail = tail?.let { it.setNextHandler(handler) }
            }
            return this
        }

        /**
         * 取消全部已经添加的任务
         */
        fun cancelAll() {
            head?.cancelChain()
        }

        /**
         * 执行全部已经添加的任务
         */
        suspend fun executeAll() {
            head?.execute()
        }

        /**
         * 指定责任链中的回调函数
         */
        fun withCallback(callback: (to: String) -> Unit): Builder {
            this.callback = callback
            return this
        }
    }
}
