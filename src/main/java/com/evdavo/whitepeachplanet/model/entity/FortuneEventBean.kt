/*
 * Describes one fortune tag tied to a weekday, with a score, and has a factory for a sample
 * instance.
 */
package com.evdavo.whitepeachplanet.model.entity

data class FortuneEventBean(
    val isVirtual: Boolean, // 是否虚拟标签
    val score: Double = 0.0,
    val term: String = "", // 字符串标签
    val weekDay: String = "", // 星期
    val weekInt: Int, // 0-星期日,周一第一位，以此类推
) {
    companion object {
        fun default(): FortuneEventBean {
            // The sample is a non-virtual tag scoring 0.5 on `weekInt` 0, which the field comment
            // maps to Sunday.
            return FortuneEventBean(isVirtual = false, score = 0.5, term = "测试数据",
                weekDay = "", weekInt = 0)
        }
    }
}
