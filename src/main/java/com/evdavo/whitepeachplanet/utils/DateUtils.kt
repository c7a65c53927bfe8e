/*
 * Date and time helpers for an appointment and order UI. They parse and reformat date strings with
 * SimpleDateFormat and java.time, test timestamps against the device clock (today, yesterday, the
 * last seven days, within N hours), and produce Chinese weekday and duration labels. The larger
 * builders combine the small helpers. buildTimeSlots steps through a day, formats each slot with
 * formatTimeRange, flags saved ones through markSelectedPeriod and groups them under period names.
 * buildAppointments lays out a month grid using getDaysInMonth, getDayOfWeekOf, toWeekNumber and
 * countAppointed, and buildWeekWindow cuts a seven-day window around one date. The object keeps no
 * state, and every relative check reads the system clock and default time zone at call time.
 */
package com.evdavo.whitepeachplanet.utils

import android.annotation.SuppressLint
import com.evdavo.whitepeachplanet.model.entity.OrderDate
import com.evdavo.whitepeachplanet.model.entity.OrderOtherSettingBean
import com.evdavo.whitepeachplanet.model.entity.ReceiveOrderTimeBean
import evdavo.taobaibai.net.utils.DebugConstant
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 日期相关工具类
 */
object DateUtils {

    // 标记用户选择过的时间段
    private fun markSelectedPeriod(
        selectedList: MutableList<OrderOtherSettingBean.TimePeriods>? = null,
        periodItem: ReceiveOrderTimeBean.PeriodItem
    ) {
        // periodItem.time is read as "H:mm-H:mm", the form formatTimeRange produces, and the part
        // before the dash gives the start hour and minute. A value without a dash or colon throws
        // IndexOutOfBoundsException, and non-digits throw NumberFormatException.
        val temp = periodItem.time.split("-")[0].split(":")
        val startHour = temp[0].toInt()
        val startMin = temp[1].toInt()

        val temp1 = periodItem.time.split("-")[1].split(":")
        val endHour = temp1[0].toInt()
        val endMin = temp1[1].toInt()
        // Hours and minutes are compared as integers, so "9:05" from formatTimeRange matches a
        // saved "09:05:00", and seconds in startTime and endTime play no part. A null list leaves
        // the item untouched, and a match only ever sets isSelected to true, never back to false.
        selectedList?.forEach {
            val temp2 = it.startTime.split(":")
            val startHour2 = temp2[0].toInt()
            val startMin2 = temp2[1].toInt()

            val temp3 = it.endTime.split(":")
            val endHour2 = temp3[0].toInt()
            val endMin2 = temp3[1].toInt()

            if (startHour == startHour2 && startMin == startMin2 && endHour == endHour2 && endMin == endMin2) {
                periodItem.isSelected = true
            }
        }
    }

    /**
     * 把字符串转为date
     */
    @SuppressLint("SimpleDateFormat")
    fun parseDate(strTime: String, formatStr: String = "yyyy-MM-dd HH:mm:ss"): Date? {
        // Uses the default FORMAT locale. SimpleDateFormat.parse throws ParseException when the
        // start of strTime does not fit formatStr, and it ignores any text left over after a
        // successful match.
        val sdf: SimpleDateFormat = SimpleDateFormat(formatStr, Locale.getDefault(Locale.Category.FORMAT))
        return sdf.parse(strTime)
    }

    /**
     * Drops the time part. For example, a "yyyy-MM-dd 14:20:00" value becomes "yyyy-MM-dd". Both
     * formatters follow the default time zone, so the day printed is the one that was parsed.
     */
    fun toDateString(time: String): String {
        val sourceFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sourceFormat.parse(time)
        // 目标格式：只保留年月日
        val targetFormat = SimpleDateFormat("yyyy-MM-dd")
        return targetFormat.format(date)
    }

    fun isToday(timestamp: Long): Boolean {
        // A single Calendar is reused. Its fields are first reset to 00:00:00.000 today and
        // captured, then moved to 23:59:59.999. getTime returns a new Date each time, so
        // startOfDay is not changed by the later set calls.
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startOfDay: Date = calendar.getTime()

        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val endOfDay: Date = calendar.getTime()

        val targetDate: Date = Date(timestamp)

        // Both comparisons are strict, so a timestamp exactly at midnight or at 23:59:59.999 gives
        // false.
        return targetDate.after(startOfDay) && targetDate.before(endOfDay)
    }

    /**
     * startTime must be two-digit "HH:mm:ss". The result is true only while date plus startTime is
     * still later than now plus minutes. For example, with minutes = 60, a clock of 13:10 and a
     * start of 14:00 on the same day, 14:10 is not before 14:00, so the result is false.
     */
    fun isStartAfterMinutes(date: LocalDate, startTime: String, minutes: Long): Boolean {
        val localTime = LocalTime.parse(startTime, DateTimeFormatter.ofPattern("HH:mm:ss"))
        val localDateTime = LocalDateTime.of(date, localTime)
        val anHourAfter = LocalDateTime.now().plusMinutes(minutes)
        return anHourAfter.isBefore(localDateTime)
    }

    /**
     * True only for dates strictly earlier than today in the default zone. LocalDate.parse needs
     * zero-padded month and day and throws DateTimeParseException otherwise; padDate produces that
     * form.
     */
    fun isBeforeToday(time: String): Boolean {
        val today = LocalDate.now()
        val target = LocalDate.parse(time) // 默认 ISO_LOCAL_DATE: yyyy-MM-dd
        return target < today
    }

    /**
     * A null string counts as true. Otherwise the input must be later than the clock and the clock
     * earlier than input + hours. With hours = 2 and the clock at 14:00, an input of 15:00 gives
     * true and an input of 13:00 gives false.
     */
    fun isWithinHoursFrom(dateTimeStr: String?, hours: Long): Boolean {
        if (dateTimeStr == null) return true
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val inputTime = LocalDateTime.parse(dateTimeStr, formatter)
        val currentTime = LocalDateTime.now()
        val endTime = inputTime.plusHours(hours)

        return inputTime.isAfter(currentTime) && currentTime.isBefore(endTime)
    }

    /**
     * A null string counts as true. currentDate is converted in the default zone through
     * toLocalDateTime. Both ends are exclusive: with an input of 10:00 and hours = 2, a current
     * time of 11:30 gives true, while exactly 10:00 or 12:00 gives false.
     */
    fun isWithinHoursOf(dateTimeStr: String?, currentDate: Date, hours: Long): Boolean {
        if (dateTimeStr == null) return true
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val inputTime = LocalDateTime.parse(dateTimeStr, formatter)
        val currentTime = currentDate.toLocalDateTime()
        val endTime = inputTime.plusHours(hours)
        // 当前时间处于 inputTime 之后、inputTime + hours 之前
        return currentTime.isAfter(inputTime) && currentTime.isBefore(endTime)
    }

    /**
     * date.time is a non-null Long, so the guard only fires when date itself is null. Both bounds
     * must be "yyyy-MM-dd HH:mm:ss" or DateTimeParseException is thrown, and both are exclusive.
     */
    fun isBetweenTimes(date: Date?, startTime: String, endTime: String): Boolean {
        if (date?.time == null) return false
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val end = LocalDateTime.parse(endTime, formatter)
        val currentTime = date.toLocalDateTime()
        val start = LocalDateTime.parse(startTime, formatter)
        return currentTime.isAfter(start) && currentTime.isBefore(end)
    }

    /**
     * weekEnd is captured at 23:59:59.999 today. The same Calendar then moves back six days and
     * resets to midnight, so the window covers seven calendar days: today and the six before it.
     * Each time read is a separate Date snapshot.
     */
    fun isWithinLastWeek(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        val weekEnd: Date? = calendar.run {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
            time
        }

        val weekStart: Date? = calendar.run {
            add(Calendar.DAY_OF_MONTH, -6)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            time
        }

        val targetDate: Date = Date(timestamp)

        return targetDate.after(weekStart) && targetDate.before(weekEnd)
    }

    /**
     * Only the yyyy-MM-dd rendering is compared. Any two times on one calendar day match, while
     * 23:59:59 and 00:00:00 of the next day do not.
     */
    fun isSameDay(startTime: String, endTime: String): Boolean {
        // 定义时间格式（注意与字符串格式完全一致）
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 解析时间字符串（包含时分秒）
        val start = inputFormat.parse(startTime)
        val end = inputFormat.parse(endTime)
        // 定义年月日格式
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(start) == dateFormat.format(end)
    }

    /**
     * Midnight today is the upper bound, captured before the Calendar moves back one day to
     * midnight yesterday. Adding to DAY_OF_MONTH rolls across month and year ends. Both bounds are
     * strict.
     */
    fun isYesterday(timestamp: Long): Boolean {
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val endOfDay = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val startOfDay = calendar.time
        val targetDate = Date(timestamp)
        return targetDate.after(startOfDay) && targetDate.before(endOfDay)
    }

    /**
     * The checks run in order and the first match wins. A timestamp from today shows "HH:mm" even
     * though it also lies inside the seven-day window. Yesterday gets the 昨天 prefix, the five days
     * before that show a weekday name, and anything older or later than today falls to the
     * "MM月dd日HH:mm" form.
     */
    fun formatDisplayTime(timestamp: Long): String {
        return when {
            isToday(timestamp) -> {
                val date = Date(timestamp)
                SimpleDateFormat("HH:mm").format(date)
            }
            isYesterday(timestamp) -> {
                val date = Date(timestamp)
                "昨天" + SimpleDateFormat("HH:mm").format(date)
            }
            isWithinLastWeek(timestamp) -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timestamp
                // Calendar.DAY_OF_WEEK yields the Calendar.SUNDAY..SATURDAY constants that
                // getFullWeekdayName expects. This is not the Monday = 1 numbering of
                // toWeekNumber.
                getFullWeekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + SimpleDateFormat("HH:mm").format(calendar.time)
            }
            else -> SimpleDateFormat("MM月dd日HH:mm").format(Date(timestamp))
        }
    }

    /**
     * No number checks are made, and padding is kept as written, so "yyyy-MM-dd" becomes
     * ("yyyy-MM", "dd"). Anything that does not split into exactly three parts throws
     * IllegalArgumentException.
     */
    fun splitYearMonthDay(date: String): Pair<String,String> {
        val part = date.split("-")
        if (part.size != 3) throw IllegalArgumentException("Date must be in the format yyyy-MM-dd")
        return "${part[0]}-${part[1]}" to part[2]
    }

    /**
     * The input pattern is fixed to seconds precision; the output pattern comes from the caller.
     * An invalid formatterString makes the SimpleDateFormat constructor throw
     * IllegalArgumentException, and unparsable input throws ParseException.
     */
    @Throws(ParseException::class)
    fun reformatDateTime(formatterString: String, dateTimeString: String): String {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault(Locale.Category.FORMAT))
        val date = originalFormat.parse(dateTimeString)
        val targetFormat = SimpleDateFormat(formatterString, Locale.getDefault(Locale.Category.FORMAT))
        return targetFormat.format(date)
    }

    /**
     * Each "H:mm" value, with any seconds ignored, becomes minutes since midnight, so "10:30"
     * gives 630. When period1 ends before period2 ends, the result is aEnd >= bStart; otherwise it
     * is aEnd == bStart or aStart <= bEnd. For 10:00-11:00 against 11:00-12:00, aEnd 660 < bEnd
     * 720 and 660 >= 660, so touching periods count as overlapping.
     */
    fun periodsOverlap(period1: OrderDate.AppointedPeriod, period2: OrderDate.AppointedPeriod): Boolean {
        val aStart = period1.startTime.split(":")[0].toInt() * 60 + period1.startTime.split(":")[1].toInt()
        val aEnd = period1.endTime.split(":")[0].toInt() * 60 + period1.endTime.split(":")[1].toInt()
        val bStart = period2.startTime.split(":")[0].toInt() * 60 + period2.startTime.split(":")[1].toInt()
        val bEnd = period2.endTime.split(":")[0].toInt() * 60 + period2.endTime.split(":")[1].toInt()
        return if (aEnd < bEnd) aEnd >= bStart else aEnd == bStart || aStart <= bEnd
    }

    /**
     * Interprets the instant in the current system default zone, so the same Date yields different
     * wall-clock values under different zone settings.
     */
    fun Date.toLocalDateTime(): LocalDateTime {
        return LocalDateTime.ofInstant(this.toInstant(), ZoneId.systemDefault())
    }

    /**
     * A null or empty list gives false. In this file the days passed in use toWeekNumber
     * numbering, where 1 is Monday and 7 is Sunday.
     */
    fun containsDay(numList: List<Int>?, num: Int): Boolean {
        if (numList.isNullOrEmpty()) return false
        return numList.contains(num)
    }

    /**
     * ISO numbering with Monday = 1 through Sunday = 7. The when is exhaustive over the enum, so
     * there is no else branch.
     */
    fun toWeekNumber(day: DayOfWeek): Int {
        return when (day) {
            DayOfWeek.MONDAY -> 1
            DayOfWeek.TUESDAY -> 2
            DayOfWeek.WEDNESDAY -> 3
            DayOfWeek.THURSDAY -> 4
            DayOfWeek.FRIDAY -> 5
            DayOfWeek.SATURDAY -> 6
            DayOfWeek.SUNDAY -> 7
        }
    }

    /**
     * Expects toWeekNumber numbering, with 1 as Monday. Any value outside 1..7 returns an empty
     * string.
     */
    fun getShortWeekdayName(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            1 -> "周一"
            2 -> "周二"
            3 -> "周三"
            4 -> "周四"
            5 -> "周五"
            6 -> "周六"
            7 -> "周日"
            else -> ""
        }
    }

    /**
     * Uses the same Monday-first 1..7 numbering, with 7 mapped to 日 rather than a numeral. Other
     * values return an empty string.
     */
    fun getChineseNumeral(number: Int): String {
        return when(number) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            7 -> "日"
            else -> ""
        }
    }

    /**
     * Each part is compared as an integer, so a month written "3" equals one written "03". Both
     * strings need at least three dash parts, and a time suffix on the day part makes toInt throw.
     */
    fun isSameDateString(date1: String, date2: String): Boolean {
        val date1Arr = date1.split("-")
        val date2Arr = date2.split("-")
        return date1Arr[0].toInt() == date2Arr[0].toInt() && date1Arr[1].toInt() == date2Arr[1].toInt() && date1Arr[2].toInt() == date2Arr[2].toInt()
    }

    /**
     * Seconds are widened to Long milliseconds before multiplying, so large Int inputs do not
     * overflow. Each unit is the remainder after the larger one, and zero units are left out. For
     * example, 90061 gives 1天1小时1分钟1秒, 3600 gives 1小时, and 0 gives an empty string.
     */
    fun formatDuration(durationSec: Int): String {
        val builder = StringBuilder()
        val days = TimeUnit.MILLISECONDS.toDays(durationSec * 1000L)
        val hours: Long = TimeUnit.MILLISECONDS.toHours(durationSec * 1000L) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationSec * 1000L) % 60
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(durationSec * 1000L)  % 60
        if (days != 0L) {
            builder.append("${days}天")
        }
        if (hours != 0L) {
            builder.append("${hours}小时")
        }
        if (minutes != 0L) {
            builder.append("${minutes}分钟")
        }
        if (seconds != 0L) {
            builder.append("${seconds}秒")
        }
        return builder.toString()
    }

    /**
     * The input needs at least "yyyy-MM-dd HH:mm". Trailing seconds are ignored because
     * SimpleDateFormat.parse stops after the pattern. The output drops the year.
     */
    fun toShortDateTime(dateTimeString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault(Locale.Category.FORMAT))
        val date = inputFormat.parse(dateTimeString)
        val outputFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault(Locale.Category.FORMAT))
        return outputFormat.format(date)
    }

    /**
     * The input pattern has no seconds, so the output always ends in ":00". For example,
     * "yyyy-MM-dd 14:20" becomes "yyyy-MM-dd 14:20:00".
     */
    fun toFullDateTime(dateTimeString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault(Locale.Category.FORMAT))
        val date = inputFormat.parse(dateTimeString)
        val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault(Locale.Category.FORMAT))
        return outputFormat.format(date)
    }

    /**
     * Month and day below 10 get one leading zero, and two-digit parts pass through as written. A
     * month of "3" and one of "03" both become "03". The year is untouched, and fewer than three
     * parts throws.
     */
    fun padDate(date: String): String {
        val parts = date.split("-")
        return "${parts[0]}-${if (parts[1].toInt() < 10) "0${parts[1].toInt()}" else parts[1]}-${if (parts[2].toInt() < 10) "0${parts[2].toInt()}" else parts[2]}"
    }

    /**
     * The indices follow the same period order that buildTimeSlots uses when it appends groups.
     * Unknown labels fall back to 0, the same as 上午.
     */
    fun getPeriodIndex(timeStr: String): Int {
        return when (timeStr) {
            "上午" -> 0
            "中午" -> 1
            "下午" -> 2
            "晚上" -> 3
            "凌晨" -> 4
            else -> 0
        }
    }

    /**
     * Takes minutes since midnight. Minutes are zero-padded and hours are not, so 570 with a
     * duration of 30 gives "9:30-10:00". The end is not wrapped at midnight: 1410 + 60 gives
     * "23:30-24:30".
     */
    fun formatTimeRange(startMinutes: Int, duration: Int): String {
        // 开始时间
        val s1 = startMinutes / 60
        val s2 = startMinutes % 60
        val s3 =  s2.let { if (it < 10) "0$it" else it.toString() }
        val start = "${s1}:${s3}"
        // 结束时间
        val endMinutes = startMinutes + duration
        val e1 = endMinutes / 60
        val e2 = endMinutes % 60
        val e3 =  e2.let { if (it < 10) "0$it" else it.toString() }
        val end = "${e1}:${e3}"
        return "$start-$end"
    }

    // 10:30-11:00 --> 10:30:00-11:00:00
    fun parseTimeRange(timeStr: String): Pair<String, String> {
        // Only the first two dash parts are read. Hours and minutes are padded to two digits and
        // ":00" seconds are appended, so "9:05-9:30" becomes ("09:05:00", "09:30:00").
        val s = timeStr.split("-")
        val (start, end) = s[0] to s[1]
        val startS = start.split(":")
        val y1 = startS[0].toInt()
        val y2 = startS[1].toInt()
        val y3 =  y2.let { if (it < 10) "0$it" else it.toString() }
        val startTime = "${y1.let { if (it < 10) "0$it" else it.toString() }}:${y3}:00"
        val endS = end.split(":")
        val z1 = endS[0].toInt()
        val z2 = endS[1].toInt()
        val z3 =  z2.let { if (it < 10) "0$it" else it.toString() }
        val endTime = "${z1.let { if (it < 10) "0$it" else it.toString() }}:${z3}:00"
        return startTime to endTime
    }

    /**
     * Drops the year and any leading zeros, so month "03" and day "05" give "3.5".
     */
    fun toMonthDotDay(timeStr: String): String {
        val timeStrs = timeStr.split("-")
        return "${timeStrs[1].toInt()}.${timeStrs[2].toInt()}"
    }

    /**
     * Leaves out the hour field when it is zero. For example, 125 gives "02:05" and 3725 gives
     * "01:02:05".
     */
    fun formatSeconds(seconds: Int): String {
        return formatHms(seconds, false, ":")
    }

    /**
     * Hours are not capped at 24, so 90000 seconds gives "25:00:00". Every field is padded to at
     * least two digits, because the zero branch and the below-10 branch both add a leading zero.
     * fullFormat forces all three fields, and defaultSymbols is the separator.
     */
    fun formatHms(totalSeconds: Int, fullFormat: Boolean, defaultSymbols: String): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        val formattedHours = when {
            hours == 0 -> "00"
            hours < 10 -> "0$hours"
            else -> "$hours"
        }
        val formattedMinutes = when {
            minutes == 0 -> "00"
            minutes < 10 -> "0$minutes"
            else -> "$minutes"
        }
        val formattedSeconds = when {
            seconds == 0 -> "00"
            seconds < 10 -> "0$seconds"
            else -> "$seconds"
        }

        return if (fullFormat) {
            "${formattedHours}${defaultSymbols}${formattedMinutes}${defaultSymbols}${formattedSeconds}"
        } else {
            if (formattedHours == "00") {
                "${formattedMinutes}${defaultSymbols}${formattedSeconds}"
            } else {
                "${formattedHours}${defaultSymbols}${formattedMinutes}${defaultSymbols}${formattedSeconds}"
            }
        }
    }

    // 09:00:00 --> 09:00
    fun formatHourMinute(input: String?): String {
        // Parts are kept as written, with no padding. An input with no colon throws
        // IndexOutOfBoundsException.
        if (input == null) return ""
        val parts = input.split(":")
        return "${parts[0]}:${parts[1]}"
    }

    /**
     * 获取月份天数
     * @param year 年份
     * @param month 月份（1-12）
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        // Leap years are handled, so February gives 28 or 29. A month outside 1..12 throws
        // DateTimeException.
        val yearMonth = YearMonth.of(year, month)
        return yearMonth.lengthOfMonth()
    }

    /**
     * LocalDate.of throws DateTimeException for a day past the end of the month.
     */
    fun getDayOfWeekOf(year: Int, month: Int, day: Int): DayOfWeek {
        // 创建指定日期（月份从 1 开始）
        val date = LocalDate.of(year, month, day)
        return date.dayOfWeek
    }

    fun countAppointed(year: Int, month: Int, day: Int, date: OrderDate): Int {
        // A linear scan that compares workDate parts as integers, so padding does not matter. The
        // first match wins, later duplicates are ignored, and no match returns 0.
        // buildAppointments calls this once per day, so a month costs days × appointments
        // comparisons.
        val l2 = date.appointments
        l2.forEach { temp ->
            val part = temp.workDate.split("-")
            val y = part[0].toInt()
            val m = part[1].toInt()
            val d = part[2].toInt()
            if (year == y && month == m && day == d) {
                return temp.appointedCount
            }
        }
        return 0
    }

    /**
     * Takes Calendar.DAY_OF_WEEK constants, where SUNDAY = 1 and SATURDAY = 7, not the
     * toWeekNumber numbering. Other values return an empty string.
     */
    fun getFullWeekdayName(day: Int): String {
        return when (day) {
            Calendar.SUNDAY -> "星期日"
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            else -> ""
        }
    }

    fun trimToDate(dateTimeString: String): String {
        // DateTimeFormatter must consume the whole string, so an input that has seconds throws
        // DateTimeParseException. The SimpleDateFormat-based toShortDateTime accepts that form.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val localDateTime = LocalDateTime.parse(dateTimeString, formatter)
        return localDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    /**
     * Seconds are discarded, not rounded, so 14:20:59 gives "14:20".
     */
    fun toTimeOnly(time: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = inputFormat.parse(time)
        val outputFormat = SimpleDateFormat("HH:mm")
        return outputFormat.format(date)
    }

    fun parseLocalDate(date: String): LocalDate {
        // Requires zero-padded month and day; an unpadded string throws DateTimeParseException.
        return LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    /**
     * Keeps the zero padding, so month 3 and day 5 give "03-05", unlike toMonthDotDay.
     */
    fun toMonthDay(time: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = inputFormat.parse(time)
        val outputFormat = SimpleDateFormat("MM-dd")
        return outputFormat.format(date)
    }

    /**
     * 获取当前的日期，格式为yyyy-MM-dd
     */
    fun getToday(): String {
        // Uses the default zone and gives zero-padded output, so the result can go straight into
        // parseLocalDate or isBeforeToday.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(Date())
    }

    /**
     * Returns count dates in ascending order, ending with curTime. Each step moves the Calendar
     * back one day and inserts at index 0, so count 3 gives [two days before, one day before,
     * curTime]. A count of 1 or less returns only curTime. curTime is kept as given, while the
     * generated dates are zero-padded.
     */
    fun getPreviousDates(curTime: String, count: Int): ArrayList<String> {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault(Locale.Category.FORMAT))
        val calendar = Calendar.getInstance()
        val result: ArrayList<String> = arrayListOf(curTime)
        formatter.parse(curTime)?.let {
            calendar.setTime(it)
            repeat((count - 1)) {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                result.add(0, formatter.format(calendar.time))
            }
        }
        return result
    }

    fun buildTimeSlots(
        beforeTime: Int,
        couldAppointTime: Int,
        selectedPeriods: MutableList<OrderOtherSettingBean.TimePeriods>? = null): List<ReceiveOrderTimeBean> {
        // Either value being zero yields an empty list, which also keeps the division below from
        // dividing by zero.
        if (beforeTime == 0 || couldAppointTime == 0) {
            return arrayListOf()
        }
        // Each slot is shown as beforeTime minutes long, and the next slot starts couldAppointTime
        // minutes after it ends. With beforeTime 60 and couldAppointTime 30, duration is 90 and
        // slotCount is 1440 / 90 = 16.
        val duration = couldAppointTime + beforeTime
        // 一天有多少个近似时段
        val slotCount = 24 * 60 / duration
        // 所有时间点，分
        val timeLine: ArrayList<Int> = arrayListOf()
        var temp = 0
        // Adds the starts 0, duration, 2 × duration and so on. After the loop, temp equals
        // slotCount × duration, the first start not yet added.
        for (i in 0 until slotCount) {
            timeLine.add(temp)
            temp += duration
        }
        // The tail left before midnight gets one more start only when it is longer than
        // beforeTime. With 60 and 50, duration 110 gives 13 slots, temp 1430 and a tail of 10, so
        // nothing is added. With 5 and 100, duration 105 gives 13 slots, temp 1365 and a tail of
        // 75 > 5, so 22:45 is added.
        if (24 * 60 - temp > beforeTime) {
            // 还剩余最后一个近似时段
            timeLine.add(temp)
        }
        val result: ArrayList<ReceiveOrderTimeBean> = arrayListOf()
        val tempMap: HashMap<String, ArrayList<ReceiveOrderTimeBean.PeriodItem>> = hashMapOf()
        // Slots are bucketed by start minute: before 06:00 goes to 凌晨, 06:00–11:59 to 上午,
        // 12:00–13:59 to 中午, 14:00–18:59 to 下午, and the rest to 晚上. The end is not checked, so a
        // slot can cross a bucket boundary. Each bucket's list is created on its first slot and
        // appended to after that, and items are flagged through markSelectedPeriod before they are
        // stored, so the order within a bucket stays ascending.
        timeLine.forEach { it ->
            if (it < 6 * 60) {
                val result: ArrayList<ReceiveOrderTimeBean.PeriodItem>? = tempMap["凌晨"]
                if (result != null) {
                    // 已经有了记录，不必再新建
                    val couldAddItem = ReceiveOrderTimeBean.PeriodItem(
                        formatTimeRange(it, beforeTime),
                        false
                    )
                    markSelectedPeriod(selectedPeriods, couldAddItem)
                    result.add(couldAddItem)
                } else {
                    val couldAddItem = ReceiveOrderTimeBean.PeriodItem(
                        formatTimeRange(it, beforeTime),
                        false
                    )
                    markSelectedPeriod(selectedPeriods, couldAddItem)
                    tempMap["凌晨"] = arrayListOf(couldAddItem)
                }
            } else if (it < (6 + 6) * 60) {
                val result: ArrayList<ReceiveOrderTimeBean.PeriodItem>? = tempMap["上午"]
                if (result != null) {
                    // 已经有了记录，不必再新建
                    val couldAddItem = ReceiveOrderTimeBean.PeriodItem(
                        formatTimeRange(it, beforeTime),
                        false
                    )
                    markSelectedPeriod(selectedPeriods, couldAddItem)
                    result.add(couldAddItem)
                } else {
                    val couldAddItem = ReceiveOrderTimeBean.PeriodItem(
                        formatTimeRange(it, beforeTime),
                        false
                    )
                    markSelectedPeriod(selectedPeriods, couldAddItem)
                    tempMap["上午"] = arrayListOf(couldAddItem)
                }
            } else if (it < (6 + 6 + 2) * 60) {
                val result: ArrayList<ReceiveOrderTimeBean.PeriodItem>? = tempMap["中午"]
                if (result != null) {
                    // 已经有了记录，不必再新建
                    val couldAddItem = ReceiveOrderTimeBean.PeriodItem(
                        formatTimeRange(it, beforeTime),
                        false
                    )
                    markSelectedPeriod(selectedPeriods, couldAddItem)
                    result.add(couldAddItem)
                } else {
                    val couldAddItem = ReceiveOrderTimeBean.PeriodItem(
                        formatTimeRange(it, beforeTime),
                        false
                    )
                    markSelectedPeriod(selectedPeriods, couldAddItem)
                    tempMap["中午"] = arrayListOf(couldAddItem)
                }
            } else if (it < (6 + 6 + 2 + 5) * 60) {
                val result: ArrayList<ReceiveOrderTimeBean.PeriodItem>? = tempMap["下午"]
                if (result != null) {
                    // 已经有了记录，不必再新建
                    val couldAddItem = ReceiveOrderTimeBean.PeriodItem(
                        formatTimeRange(it, beforeTime),
                        false
                    )
                    markSelectedPeriod(selectedPeriods, couldAddItem)
                    result.add(couldAddItem)
                } else {
                    val couldAddItem = ReceiveOrderTimeBean.PeriodItem(
                        formatTimeRange(it, beforeTime),
                        false
                    )
                    markSelectedPeriod(selectedPeriods, couldAddItem)
                    tempMap["下午"] = arrayListOf(couldAddItem)
                }
            } else {
                val result: ArrayList<ReceiveOrderTimeBean.PeriodItem>? = tempMap["晚上"]
                if (result != null) {
                    // 已经有了记录，不必再新建
                    val couldAddItem = ReceiveOrderTimeBean.PeriodItem(
                        formatTimeRange(it, beforeTime),
                        false
                    )
                    markSelectedPeriod(selectedPeriods, couldAddItem)
                    result.add(couldAddItem)
                } else {
                    val couldAddItem = ReceiveOrderTimeBean.PeriodItem(
                        formatTimeRange(it, beforeTime),
                        false
                    )
                    markSelectedPeriod(selectedPeriods, couldAddItem)
                    tempMap["晚上"] = arrayListOf(couldAddItem)
                }
            }
        }
        // Groups are appended in the fixed order 上午, 中午, 下午, 晚上, 凌晨, so the early-morning group
        // comes last even though its times are earliest. Empty buckets are left out, which shifts
        // the later positions.
        val item0 = tempMap["上午"]
        if (item0 != null) {
            result.add(ReceiveOrderTimeBean("上午", item0))
        }
        val item1 = tempMap["中午"]
        if (item1 != null) {
            result.add(ReceiveOrderTimeBean("中午", item1))
        }
        val item2 = tempMap["下午"]
        if (item2 != null) {
            result.add(ReceiveOrderTimeBean("下午", item2))
        }
        val item3 = tempMap["晚上"]
        if (item3 != null) {
            result.add(ReceiveOrderTimeBean("晚上", item3))
        }
        val item4 = tempMap["凌晨"]
        if (item4 != null) {
            result.add(ReceiveOrderTimeBean("凌晨", item4))
        }
        return result
    }

    /**
     * When date is found, the result holds seven entries in ascending order: three days before it,
     * the day itself and three after. Days outside the ends of totalDayList are generated as
     * placeholders. isRest is written straight onto objects inside totalDayList, so the caller's
     * list changes too.
     */
    fun buildWeekWindow(totalDayList: List<OrderDate.Appointment>,otherRest: List<Int>?,date: String): List<OrderDate.Appointment> {
        val result: MutableList<OrderDate.Appointment> = arrayListOf()
        var index = 0
        for (i in 0 until totalDayList.size) {
            val curDate = totalDayList[i]
            // Matching goes through isSameDateString, so padded and unpadded forms of a date are
            // equal, and only the first match is used.
            if (isSameDateString(curDate.workDate, date)) {
                curDate.isRest = containsDay(otherRest, curDate.week)
                result.add(curDate)
                index = i
                break
            }
        }
        // 根据index
        if (index < 3) {
            // 需要前补
            for (i in index - 1 downTo 0) {
                result.add(0, totalDayList[i])
            }

            // Adds 3 - index placeholders counting back from the first list element's date. Each
            // is inserted at 0, so the nearest day ends up last and the order stays ascending. For
            // example, index 1 prepends one real day above, then two generated days here. Their
            // workDate is year-month-day without padding, week comes from toWeekNumber and isRest
            // from otherRest.
            for (i in 1..(3 - index)) {
                val oldTime = totalDayList[0].workDate.split("-")
                val old = LocalDate.of(oldTime[0].toInt(),oldTime[1].toInt(),oldTime[2].toInt())
                val preTime = old.minusDays(i.toLong())
                val pretis = toWeekNumber(preTime.dayOfWeek)
                // 补充列表之外的日期
                result.add(
                    0,
                    OrderDate.Appointment(
                        "",
                        0,
                        "${preTime.year}-${preTime.monthValue}-${preTime.dayOfMonth}",
                        pretis,
                        0,
                        "",
                        "",
                        false,
                        false,
                        false,
                        true,
                        0,
                        isRest = containsDay(otherRest, pretis)
                    )
                )
            }

            // The list must hold at least index + 4 elements for these three reads.
            result.add(totalDayList[index + 1])
            result.add(totalDayList[index + 2])
            result.add(totalDayList[index + 3])
            // 设置每天是否休息
            totalDayList[index + 1].let {
                it.isRest = containsDay(otherRest, it.week)
            }
            totalDayList[index + 2].let {
                it.isRest = containsDay(otherRest, it.week)
            }
            totalDayList[index + 3].let {
                it.isRest = containsDay(otherRest, it.week)
            }
        } else if (index > totalDayList.size - 4) {
            // 需要后补
            for (i in (index + 1) until totalDayList.size) {
                result.add(totalDayList[i])
            }

            // Adds index + 4 - size placeholders counting forward from the last element's date.
            // With size 10 and index 8, one real day is appended above and two generated days
            // here, so three days still follow the match.
            for (i in 1..(index + 4 - totalDayList.size)) {
                val oldTime = totalDayList[totalDayList.size - 1].workDate.split("-")
                val old = LocalDate.of(oldTime[0].toInt(),oldTime[1].toInt(),oldTime[2].toInt())
                val preTime = old.plusDays(i.toLong())
                val pretis = toWeekNumber(preTime.dayOfWeek)
                // 补充列表之外的日期
                result.add(
                    OrderDate.Appointment(
                        "",
                        0,
                        "${preTime.year}-${preTime.monthValue}-${preTime.dayOfMonth}",
                        pretis,
                        0,
                        "",
                        "",
                        false,
                        false,
                        false,
                        true,
                        0,
                        isRest = containsDay(otherRest, pretis)
                    )
                )
            }

            // Inserting index - 1, then index - 2, then index - 3 at position 0 leaves index - 3
            // first, so the order stays ascending.
            result.add(0, totalDayList[index - 1])
            result.add(0, totalDayList[index - 2])
            result.add(0, totalDayList[index - 3])
            // 设置每天是否休息
            totalDayList[index - 1].let {
                it.isRest = containsDay(otherRest, it.week)
            }
            totalDayList[index - 2].let {
                it.isRest = containsDay(otherRest, it.week)
            }
            totalDayList[index - 3].let {
                it.isRest = containsDay(otherRest, it.week)
            }
        } else {
            // Three real neighbours exist on each side. The earlier days are prepended nearest
            // first, so the final order runs from index - 3 to index + 3.
            result.add(0, totalDayList[index - 1])
            result.add(0, totalDayList[index - 2])
            result.add(0, totalDayList[index - 3])
            result.add(totalDayList[index + 1])
            result.add(totalDayList[index + 2])
            result.add(totalDayList[index + 3])
            // 设置每天是否休息
            totalDayList[index - 1].let {
                it.isRest = containsDay(otherRest, it.week)
            }
            totalDayList[index - 2].let {
                it.isRest = containsDay(otherRest, it.week)
            }
            totalDayList[index - 3].let {
                it.isRest = containsDay(otherRest, it.week)
            }
            totalDayList[index + 1].let {
                it.isRest = containsDay(otherRest, it.week)
            }
            totalDayList[index + 2].let {
                it.isRest = containsDay(otherRest, it.week)
            }
            totalDayList[index + 3].let {
                it.isRest = containsDay(otherRest, it.week)
            }
        }
        return result
    }

    /**
     * Builds month-grid cells: one Appointment per day, with unpadded "year-month-day" workDate,
     * plus leading blank cells. The blanks number 0 when day 1 is a Sunday, 1 for a Monday and up
     * to 6 for a Saturday, which places day 1 under its weekday in a Sunday-first grid. Only the
     * current month gets past, today and tomorrow marks.
     */
    fun buildAppointments(year: Int, month: Int, appType: Int, orderDate: OrderDate): MutableList<OrderDate.Appointment> {
        val curMonth = YearMonth.now().monthValue
        val result: MutableList<OrderDate.Appointment> = arrayListOf()
        val days = getDaysInMonth(year, month)
        // 今天
        val today = LocalDate.now()
        val otherRest: List<Int> = orderDate.restDays
        if (month == curMonth && year == YearMonth.now().year) {
            // ---- 在当前月内 ----
            val todayNumber = today.dayOfMonth
            for (i in 1..days) {
                val num = toWeekNumber(getDayOfWeekOf(year, month, i))
                val dayDetail = OrderDate.Appointment(
                    "",
                    appType,
                    "$year-$month-$i",
                    num,
                    0,
                    "",
                    "",
                    false,
                    false,
                    false,
                    false,
                    0,
                    isRest = otherRest.contains(num)
                )
                // At most one of isExpire, isToday and isTomorrow is set per day. isTomorrow is
                // set here only when tomorrow falls in this month; a tomorrow on day 1 of the next
                // month is handled by the other branch.
                if (i < todayNumber) {
                    // 设置过去的日期
                    dayDetail.isExpire = true
                } else if (i == todayNumber) {
                    // 今天
                    dayDetail.isToday = true
                } else if (i == todayNumber + 1) {
                    // 明天
                    dayDetail.isTomorrow = true
                }
                // Counts are filled only for today and later, and past days keep the zeros from
                // the constructor. The remainder is clamped at zero, so maxAppointCount 5 with 7
                // booked gives 0.
                if (i >= todayNumber) {
                    val appointedCount = countAppointed(year, month, i, orderDate)
                    val remainAppointedCount = orderDate.maxAppointCount - appointedCount
                    if (remainAppointedCount <= 0) {
                        dayDetail.remainAppointedCount = 0
                    } else {
                        dayDetail.remainAppointedCount = remainAppointedCount
                    }
                    dayDetail.appointedCount = appointedCount
                }
                // For appType 0, today and tomorrow become rest days whatever otherRest says.
                if (appType == 0) {
                    if (dayDetail.isToday) {
                        dayDetail.isRest = true
                    }
                    if (dayDetail.isTomorrow) {
                        dayDetail.isRest = true
                    }
                }
                result.add(dayDetail)
            }
            // 按1号是星期几在前面补空白：星期一补1个……星期六补6个，星期日不补
            var index = toWeekNumber(getDayOfWeekOf(year, month, 1))
            index = if (index == 7) 0 else index
            if (index > 0) {
                for (i in 1 .. index) {
                    val dayDetail = OrderDate.Appointment(
                        "",
                        appType,
                        "",
                        0,
                        0,
                        "",
                        "",
                        false,
                        false,
                        true,
                        true,
                        0
                    )
                    // Each blank is inserted at index 0, so all blanks come before day 1. Blanks
                    // have an empty workDate and week 0, and differ from the other branch's blanks
                    // only in the eleventh constructor argument: true here, false there.
                    result.add(0, dayDetail)
                }
            }
        } else {
            // This branch handles every month other than the current one, earlier months included,
            // and marks no day as expired or today. The only special case is day 1 being tomorrow,
            // which happens when the next month is shown on the last day of the current one.
            val tempDays = today.plusDays(1)
            val tempYear = tempDays.year
            val tempMonth = tempDays.monthValue
            val tempDay = tempDays.dayOfMonth

            // 需要特殊处理下明天是该月1号的情况
            val tomorrowIsThisMonthNext = if (year == tempYear && month == tempMonth && 1 == tempDay) 1 else 0
            for (i in 1 .. days) {
                val dayOfWeek: DayOfWeek = getDayOfWeekOf(year, month, i)
                val num = toWeekNumber(dayOfWeek)
                val dayDetail = OrderDate.Appointment(
                    "",
                    appType,
                    "$year-$month-$i",
                    toWeekNumber(dayOfWeek),
                    0,
                    "",
                    "",
                    false,
                    false,
                    false,
                    false,
                    0,
                    isRest = otherRest.contains(num)
                )
                // The same appType 0 rule as the current-month branch applies: tomorrow becomes a
                // rest day.
                if (i == 1 && tomorrowIsThisMonthNext == 1) {
                    // 明天
                    dayDetail.isTomorrow = true
                    if (appType == 0) {
                        dayDetail.isRest = true
                    }
                }
                // Every day in this branch gets counts, with the remainder clamped at zero as
                // above.
                val appointedCount = countAppointed(year, month, i, orderDate)
                val remainAppointedCount = orderDate.maxAppointCount - appointedCount
                if (remainAppointedCount <= 0) {
                    dayDetail.remainAppointedCount = 0
                } else {
                    dayDetail.remainAppointedCount = remainAppointedCount
                }
                dayDetail.appointedCount = appointedCount
                result.add(
                    dayDetail
                )
            }
            // The same Sunday-first leading blanks as in the current-month branch.
            var index = toWeekNumber(getDayOfWeekOf(year, month, 1))
            index = if (index == 7) 0 else index
            if (index > 0) {
                for (i in 1 .. index) {
                    val dayDetail = OrderDate.Appointment(
                        "",
                        appType,
                        "",
                        0,
                        0,
                        "",
                        "",
                        false,
                        false,
                        true,
                        false,
                        0
                    )
                    result.add(0, dayDetail)
                }
            }
        }
        return result
    }
}
