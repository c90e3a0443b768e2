package com.telvavan.seven.event;

import java.util.Date;

/**
 * Posted by the date picker when a date is confirmed.
 */
public class DateEvent {
    private final Date date;

    public DateEvent(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
