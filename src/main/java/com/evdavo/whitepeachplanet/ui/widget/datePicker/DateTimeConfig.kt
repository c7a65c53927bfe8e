/*
 * Supplies the fixed range and default for date-time pickers. The minimum is 1900-01-01 00:00:00,
 * the maximum 2100-12-31 23:59:00 and the default 2000-07-01 12:00:00. Each call builds a new
 * DatimeEntity, so callers can change the result without affecting others. The lunar variants pass
 * the same solar fields through Solar.fromYmdHms and wrap the result in Lunar. That way the solar
 * and lunar bounds describe the same moments.
 */
package com.evdavo.whitepeachplanet.ui.widget.datePicker

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

class DateTimeConfig {

    companion object {

        /**
         * 默认日期时间
         *
         * @return DatimeEntity
         */
        fun defaultDatetime(): DatimeEntity {
            val datetimeEntity = DatimeEntity()
            datetimeEntity.date = DateEntity.target(2000, 7, 1)
            datetimeEntity.time = TimeEntity.target(12, 0, 0)
            return datetimeEntity
        }

        /**
         * 最小日期时间
         *
         * @return DatimeEntity
         */
        fun minDatetime(): DatimeEntity {
            val datetimeEntity = DatimeEntity()
            datetimeEntity.date = DateEntity.target(1900, 1, 1)
            datetimeEntity.time = TimeEntity.target(0, 0, 0)
            return datetimeEntity
        }

        /**
         * 最大日期时间
         *
         * @return DatimeEntity
         */
        fun maxDatetime(): DatimeEntity {
            val datetimeEntity = DatimeEntity()
            datetimeEntity.date = DateEntity.target(2100, 12, 31)
            // The seconds are 0, so the latest selectable moment is 23:59:00, not 23:59:59.
            datetimeEntity.time = TimeEntity.target(23, 59, 0)
            return datetimeEntity
        }

        /**
         * 默认日期时间（农历）
         *
         * @return Lunar
         */
        fun defaultLunar(): Lunar {
            val entity = defaultDatetime()
            // The solar entity's fields are passed one by one, in year, month, day, hour, minute,
            // second order.
            val solar = Solar.fromYmdHms(
                entity.date.year,
                entity.date.month,
                entity.date.day,
                entity.time.hour,
                entity.time.minute,
                entity.time.second
            )
            // Lunar built from a Solar is the lunar calendar date of that same moment.
            return Lunar(solar)
        }

        /**
         * 最小日期时间（农历）
         *
         * @return Lunar
         */
        fun minLunar(): Lunar {
            // The lower bound is converted the same way as the default, so the lunar range starts
            // at the solar minimum.
            val entity = minDatetime()
            val solar = Solar.fromYmdHms(
                entity.date.year,
                entity.date.month,
                entity.date.day,
                entity.time.hour,
                entity.time.minute,
                entity.time.second
            )
            return Lunar(solar)
        }

        /**
         * 最大日期时间（农历）
         *
         * @return Lunar
         */
        fun maxLunar(): Lunar {
            // The upper bound is converted likewise, ending at the solar 2100-12-31 23:59:00.
            val entity = maxDatetime()
            val solar = Solar.fromYmdHms(
                entity.date.year,
                entity.date.month,
                entity.date.day,
                entity.time.hour,
                entity.time.minute,
                entity.time.second
            )
            return Lunar(solar)
        }
    }
}
