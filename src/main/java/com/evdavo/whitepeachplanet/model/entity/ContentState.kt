/*
 * Pairs an Int resource with message text, with a layout bias that defaults to 0.5f and a text
 * size that defaults to 14f.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 *  description: 拓展状态
 */
open class ContentState(var res: Int, var content: String, var bias: Float = 0.5f, var textSize: Float = 14f) {


    companion object {
        /**
         * Leaves bias and textSize at their constructor defaults.
         */
        fun custom(res: Int, msg: String): ContentState {
            return ContentState(res, msg)
        }
    }
}
