/*
 * Animates the current message's msg text from charIndex to its end, publishing growing prefixes
 * through the printer; a message already COMPLETE is shown whole at once.
 */
package com.evdavo.whitepeachplanet.utils.write

import android.view.animation.LinearInterpolator
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import com.evdavo.whitepeachplanet.model.enums.FinishStatus
import evdavo.taobaibai.net.network.retrofit.RetrofitEngine
import kotlin.math.max

class WriteState(var printer: PrintMachine) : IWriterState {

    fun animateText(printer: PrintMachine, wrapRecEntity: WrapMsg, currentTimeMillis: Long) {
        val content = wrapRecEntity.msg

        // Cancelling first ends any earlier run, which also fires the old end listener before the
        // new listeners are installed below.
        if (printer.anim.isRunning) printer.anim.cancel()
        if (wrapRecEntity.status == ChatMsgStatus.COMPLETE) {
            printer.updateText(content)
            return
        }

        printer.anim.setIntValues(printer.charIndex, content.length)
        printer.anim.interpolator = LinearInterpolator()
        val delay = printer.getCharDelay()
        // Duration scales with the characters left: 100 chars, charIndex 40 and a 40 ms delay give
        // 60 × 40 = 2400 ms, so a resumed run keeps the same speed.
        printer.anim.duration = delay * max(0, content.length - printer.charIndex)
        printer.updateListener = { anim->
            val index = anim.animatedValue as Int
            if (index != printer.charIndex) {
                printer.charIndex = index
                printer.updateText(content.take(index))
            }
        }
        // Runs on normal end and after cancel; the message becomes COMPLETE only if every
        // character was shown and finishStatus is CHANGING.
        printer.endListener = { animator->
            val finished = printer.charIndex == wrapRecEntity.msg.length && wrapRecEntity.finishStatus == FinishStatus.CHANGING
            if (finished) {
                wrapRecEntity.status = ChatMsgStatus.COMPLETE
                RetrofitEngine.networkLiveData.postValue(false)
                printer.charIndex = 0
            }
            if (wrapRecEntity.status == ChatMsgStatus.PAUSED) {
                printer.charIndex = 0
                RetrofitEngine.networkLiveData.postValue(false)
            }
        }
        printer.anim.start()
    }

    override fun execute() {
        printer.getMsg()?.let {
            animateText(printer, it, System.currentTimeMillis())
        }
    }
}
