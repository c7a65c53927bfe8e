/*
 * Turns numbers into short display strings. Every formatter wraps its input in a BigDecimal and
 * hands it to formatBigDecimal, which picks the 亿 or 万 unit and trims a trailing ".0".
 */
package com.evdavo.whitepeachplanet.ext

import java.math.BigDecimal
import java.math.RoundingMode

class CommonDefine {
    companion object {
        const val SCALE_NONE = 0
        const val SCALE_TWO = 2
        const val SCALE_ZERO = 0
        const val SCALE_ONE = 1

        const val MODE_NONE = 0
        const val MODE_ONE = 1
        const val MODE_ONE_ALT = 1
        const val MODE_ZERO = 0
        const val MODE_TWO = 2
        const val MODE_THREE = 3

        fun formatDouble(input: Double): String {
            return formatBigDecimal(BigDecimal(input))
        }

        fun formatCount(input: Int): String {
            return formatBigDecimal(BigDecimal(input))
        }

        fun formatCount(input: Long): String = formatLong(input)


        fun formatLong(input: Long): String {
            return formatBigDecimal(BigDecimal(input))
        }

        /**
         * 格式化大数字字符串
         * 10000以上使用1位小数的万单位，1亿以上使用1位小数的亿单位，10000以下为整数
         */
        fun formatBigDecimal(input: BigDecimal): String {
            val yi = BigDecimal(100000000)  // 1亿
            val wan = BigDecimal(10000)     // 1万

            // Worked through: 123456 divided by 万 at scale 1 rounding down gives 12.3, so the
            // result is "12.3万". 50000 gives "5.0万", which the replace trims to "5万". 9999 stays
            // "9999". Anything below 1万, negatives included, goes through toInt, which drops any
            // fraction.
            val result = when {
                // 大于等于1亿，保留1位小数，多余位直接舍去
                input >= yi -> "${input.divide(yi, 1, RoundingMode.DOWN)}亿"
                // 大于等于1万，保留1位小数，多余位直接舍去
                input >= wan -> "${input.divide(wan, 1, RoundingMode.DOWN)}万"
                // 否则显示为整数
                else -> "${input.toInt()}"
            }
            //去掉.0的尾巴
            return result.replace(".0","")
        }

    }
}
