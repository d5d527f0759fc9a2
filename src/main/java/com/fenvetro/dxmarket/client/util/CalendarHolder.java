/*
 * Returns calendars from a settable provider, else a new GMT calendar.
 */
package com.fenvetro.dxmarket.client.util;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHolder {

	private static TimeProvider factory;

	public static Calendar getInstance() {
		// The local copy keeps the null check and the call on one provider even if the static is
		// swapped meanwhile.
		TimeProvider factory = CalendarHolder.factory;
		return (factory != null)
			? factory.getCalendar()
			: Calendar.getInstance(TimeZone.getTimeZone("GMT"));
	}

	public static void setCalendarProvider(TimeProvider factory) {
		CalendarHolder.factory = factory;
	}
}
