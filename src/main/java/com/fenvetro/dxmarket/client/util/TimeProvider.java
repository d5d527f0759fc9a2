package com.fenvetro.dxmarket.client.util;

import java.util.Calendar;

/**
 * Supplies the calendar CalendarHolder hands out (its time zone and current time).
 */
public interface TimeProvider {

    Calendar getCalendar();
}
