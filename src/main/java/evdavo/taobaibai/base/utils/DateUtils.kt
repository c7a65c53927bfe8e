/*
 * Companion-object helpers built on Calendar, SimpleDateFormat and java.time build picker option
 * lists (days, months, years, hours, minutes) and format or parse date strings. Many list builders
 * read the current clock through Calendar.getInstance() and return labels with Chinese suffixes
 * such as 日, 月 or 年. Day lists chain from getDayListForMonth through getDaysOfMonth and
 * getDaysInMonth to getDayOfMonthList and getDayRange. Week numbering works in a fixed order:
 * parseYearWeek sets Monday-first rules with a four-day minimum first week, and then calls
 * getWeekOfYear, which in turn can call getWeeksInYear. Formatters are created anew on each call
 * rather than kept in fields.
 */
package evdavo.taobaibai.base.utils

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateUtils {
    companion object {
        const val DATE_PATTERN = "yyyy-MM-dd"
        const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
        const val DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm"
        const val SLASH_MINUTE_PATTERN = "yyyy/MM/dd HH:mm"
        /**
         * Month and day are unpadded here, so this gives 2024年6月9日, while
         * CHINESE_MONTH_DAY_PATTERN pads them as 06月09日.
         */
        const val CHINESE_DATE_PATTERN = "yyyy年M月d日"
        const val CHINESE_MONTH_DAY_PATTERN = "MM月dd日"
        const val MONTH_DAY_TIME_PATTERN = "MM-dd HH:mm"

        /**
         * The list starts at today's date, not January 1, so it runs over the coming 365 or 366
         * days and can cross into next year. Only the first entry gets the 今天 label.
         */
        fun getYearDates(): ArrayList<String> {
            val calendar: Calendar = Calendar.getInstance()

            // 获取当前年份
            val year = calendar.get(Calendar.YEAR)

            val dateList: ArrayList<String> = ArrayList()

            // 根据是否闰年设置一年的天数
            val days = if (year % 4 == 0) 366 else 365

            for (i in 0 until days) {
                dateList.add(formatCalendarDay(calendar, i == 0))
                // The same calendar is advanced in place, so each pass formats the day after the
                // previous one, and month or year boundaries roll over automatically.
                calendar.add(Calendar.DAY_OF_MONTH, 1) // 直接在当前日期的基础上滚动到下一天
            }

            return dateList
        }

        fun getDayOfYearIndex(): Int {
            val calendar: Calendar = Calendar.getInstance()
            // DAY_OF_YEAR is 1-based, so January 1 maps to index 0.
            return calendar.get(Calendar.DAY_OF_YEAR) -1
        }

        fun getDaysOfMonth(year: Int, month: Int): ArrayList<String> {
            // month must be 1–12, because getDaysInMonth matches 1-based months. For example,
            // (2024, 2) gives "1日".."29日".
            return getDayOfMonthList(getDaysInMonth(year, month))
        }

        /**
         * 获取当前是星期几
         *
         * @return
         */
        fun getDayOfWeekNumber(): Int {
            //  获得当前时间
            val calendar = Calendar.getInstance()
            // 1: 星期日 2: 星期一
            return  calendar.get(Calendar.DAY_OF_WEEK)
        }


        fun getWeekdayNameSundayFirst(weekOfMonth: Int): String {
            // 1: 星期日 2: 星期一
            val daysOfWeek = arrayOf(
                "", // 占位符，使索引从1开始
                "周日",
                "周一",
                "周二",
                "周三",
                "周四",
                "周五",
                "周六"
            )
            // The index is a Calendar.DAY_OF_WEEK value (Sunday = 1 … Saturday = 7), which is why
            // slot 0 is a placeholder. Any value outside 0–7 throws
            // ArrayIndexOutOfBoundsException.
            return daysOfWeek[weekOfMonth]
        }


        fun getWeekdayNameMondayFirst(weekOfMonth: Int): String {
            val daysOfWeek = arrayOf(
                "周一",
                "周二",
                "周三",
                "周四",
                "周五",
                "周六",
                "周天"
            )
            // The index is zero-based with 0 = Monday. A raw DAY_OF_WEEK value would be off by one
            // here: Monday (2) would return 周三.
            return daysOfWeek[weekOfMonth]
        }

        fun parseYearWeek(dateString: String): Pair<Int, Int> {
            val locale = Locale.ROOT
            val dateFormat = SimpleDateFormat(DATE_PATTERN, locale)
            // 设置时区为UTC
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Input that doesn't match yyyy-MM-dd throws ParseException here, before getWeekOfYear
            // and its -1 fallback are reached.
            val date = dateFormat.parse(dateString)
            // 创建日历实例，并设置为指定的日期
            val calendar: Calendar = Calendar.getInstance(locale)
            // 设置日历的时区为UTC
            calendar.timeZone = TimeZone.getTimeZone("UTC")

            calendar.time = date
            calendar.firstDayOfWeek = Calendar.MONDAY
            // A Monday week start with at least four days in week 1 gives ISO-8601 week numbers.
            // The year returned is still the calendar year: 2021-01-01 (a Friday) gives week 53
            // together with year 2021.
            calendar.minimalDaysInFirstWeek = 4

            val weekNumber: Int = getWeekOfYear(calendar)
            val yearNumber: Int = calendar.get(Calendar.YEAR)
            return Pair(yearNumber, weekNumber)
        }

        fun getCurrentHour(): Int {
            // This is the 0–23 hour in the device's default time zone.
            return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        }

        /**
         * 获取小时选项
         * @param isToday 是否为今天（默认为false）
         * @return 小时数列表
         */
        fun getHourOptions(isToday: Boolean = false): ArrayList<String> {
            val currentHour = getCurrentHour()
            // For today, hours run from the current hour to 23; at 14:xx this gives "14".."23".
            // Otherwise the list covers all of "0".."23", unpadded.
            return if (isToday) {
                formatRange(currentHour, 24)
            } else {
                getNumberList(24)
            }
        }
        /**
         * 获取预约时间段
         * @return 包含所有可预约时间段的列表
         */
        fun getAppointmentTimeSlots(): ArrayList<String> {
            // There are ten fixed half-hour slots, with no slots between 12:00 and 14:00.
            // splitTimeRange splits these strings on "~".
            return arrayListOf(
                "09:00~09:30",
                "09:30~10:00",
                "10:00~10:30",
                "10:30~11:00",
                "11:00~11:30",
                "11:30~12:00",
                "14:00~14:30",
                "14:30~15:00",
                "15:00~15:30",
                "15:30~16:00"
            )
        }

        fun getWeeksInYear(year: Int): Int {
            val locale = Locale.ROOT
            val calendar: Calendar = Calendar.getInstance(locale)
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            // The calendar starts from now, so only the year, month and day are overwritten, while
            // the time of day is kept.
            calendar.set(Calendar.YEAR, year)
            // 11 表示的是月份，下标是从0开始的，所以11指的是12月份
            calendar.set(Calendar.MONTH, 11)
            // 设置12月份的最后一天
            calendar.set(Calendar.DAY_OF_MONTH, 31)
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar.minimalDaysInFirstWeek = 4

            var weekOfYear: Int = 0
            // Under these week rules, December 31 falls into next year's week 1 only when it is a
            // Monday, Tuesday or Wednesday.
            if (calendar.get(Calendar.WEEK_OF_YEAR) == 1) {
                // 12月31日已算入下一年的第1周时，回退到上一周再计算
                calendar.set(Calendar.DATE, 31 - (7 - calendar.get(Calendar.DAY_OF_WEEK) + Calendar.MONDAY))
                weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR) + 1
            } else {
                // When December 31 is still in this year's numbering, the largest WEEK_OF_YEAR of
                // the year is used.
                weekOfYear = calendar.getActualMaximum(Calendar.WEEK_OF_YEAR)
            }
            return weekOfYear
        }

        /**
         * 获取当前分钟
         * @return 当前的分钟数
         */
        fun getCurrentMinute(): Int {
            return Calendar.getInstance().get(Calendar.MINUTE)
        }

        /**
         * 获取两位数格式的分钟列表
         * @return 分钟数列表
         */
        fun getTwoDigitMinuteList(): ArrayList<String> {
            // Zero-padded to two digits: "00".."59".
            return getNumberList(60, "%02d")
        }

        /**
         * 获取分钟选项
         * @param isCurrent 是否为当前时间（默认为false）
         * @return 分钟数列表
         */
        fun getMinuteOptions(isCurrent: Boolean = false): ArrayList<String> {
            val currentMinute = getCurrentMinute()
            // For the current time, the list runs from the current minute to 59, unpadded: at :07
            // it is "7".."59". Unlike getTwoDigitMinuteList, these values have no leading zero.
            return if (isCurrent) {
                formatRange(currentMinute, 60)
            } else {
                getNumberList(60)
            }
        }
        fun getWeekRange(dateStr: String): Pair<String, String> {
            val dateFormat =
                SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
            val df = SimpleDateFormat("M.d", Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.time = dateFormat.parse(dateStr)
            // With Monday as the first day, setting DAY_OF_WEEK below stays inside a
            // Monday-to-Sunday week. For example, the Sunday 2024-06-09 gives ("6.3", "6.9").
            calendar.firstDayOfWeek = Calendar.MONDAY//这边一定要记得改成2

            //获取当前日期所在周的第一天
            val weekStart = calendar.clone() as Calendar
            // Each bound is taken from its own clone, so the parsed calendar is never changed.
            weekStart[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

            //获取当前日期所在周的最后一天
            val weekEnd = calendar.clone() as Calendar
            weekEnd[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            // The end is always the Monday plus six days, which is that week's Sunday.
            weekEnd.add(Calendar.DAY_OF_MONTH, 6)
            return Pair(df.format(weekStart.time), df.format(weekEnd.time))
        }
        //截取字符串最后两位
        fun lastTwoChars(date: String): String {
            // For "2024-06-09" this returns "09". Input shorter than two characters throws
            // StringIndexOutOfBoundsException.
            return date.substring(date.length - 2, date.length)
        }

        /**
         * 根据出生年份和当前年份，获取月份选项列表
         * @param birthYear 出生年份
         * @return 月份选项列表
         */
        fun getMonthOptionsForYear(birthYear: Int): List<String> {
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)

            // Calendar.MONTH is zero-based, and getMonthRange turns these bounds into 1-based
            // labels.
            return when {
                // 出生年份等于当前年份，只能选择当前月份及之前的月份
                birthYear == currentYear -> {
                    // In June (MONTH 5) this gives "1月".."6月".
                    getMonthRange(0, currentMonth + 1)
                }
                // 出生年份比当前年份早恰好19年，必须选择当前月份之后的月份
                currentMonth != Calendar.DECEMBER && currentYear - birthYear == 19 -> {
                    getMonthRange(currentMonth + 1, 12)
                }
                // 其他情况，可以选择整年的月份
                else -> getMonthRange(0, 12)
            }
        }
        /**
         * 获取月份选项
         * @param startYear 开始年份
         * @return 月份选项列表
         */
        fun getMonthOptionsFromCurrent(startYear: Int): List<String> {
            val currentCalendar = Calendar.getInstance()
            val currentYear = currentCalendar.get(Calendar.YEAR)
            val currentMonth = currentCalendar.get(Calendar.MONTH)

            return when {
                // Unlike getMonthOptionsForYear, this includes the current month: in June it gives
                // "6月".."12月".
                startYear == currentYear -> getMonthRange(currentMonth, 12)
                else -> getMonthRange(0, 12)
            }
        }
        //获取当前 月份
        fun getCurrentMonth(): Int {
            // This is zero-based, so January is 0 and December equals Calendar.DECEMBER (11).
            return Calendar.getInstance().get(Calendar.MONTH)
        }

        //通用函数，用于生成月份列表，参数为从0开始的月份下标
        fun getMonthRange(range: Int = 0, toRange: Int = 12): ArrayList<String> {
            val monthList = ArrayList<String>()
            var month = range
            while (month < toRange) {
                // The counter is increased before it is formatted, so the bounds are zero-based
                // but the labels are 1-based. (0, 12) gives "1月".."12月", and (5, 12) gives
                // "6月".."12月". When range ≥ toRange, the list is empty.
                month++
                monthList.add("${month}月")
            }
            return monthList
        }

        fun formatDateChinese(input: String): String {
            val parts = input.split("-")
            // "2024-06-09" becomes "2024年06月09日", with the padding kept. Fewer than three parts
            // returns the input unchanged, and any parts after the third are ignored.
            return if (parts.size > 2) "${parts[0]}年${parts[1]}月${parts[2]}日" else input
        }

        fun getWeekdayOfTimestamp(timestamp: Long ): String{
            val calendar = Calendar.getInstance()
            // timestamp is in epoch milliseconds and is read in the default time zone.
            calendar.timeInMillis = timestamp

            // 1: 星期日 2: 星期一
            val weekOfMonth = calendar.get(Calendar.DAY_OF_WEEK)
            return getWeekdayNameSundayFirst(weekOfMonth)
        }

        fun getWeekdayOfDate(dateTimeStr: String): String{
            val calendar = Calendar.getInstance()
            // The date is parsed with the default yyyy-MM-dd pattern; a failed parse throws
            // ParseException.
            calendar.time = parseDateWithFormat(dateTimeStr)

            // 1: 星期日 2: 星期一
            val weekOfMonth = calendar.get(Calendar.DAY_OF_WEEK)
            return getWeekdayNameSundayFirst(weekOfMonth)
        }

        fun getDateOffset(days: Int): String {
            val calendar = Calendar.getInstance()
            // Adding to DAY_OF_YEAR carries over into other years, so -1 gives yesterday and 1 on
            // December 31 gives next January 1.
            calendar.add(Calendar.DAY_OF_YEAR, days)
            return formatDate(calendar.time, DATE_PATTERN)
        }

        /**
         * Week rules come from the caller's calendar settings (parseYearWeek sets them). A
         * late-December date counted as week 1 is instead given its own year's week count, and any
         * exception while reading the fields returns -1.
         */
        fun getWeekOfYear(calendar: Calendar): Int {
            val weekOfYear: Int
            try {
                weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)
                val year = calendar.get(Calendar.YEAR)

                // if the week of year is 1 and calendar month is December means we need to get total weeks actually which is last
                if (calendar.get(Calendar.MONTH) == Calendar.DECEMBER && weekOfYear == 1) {
                    return getWeeksInYear(year)

                } else {
                    return weekOfYear
                }
            } catch (e: Exception) {
                return -1
            }
        }
        /**
         * 获取星期的文本表示
         * @param weekOfMonth 本月的星期（1: 星期日, 2: 星期一, ..., 7: 星期六）
         * @param isToday 是否为今天，为 true 时表示今天，否则为星期几
         * @return 星期的文本表示
         */
        @JvmStatic
        fun weekdayLabel(weekOfMonth: Int, isToday: Boolean=false): String {
            // isToday takes priority over the weekday. Any value other than 1–6, including
            // out-of-range numbers, falls through to 周六.
            return if (isToday){
                "今天"
            } else {
                when(weekOfMonth){
                    Calendar.SUNDAY -> "周日"
                    Calendar.MONDAY -> "周一"
                    Calendar.TUESDAY -> "周二"
                    Calendar.WEDNESDAY -> "周三"
                    Calendar.THURSDAY -> "周四"
                    Calendar.FRIDAY -> "周五"
                    else-> "周六"
                }
            }
        }
        /**
         * 获取最近的年份选择
         * @return 包含最近年份选择的字符串列表
         */
        fun getRecentYears(): List<String> {
            // Returns oldest first: normally the 20 years from currentYear - 19 to currentYear,
            // and in December the 19 years from currentYear - 18.
            return if (getCurrentMonth() == Calendar.DECEMBER) getYearsBefore(18) else getYearsBefore(19)
        }
        fun getYearsAhead(yearsAhead: Int): List<String> {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // Both ends are included, so 2 gives three entries: this year and the next two.
            return getYearRange(currentYear, yearsAhead + currentYear)
        }

        fun formatTimestamp(timestamp: Long, formatStr: String = DATE_TIME_PATTERN): String {
            // SimpleDateFormat formats a Long argument as epoch milliseconds.
            return SimpleDateFormat(formatStr, Locale.CHINA).format(timestamp)
        }
        /**
         * 获取从当前年份向前的年份选择
         * @param yearsBefore 向前的年份数量
         * @return 包含向前年份选择的字符串列表
         */
        fun getYearsBefore(yearsBefore: Int = 100): ArrayList<String> {
            // Both ends are included, so the default of 100 gives 101 entries, oldest first.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            return getYearRange(currentYear - yearsBefore, currentYear)
        }

        fun formatLocalDateTime(dateTime: LocalDateTime, pattern: String = DATE_TIME_PATTERN): String {
            // The pattern uses DateTimeFormatter letters and the default locale.
            return DateTimeFormatter.ofPattern(pattern).format(dateTime)
        }

        fun getYearRange(startYear: Int, endYear: Int): ArrayList<String> {
            val yearRange = ArrayList<String>()
            // Both ends are included; if startYear > endYear, the list is empty.
            if (startYear <= endYear) {
                for (year in startYear..endYear) {
                    yearRange.add("${year}年")
                }
            }
            return yearRange
        }


        // 按指定格式格式化日期
        fun formatDate(date: Date, pattern: String = DATE_TIME_PATTERN): String {
            // A new formatter on each call means no SimpleDateFormat instance is shared between
            // calls.
            val dateFormat =  SimpleDateFormat(pattern, Locale.CHINA)
            return dateFormat.format(date)
        }
        // 按指定格式解析日期字符串
        @JvmStatic
        fun parseDateWithFormat(dataStr: String, pattern: String = DATE_PATTERN): Date {
            val dateFormat = SimpleDateFormat(pattern, Locale.CHINA)
            // Text that can't be parsed throws ParseException.
            return dateFormat.parse(dataStr)
        }

        /**
         * 获取当前日期的字符串表示
         * @return 当前日期的字符串表示，格式为 "yyyy-MM-dd"
         */
        fun getCurrentDate(): String {
            // The result uses the default time zone, for example "2024-06-09".
            return SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(Date())
        }

        fun formatMinutesAsTime(minutes: Int): String {
            // Hours are not capped at 24: 125 gives "02:05" and 1500 gives "25:00".
            val hours = minutes / 60
            val remainingMinutes = minutes % 60
            val hoursStr = String.format("%02d", hours)
            val remainingMinutesStr = String.format("%02d", remainingMinutes)
            return "$hoursStr:$remainingMinutesStr"
        }

        fun formatCalendarDay(calendar: Calendar, isToday: Boolean = false): String {
            // This gives, for example, "06月09日 周日", or "06月09日 今天" when isToday is true.
            return formatDate(calendar.time, CHINESE_MONTH_DAY_PATTERN) + " " + weekdayLabel(calendar.get(Calendar.DAY_OF_WEEK), isToday)
        }

        fun toYearMonthSlashPair(inputDate: String): Pair<String, String> {
            val parts = inputDate.split("-")
            // Only the number of parts is checked, not whether they are numbers. "2024-06-09"
            // gives ("2024/06", "09").
            if (parts.size != 3) {
                throw IllegalArgumentException("Date must be in the format yyyy-MM-dd")
            }
            val formattedDate = "${parts[0]}/${parts[1]}"
            val formattedTime = parts[2]
            return Pair(formattedDate, formattedTime)
        }

        fun splitTimeRange(timeRange: String): List<String> {
            // "09:00~09:30" gives ["09:00", "09:30"]. Empty input gives the 14:00–15:00 default,
            // and a string without "~" gives a single element.
            return if (timeRange.isNotEmpty())  timeRange.split("~") else listOf("14:00", "15:00")
        }

        fun formatDateWith(date: Date, pattern: String = "yyyyMMddHHmmss"): String {
            // The default output is compact, for example "20240609143005".
            val dateFormat = SimpleDateFormat(pattern, Locale.CHINA)
            return dateFormat.format(date)
        }

        fun toMonthDaySlashPair(inputDate: String): Pair<String, String> {
            val parts = inputDate.split("-")
            // "2024-06-09" gives ("2024", "06/09").
            if (parts.size != 3) {
                throw IllegalArgumentException("Date must be in the format yyyy-MM-dd")
            }
            val firstPart = parts[0]
            val secondPart = "${parts[1]}/${parts[2]}"
            return Pair(firstPart, secondPart)
        }

        fun formatDateChineseFull(dateString: String): String {
            // Padding is removed on the way through: "2024-06-09" becomes "2024年6月9日".
            val date = parseDateWithFormat(dateString)
            val outputFormat = CHINESE_DATE_PATTERN
            return formatDate(date, outputFormat)
        }

        fun formatDurationSeconds(secondsInt: Int): String {
            return formatDuration(secondsInt.toLong())
        }

        /**
         * 将秒转换为天、小时、分钟和秒的格式化字符串
         * @param seconds_   秒
         * @param formatWithOutDay   不带天的格式
         * @param formatWithDay   带天的格式
         * @return 格式化后的时间字符串
         */
        fun formatDuration(seconds_: Long, formatWithOutDay: String="%01d时 %01d分 %01d秒", formatWithDay: String="%01d天 %01d时 %01d分 %01d秒"): String {
            // Each unit is the total converted and then reduced by the next larger unit: 90061
            // seconds is 1 day, 1 hour, 1 minute and 1 second.
            val days = TimeUnit.SECONDS.toDays(seconds_)
            val hours = TimeUnit.SECONDS.toHours(seconds_) % 24
            val minutes = TimeUnit.SECONDS.toMinutes(seconds_) % 60
            val seconds = TimeUnit.SECONDS.toSeconds(seconds_) % 60

            // The day field appears only when at least one full day is present: 3725 gives "1时 2分
            // 5秒".
            return if (days.toInt() == 0) String.format(formatWithOutDay, hours, minutes, seconds)
            else String.format(formatWithDay, days, hours, minutes, seconds)
        }

        /**
         * 生成数字列表
         * @param positions 数字的个数
         * @param pattern 数字格式的模式
         * @return 数字列表
         */
        fun getNumberList(positions: Int, pattern: String = "%01d"): ArrayList<String> {
            // Values run from 0 to positions - 1, so 24 gives "0".."23".
            return formatRange(0, positions, pattern)
        }
        /**
         * 根据指定范围生成数字列表
         * @param start_ 开始值
         * @param end_ 结束值
         * @param pattern 数字格式的模式
         * @return 数字列表
         */
        fun formatRange(start_: Int, end_: Int, pattern: String = "%01d"): ArrayList<String> {
            // end_ is exclusive; if start_ ≥ end_, the list is empty.
            val numberList = ArrayList<String>()
            for (number in start_ until end_) {
                numberList.add(String.format(pattern, number))
            }
            return numberList
        }
        /**
         * 获取月份的天数列表
         * @param days 天数
         * @return 天数列表
         */
        fun getDayOfMonthList(days: Int): ArrayList<String> {
            // Days run from 1 to days inclusive, so 30 gives "1日".."30日".
            return getDayRange(1, days)
        }
        /**
         * 根据指定范围生成天数列表
         * @param start_ 开始值
         * @param end_ 结束值
         * @return 天数列表
         */
        fun getDayRange(start_: Int, end_: Int): ArrayList<String> {
            val dayOfMonthList = ArrayList<String>()
            // Both ends are included; if start_ > end_, the list is empty.
            if (start_ <= end_) {
                for (day in start_..end_) {
                    dayOfMonthList.add("${day}日")
                }
            }
            return dayOfMonthList
        }
        /**
         * 获取指定月份的天数
         * @param year_ 年份
         * @param monthValue_ 月份（1-12）
         * @return 指定月份的天数
         */
        fun getDaysInMonth(year_: Int, monthValue_: Int): Int {
            // Any value outside 1–12, including 0 or 13, falls to 30. February's length depends
            // only on year_ % 4.
            val amount = when (monthValue_) {
                1, 3, 5, 7, 8, 10, 12 -> 31
                2 -> if (year_ % 4 == 0) 29 else 28
                else -> 30
            }
            return amount
        }
        /**
         * 获取指定月份的天数列表
         * @param year_ 年份
         * @param month_ 月份
         * @return 指定月份的天数列表
         */
        fun getDayListForMonth(year_: Int, month_: Int): List<String> {
            val currentCalendar = Calendar.getInstance()
            val currentYear = currentCalendar.get(Calendar.YEAR)
            val currentMonth = currentCalendar.get(Calendar.MONTH) + 1  // 月份从0开始，所以要+1
            val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
            // In the current month, only days up to today are listed (on June 9, "1日".."9日"). Any
            // other month gets its full day list.
            return if (year_ == currentYear && currentMonth == month_) getDayOfMonthList(currentDay) else getDaysOfMonth(year_, month_)
        }
        /**
         * 获取指定月份的天数列表，其中当前月份会将"今天"放在第一位
         * @param year_ 年份
         * @param month_ 月份
         * @return 指定月份的天数列表
         */
        fun getDayListWithToday(year_: Int, month_: Int): List<String> {
            val currentCalendar = Calendar.getInstance()
            val currentYear = currentCalendar.get(Calendar.YEAR)
            val currentMonth = currentCalendar.get(Calendar.MONTH) + 1  // 月份从0开始，所以要+1
            val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
            // In the current month, the list runs from today to the month's end, with today's
            // entry replaced by 今天. On June 9 this gives "今天", "10日".."30日", which is 22 entries.
            return if (year_ == currentYear && currentMonth == month_) getDayRange(currentDay, getDaysInMonth(currentYear, currentMonth)).apply { set(0, "今天") } else getDaysOfMonth(year_, month_)
        }
    }

}
