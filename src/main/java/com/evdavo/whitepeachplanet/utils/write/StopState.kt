/*
 * Stop state: when a message is current, cancels the animation, posts false to
 * RetrofitEngine.networkLiveData and resets charIndex; if markComplete is set it also marks the
 * message COMPLETE and republishes it through finish.
 */
package com.evdavo.whitepeachplanet.utils.write

import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import evdavo.taobaibai.net.network.retrofit.RetrofitEngine

class StopState(var printer: PrintMachine) : IWriterState {
    //要立即完成标注为COMPLETE状态
    var markComplete = true

    /**
     * 设置停止时是否要将状态标记为 COMPLETE
     *
     * @param isCancel Boolean
     */
    fun setMarkCompleteFlag(isCancel: Boolean) {
        this.markComplete = isCancel
    }

    override fun execute() {
        printer.getMsg()?.let {
            printer.anim.cancel()
            RetrofitEngine.networkLiveData.postValue(false)
            printer.charIndex = 0
            if (markComplete) {
                it.status = ChatMsgStatus.COMPLETE
                printer.finish()
            }
        }
    }
}
