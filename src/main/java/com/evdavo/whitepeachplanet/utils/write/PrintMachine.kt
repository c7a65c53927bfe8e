/*
 * Drives a typewriter effect for one WrapMsg: a shared ValueAnimator walks charIndex toward the
 * text length, and each step writes the visible prefix into the message and posts it on liveMsg.
 * Control moves through four reused state objects via changeState, which stores the state and runs
 * it at once; WriteState installs the animator callbacks, StopState cancels and may complete the
 * message, and ReadyState clears it.
 */
package com.evdavo.whitepeachplanet.utils.write

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.entity.WrapMsg

class PrintMachine : IPrinter {

    /**
     * Created in init; its callbacks forward to the nullable listener slots below, so a state can
     * swap behaviour without re-registering on the animator.
     */
    lateinit var anim: ValueAnimator

    var startListener: ((Animator) -> Unit)? = null
    var cancelListener: ((Animator) -> Unit)? = null
    var endListener: ((Animator) -> Unit)? = null
    var updateListener: ((ValueAnimator) -> Unit)? = null

    /**
     * One instance per state, reused on every transition.
     */
    private var readyState = ReadyState(this)
    private var writeState = WriteState(this)
    private var pauseState = PauseState(this)
    private var stopState = StopState(this)
    private var state: IWriterState = readyState

    var currentMsg: WrapMsg? = null

    //打出的字的index
    var charIndex = 0

    //liveData 监听流打印
    var liveMsg = MutableLiveData<WrapMsg>()

    init {
        initAnimator()

    }

    /**
     * 开始打印流
     */
    fun startWritingState() = changeState(writeState)

    override fun startWriting(wrapMsg: WrapMsg) {
        currentMsg = wrapMsg
        startWritingState()
    }

    /**
     * 打印完成
     */
    override fun stop(isComplete: Boolean, msg: WrapMsg?) {
        // A message with the same id as the current one is ignored, keeping the object already
        // being printed; a null msg also keeps the current message.
        msg?.let {
            // 同一条消息不替换
            if (this.currentMsg != null && msg.id == this.currentMsg!!.id) {
            } else
                this.currentMsg = msg
        }

        stopState.setMarkCompleteFlag(isComplete)
        changeState(stopState)
    }


    /**
     * 准备打印
     */
    override fun prepare(wrapMsg: WrapMsg) {
        currentMsg = wrapMsg
        charIndex = 0
        changeState(readyState)
    }

    /**
     * Execute runs synchronously, so the state's effects happen before this returns.
     */
    override fun changeState(state: IWriterState) {
        this.state = state
        state.execute()
    }

    /**
     * 动态更新数据
     */
    override fun updateText(text: String) {
        // postValue hands the value to the main thread, so this may be called off it; with no
        // current message the text is dropped.
        currentMsg?.let {
            it.normalMsg = text
            liveMsg.postValue(it)
        }
    }

    override fun finish() {
        currentMsg?.let {
            liveMsg.postValue(it)
        }
    }

    /**
     * 获取正在打印的msg
     */
    override fun getMsg(): WrapMsg? {
        return currentMsg
    }

    override fun getCharDelay(): Long {
        return 40
    }

    override fun pause() {
        changeState(pauseState)
    }


    /**
     * 监听打印动画
     */
    fun initAnimator() {
        anim = ValueAnimator()
        anim.addUpdateListener { animation -> updateListener?.invoke(animation) }

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                cancelListener?.invoke(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                endListener?.invoke(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                startListener?.invoke(animation)
            }
        })
    }

    fun isAnimating(): Boolean {
        // Checks initialization first so it can be called before the lateinit anim is set.
        return ::anim.isInitialized && anim.isRunning
    }
}
