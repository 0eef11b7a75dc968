/*
 * SimpleDateFormat subclass that renders a date relative to now in Chinese wording. The superclass
 * always formats a three-part pattern joined by spaces (year, month-day, time). format() splits
 * that output and rebuilds it with a day-period label. It drops the year when the year matches the
 * current one, drops the month-day for today, yesterday and the day before, and shows a weekday
 * name for 3–6 days back in the same week. The result is finally run through mFormat as a
 * String.format template.
 */
package com.tordaro.shipmerchant.common.utils;

import androidx.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具
 */
public class DynamicTimeFormat extends SimpleDateFormat {
	public static Locale locale = Locale.CHINA;
	public static String[] weekDays = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
	public static String[] dayPeriods = new String[]{"中午", "凌晨", "早上", "下午", "晚上"};
	private String mFormat = "%s";
	public DynamicTimeFormat() {
		this("%s", "yyyy年", "M月d日", "HH:mm");
	}
	public DynamicTimeFormat(String Format) {
		this();
		// mFormat is assigned after this() because the delegated constructors leave it at "%s".
		this.mFormat = Format;
	}

	public DynamicTimeFormat(String thisYearFormat, String thisMonthDayFormat,
			String otherFormat) {
		// None of the three patterns may contain a space, since format() splits on ' ' and reads
		// exactly indexes 0 to 2.
		super(String.format(locale, "%s %s %s", thisYearFormat, thisMonthDayFormat, otherFormat), locale);
	}

	public DynamicTimeFormat(String Format, String thisYearFormat, String thisMonthDayFormat,
			String otherFormat) {
		this(thisYearFormat, thisMonthDayFormat, otherFormat);
		this.mFormat = Format;
	}

	@Override
	public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
		StringBuffer process = super.format(date, toAppendTo, pos);
		final Calendar otherCalendar = this.calendar;
		final Calendar nowCalendar = Calendar.getInstance();
		final int hourOfDay = otherCalendar.get(Calendar.HOUR_OF_DAY);
		String[] parts = process.toString().split(" ");
		// hourOfDay/6+1 maps hours 0–5, 6–11, 12–17 and 18–23 to indexes 1–4, and hour 12 is
		// special-cased to index 0; for example, hour 14 gives 14/6+1=3, so dayPeriods[3] is
		// followed by the time part.
		String dayPeriod = (hourOfDay == 12 ? dayPeriods[0] : dayPeriods[hourOfDay / 6 + 1]) + " " + parts[2];
		String dayPeriodDay = parts[1] + " " + dayPeriod;
		String allStr = parts[0] + dayPeriodDay;
		// process is the caller's toAppendTo buffer, so this clears any text the caller had
		// already placed in it as well.
		process.delete(0, process.length());

		if (nowCalendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR)) {
			if (nowCalendar.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH)) {
				// Only the day-of-month difference is compared, so a date later in the same month
				// gives a negative value and falls to default.
				switch (nowCalendar.get(Calendar.DAY_OF_MONTH) - otherCalendar.get(Calendar.DAY_OF_MONTH)) {
					case 0:
						process.append(dayPeriod);
						break;
					case 1:
						process.append("昨天 ");
						process.append(dayPeriod);
						break;
					case 2:
						process.append("前天 ");
						process.append(dayPeriod);
						break;
					case 3:
					case 4:
					case 5:
					case 6:
						// For 3–6 days back, a weekday name is used only within the same
						// WEEK_OF_MONTH and not for a Sunday; otherwise the month-day and the
						// period are shown.
						if (otherCalendar.get(Calendar.WEEK_OF_MONTH) == nowCalendar.get(Calendar.WEEK_OF_MONTH)) {
							if (otherCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
								// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives an
								// index into weekDays.
								process.append(weekDays[otherCalendar.get(Calendar.DAY_OF_WEEK) - 1]).append(' ');
								process.append(dayPeriod);
								break;
							}
							process.append(dayPeriodDay);
							break;
						} else {
							process.append(dayPeriodDay);
						}
						break;
					default:
						process.append(dayPeriodDay);
						break;
				}
			} else {
				process.append(dayPeriodDay);
			}
		} else {
			process.append(allStr);
		}
		int prefix = process.length();
		// The template output is appended after the built text, and deleting the first prefix
		// chars then leaves only the formatted string in the buffer.
		process.append(String.format(locale, mFormat, process.toString()));
		process.delete(0, prefix);
		return process;
	}


}
