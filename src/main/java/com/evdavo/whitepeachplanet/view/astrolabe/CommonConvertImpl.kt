/*
 * Holds one current Solar date-time and provides arithmetic, range checks and formatting around it
 * through ICommonConvert. The add* methods and shiftTime compute and return a Solar from solar
 * without assigning it, so a caller that wants the move kept passes the result to updateSolar. A
 * shared object is reached through getInstance, which caches whatever InstanceHolder holds on its
 * first call. resetInstance puts a fresh object in the holder and clears that cache.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import com.evdavo.whitepeachplanet.`fun`.offsetDateTime
import com.nlf.calendar.Solar
import java.time.LocalDateTime
import kotlin.math.abs

class CommonConvertImpl : ICommonConvert{
    override var solar = Solar()

    companion object{
        private var instance: CommonConvertImpl? = null

        fun resetInstance() {
            instance = null
            InstanceHolder.setImpl(CommonConvertImpl())
        }

        // Once instance is cached, later InstanceHolder.setImpl calls are not seen here until
        // resetInstance sets instance back to null.
        fun getInstance(): CommonConvertImpl{

            if (instance == null) {
                instance = InstanceHolder.getImpl()
            }
            return instance!!
        }


    }

    object InstanceHolder {
        private var impl: CommonConvertImpl = CommonConvertImpl()
        fun getImpl() = impl
        fun setImpl(astroImpl: CommonConvertImpl) {
            impl = astroImpl
        }
    }

    override val time: List<Int>
        get() = listOf(solar.year, solar.month, solar.day, solar.hour, solar.minute)

    /**
     * Each part is zero-padded, e.g. year 987, month 3, day 5, 9:07 gives "0987.03.05 09:07".
     */
    override val ymdHm: String
        get() = "${formatYmd(solar)} ${String.format("%02d:%02d", solar.hour, solar.minute)}"

    override fun isBeforeMinDate(target: Solar): Boolean {
        return target.isBefore(Solar(1900, 1, 1, 0, 0, 0))
    }



    override fun setDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        solar = Solar(year, month, day, hour, minute, 0)
    }


    override fun addHours(hours: Int): Solar {
        return solar.nextHour(hours)
    }

    /**
     * Splits dt into a size and a direction flag for offsetDateTime: dt = -30 passes 30 and false,
     * and dt = 0 passes 0 and false. Seconds in the returned Solar are always 0.
     */
    override fun shiftTime(dt: Int): Solar {
        val t = time
        return offsetDateTime(
            t[0], t[1], t[2], t[3], t[4],
            abs(dt).toLong(),
            dt > 0
        ).toSolar()
    }


    fun LocalDateTime.toSolar():Solar{
        return  Solar(this.year, this.monthValue, this.dayOfMonth,this.hour,this.minute,0)
    }

    override fun addYears(years: Int): Solar {
        return solar.nextYear(years)
    }

    override fun addMonths(months: Int): Solar {
        return solar.nextMonth(months)
    }

    override fun updateSolar(solar: Solar) {
        this.solar = solar
    }

    override fun isAfterMaxDate(target: Solar): Boolean {
        return target.isAfter(Solar(2101, 1, 1, 0, 0, 0))
    }


    override fun formatYmdHms(): String {
        return solar.toYmdHms()
    }

    override fun formatYmd(solar: Solar): String? {
        return String.format("%04d.%02d.%02d", solar.year, solar.month, solar.day)
    }

    override fun addDays(days: Int): Solar {
        return solar.next(days)
    }

}
