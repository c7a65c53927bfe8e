/*
 * Formatting helpers for social screens: they shorten counts into 万 (units of ten thousand),
 * truncate text, show post times as absolute or relative strings, step numeric strings and label
 * group sizes. Each function is stateless and independent. Those taking a numeric string call
 * toLong, so non-numeric input throws NumberFormatException. The date functions expect the pattern
 * yyyy-MM-dd HH:mm:ss in the device time zone.
 */
package com.teldanix.client.common.util

import android.annotation.SuppressLint
import android.text.TextUtils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 数量格式化 大于10000的转为万
 */
fun formatCount(number: String): String {
        if (number == "0") {
             return "0"
        } else {
            val num = number.toLong()
            // FLOOR truncates instead of rounding, so 12,399 gives 1.2399 and prints 1.2万, and
            // 990,000 itself prints 99.0万.
            if (num in 10000..990000) {
                val decimalFormat = DecimalFormat("0.0")
                decimalFormat.roundingMode = RoundingMode.FLOOR
                val formattedNumber: String = decimalFormat.format(num.toDouble() / 10000).toString()
                return String.format("%s万", formattedNumber)
            }
            if (num > 990000) {
                return "99万+"
            }
        }
        // Reached for values below 10,000, negatives included, which print as plain digits.
        return String.format("%d", number.toLong())
}

/**
 * 文字截取
 */
fun ellipsizeText(text: String, limit: Int): String {
    // The limit counts the characters kept, so the output can be limit + 3 long; a negative limit
    // makes subSequence throw.
    return if (text.length > limit) {
        "${text.subSequence(0, limit)}..."
    } else {
        text
    }
}

/**
 * 格式化文章发布时间
 */
@SuppressLint("SimpleDateFormat")
fun formatPostTime(context: String): String {
    val postTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val postTime: Date = postTimeFormatter.parse(context) ?: return context
    val postTimeCalendar: Calendar = Calendar.getInstance()
    postTimeCalendar.time = postTime
    val currentTime: Calendar = Calendar.getInstance()
    return when {
        // Branches go from coarse to fine: another year shows the full date, another day of this
        // year shows month and day, and today shows only hours and minutes.
        postTimeCalendar[Calendar.YEAR] != currentTime[Calendar.YEAR] -> SimpleDateFormat("yyyy-MM-dd").format(postTime)
        postTimeCalendar[Calendar.DAY_OF_YEAR] != currentTime[Calendar.DAY_OF_YEAR] ->  SimpleDateFormat("MM-dd").format(postTime)
        postTimeCalendar[Calendar.DAY_OF_YEAR] == currentTime[Calendar.DAY_OF_YEAR] ->  SimpleDateFormat("HH:mm").format(postTime)
        else -> context
    }
}

/**
 * 步进：加一或减一
 */
fun stepNumber(number: String, minus: Boolean): String? {
    // Uses Long arithmetic, so 0 with minus gives -1; nothing clamps the result.
    val numberResult: Long = number.toLong()
    return if (!minus){
        (numberResult + 1).toString()
    } else {
        (numberResult - 1).toString()
    }
}

fun formatCountOrEmpty(number: String): String {
    if (number == "0") {
        return ""
    } else {
        val num = number.toLong()
        if (num <= 9999) {
            return num.toString()
        } else {
            // Caps at 999万+, ten times the cap used by formatCount.
            if (num > 9990000) {
                return "999万+"
            }
            val dd = num / 10000.0
            // %.1f rounds instead of flooring and follows the default locale, so 15,000 prints
            // 1.5万 but the decimal separator may vary.
            return String.format("%.1f万", dd)
        }
    }
}

fun formatCountOrDefault(number: String, default: String = ""): String {
    // Zero, empty and the literal text null all fall back to default.
    if (number == "0" || TextUtils.isEmpty(number) || "null" == number) {
        return default
    } else {
        val num = number.toLong()
        // Values from 990,001 to 999,000 still print as 99.x万, because the cap only starts above
        // 999,000.
        return if (num <= 9999) {
            num.toString()
        } else if (num > 999000) {
            "99万+"
        } else {
            val dd = num / 10000.0
            String.format("%.1f万", dd)
        }
    }
}

/**
 * Works like formatCountOrEmpty on an Int, except that zero yields 0 instead of an empty string.
 */
fun formatIntCount(number: Int): String {
    return if (number == 0) {
         "0"
    } else {
        val num = number.toLong()
        if (num <= 9999) {
             num.toString()
        } else {
            if (num > 9990000) {
                 "999万+"
            } else {
                val dd = num / 10000.0
                 String.format("%.1f万", dd)
            }
        }
    }
}

/**
 * Same as formatIntCount, but capped above 990,000 at 99万+.
 */
fun formatIntCountShort(number: Int): String {
    return if (number == 0) {
         "0"
    } else {
        val num = number.toLong()
        if (num <= 9999) {
             num.toString()
        } else {
            if (num > 990000) {
                 "99万+"
            } else {
                val dd = num / 10000.0
                 String.format("%.1f万", dd)
            }
        }
    }
}

fun formatTimeAgo(timeStr: String): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // parse throws ParseException on text that does not match the pattern.
    val date = sdf.parse(timeStr)
    val time = date.time

    val currentTime = System.currentTimeMillis()
    // Duration is in milliseconds; a time in the future gives a negative value, which falls into
    // the first branch.
    val duration = currentTime - time

    return when {
        duration < 60_000 -> {
            // 一分钟内
            "刚刚"
        }
        duration in 60_000 until 3_600_000 -> {
            // 一分钟到一小时
            val minutes = (duration / 60_000).toInt().toString()
            "${minutes}分钟前"
        }
        duration in 3_600_000 until 86_400_000 -> {
            // 一小时到一天
            val hours = (duration / 3_600_000).toInt().toString()
            "${hours}小时前"
        }
        duration in 86_400_000 until 2_592_000_000 -> {
            // 一天到一个月
            val days = (duration / 86_400_000).toInt().toString()
            "${days}天前"
        }
        // A month is taken as 30 days and a year as 365 days, so 45 days is 3,888,000,000 ms and
        // gives 1月前.
        duration in 2_592_000_000 until 31_536_000_000 -> {
            // 一个月到一年
            val months = (duration / 2_592_000_000).toInt().toString()
            "${months}月前"
        }
        else -> {
            // 一年以上
            val years = (duration / 31_536_000_000L).toInt().toString()
            "${years}年前"
        }
    }
}

/**
 * 成员人数格式化
 * @param memberCount 成员数量
 * @param suffix 后缀，如果为空则默认显示"个成员"
 */
fun formatGroupSize(memberCount: String?, suffix: String?): String {
    // A null memberCount is interpolated as the text null.
    return if (suffix.isNullOrEmpty()) {
        "${memberCount}个成员"
    } else {
        "${memberCount}个$suffix"
    }
}
