// Stand-in for AndroidPicker's DatimeEntity (com.github.gzuliyujiang.wheelpicker.entity): a date with
// a time of day.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

public class DatimeEntity implements Serializable {
    private DateEntity date;
    private TimeEntity time;

    /** The current date and time. */
    public static DatimeEntity now() {
        return yearOnFuture(0);
    }

    /** The current time, the given number of years on (back when negative). */
    public static DatimeEntity yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        DatimeEntity entity = new DatimeEntity();
        entity.date = DateEntity.target(calendar.getTime());
        entity.time = TimeEntity.target(calendar.getTime());
        return entity;
    }

    public DateEntity getDate() {
        return date;
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public TimeEntity getTime() {
        return time;
    }

    public void setTime(TimeEntity time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return date + " " + time;
    }
}
