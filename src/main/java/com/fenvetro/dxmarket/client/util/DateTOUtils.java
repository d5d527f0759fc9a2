package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmobile.markets.api.wrap.DateTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTOUtils {

	public static String getFormattedDate(DateTO date, String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		// Date.UTC wants the year minus 1900, so 2015 becomes 115. The month is read
		// as zero-based.
		Date dateObject = new Date(Date.UTC(date.getYear() - 1900, date.getMonth(), date.getDay(), 0, 0, 0));
		return dateFormat.format(dateObject);
	}

}
