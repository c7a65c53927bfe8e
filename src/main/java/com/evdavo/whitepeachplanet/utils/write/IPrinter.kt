package com.evdavo.whitepeachplanet.utils.write

import com.evdavo.whitepeachplanet.model.entity.WrapMsg

/**
 * Contract for showing a WrapMsg character by character; implementations move between ready,
 * write, pause and stop states.
 */
interface IPrinter {

    /**
     * 开始打印 显示文字
     */
    fun startWriting(wrapMsg: WrapMsg)

    /**
     * 结束打印 final数据
     */
    fun stop(isComplete: Boolean, msg: WrapMsg?)

    /**
     * 准备打印
     */
    fun prepare(wrapMsg: WrapMsg)

    /**
     * 切换状态
     */
    fun changeState(state: IWriterState)

    /**
     * 更新正在打印的文字
     */
    fun updateText(text: String)

    /**
     * 结束打印
     */
    fun finish()

    /**
     * 当前 正在打印的对象
     *
     * @return WrapMsg?
     */
    fun getMsg(): WrapMsg?

    /**
     * 获取延迟间隔 数值越小速度越快
     *
     * @return Long
     */
    fun getCharDelay(): Long

    /**
     * 暂停打印
     */
    fun pause()
}
