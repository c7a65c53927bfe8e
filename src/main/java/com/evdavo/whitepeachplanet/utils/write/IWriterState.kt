/*
 * A printer state whose execute runs as soon as it's entered.
 */
package com.evdavo.whitepeachplanet.utils.write

interface IWriterState {

    /**
     * 执行状态动作
     */
    fun execute()
}
