/*
 * Static helpers that format, parse and shift dates and times, mostly by building a new
 * SimpleDateFormat on each call, which uses the default locale and time zone. Methods that parse
 * with a ParsePosition return null when the text does not match. Methods that call parse(String)
 * inside try/catch return "" or 0 instead. addDays, isLeapYear and lastDayOfMonth all go through
 * parseDay. timestampWithRandom joins formatNow and randomDigits, and formatDateChinese relies on
 * parseDateOrNow falling back to the current time.
 */
package com.pelvavex.student.app.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

/**
 * 获取当前日期时间的帮助类<br>
 * 获取基础日期时间的管理<br>
 * 用于和当前日期比较验证
 */
public class DateUtils {
	/**
	 * Shared across threads and reassigned by every call to format; no other method reads it.
	 */
	private static SimpleDateFormat formatter;
	public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static String DATE_PATTERN = "yyyy-MM-dd";

	/**
	 * 将秒数格式化为 mm:ss，小于等于0时返回00:00
	 */
	public static String formatDuration(int seconds) {
		if (seconds <= 0) {
			return "00:00";
		}
		// Minutes are not capped at 59 or rolled into hours: 3725 seconds gives 62 minutes and 5
		// remaining seconds, so the result is "62:05".
		int minutes = seconds / 60;
		int remainder = seconds % 60;
		// Pads single digits only, so 6000 seconds yields "100:00" with three minute digits.
		String minuteStr = minutes >= 10 ? String.valueOf(minutes) : "0" + minutes;
		String secondStr = remainder >= 10 ? String.valueOf(remainder) : "0" + remainder;
		return minuteStr + ":" + secondStr;
	}

	/**
	 * 将秒级时间戳格式化为 yyyy.MM.dd HH:mm
	 */
	public static String formatUnixSeconds(long seconds) {
		// Seconds are scaled by 1000 because Date takes milliseconds; the text is rendered in the
		// default time zone.
		Date date = new Date(seconds * 1000L);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		return dateFormat.format(date);
	}

	/**
	 * 按指定格式格式化日期
	 */
	public static String format(Date date, String pattern) {
		formatter = new SimpleDateFormat(pattern);
		return formatter.format(date);
	}

	/**
	 * @return 获取当前日期和时间_yyyy-MM-dd HH:mm:ss
	 */
	public static Date currentDateTime() {
		Date now = new Date();

		// Formatting and reparsing with the same pattern drops the milliseconds of the current
		// instant.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String sDate = sdf.format(now);

		// The ParsePosition overload returns null on a mismatch instead of throwing; here the text
		// comes from the same pattern, so it matches.
		ParsePosition ps = new ParsePosition(0);
		Date sNow = new Date();
		sNow = sdf.parse(sDate, ps);

		return sNow;
	}

	/**
	 * @return 获取当前日期_yyyy-MM-dd
	 */
	public static Date currentDate() {
		Date now = new Date();

		// Reparsing a date-only string yields midnight of today in the default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String sDate = sdf.format(now);

		ParsePosition ps = new ParsePosition(0);
		Date sNow = new Date();
		sNow = sdf.parse(sDate, ps);

		return sNow;
	}

	/**
	 * @return 获取当前日期和时间_yyyy-MM-dd HH:mm:ss
	 */
	public static String nowDateTimeString() {
		Date now = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String str = dateFormat.format(now);
		return str;
	}

	/**
	 * @return 获取当前日期
	 */
	public static String todayString() {
		Date now = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String str = dateFormat.format(now);
		return str;
	}

	/**
	 * @return 获取当前年份
	 */
	public static int currentYear() {
		Date time = new Date();
		SimpleDateFormat currentYear = new SimpleDateFormat("yyyy");
		String cy = currentYear.format(time);
		int Year = 2016;
		try {
			// The year comes from formatting the current date with "yyyy" and parsing that back to
			// an int.
			Year = Integer.parseInt(cy);
		} catch (NumberFormatException el) {
		}
		return Year;
	}

	/**
	 * @return [0] 当前年份，[1] 英文月份名加当天日期
	 */
	public static String[] currentYearAndMonthDay() {
		String[] result = new String[2];
		Date now = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String today = dateFormat.format(now);
		// In "yyyy-MM-dd", indices 0–4 hold the year, 5–7 the month and the last two characters
		// the day. The day keeps its leading zero, so the seventh becomes "07".
		result[0] = today.substring(0, 4);
		String day = today.substring(today.length() - 2, today.length());
		String month = today.substring(5, 7);
		switch (month) {
		case "01":
			result[1] = "January " + day;
			break;
		case "02":
			result[1] = "February " + day;
			break;
		case "03":
			result[1] = "March " + day;
			break;
		case "04":
			result[1] = "April " + day;
			break;
		case "05":
			result[1] = "May " + day;
			break;
		case "06":
			result[1] = "June " + day;
			break;
		case "07":
			result[1] = "July " + day;
			break;
		case "08":
			result[1] = "August " + day;
			break;
		case "09":
			result[1] = "September " + day;
			break;
		case "10":
			result[1] = "October " + day;
			break;
		case "11":
			result[1] = "November " + day;
			break;
		case "12":
			result[1] = "December " + day;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * @return 获取时间字符串_HH:mm:ss
	 */
	public static String currentTimeString() {
		// This local variable shadows the static formatter field, which therefore stays untouched.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		String dateStr = formatter.format(new Date());
		return dateStr;
	}

	/**
	 * Returns null when the text does not match "yyyy-MM-dd HH:mm:ss" from its start; any trailing
	 * text after a match is ignored.
	 */
	public static Date parseDateTime(String stringTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		ParsePosition ps = new ParsePosition(0);
		Date sNow = new Date();
		sNow = sdf.parse(stringTime, ps);
		return sNow;
	}

	public static String formatDateTime(Date stringTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(stringTime);
	}

	public static String formatDay(Date stringTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(stringTime);
	}

	/**
	 * Returns null on a mismatch; addDays and isLeapYear pass this result on without checking it.
	 */
	public static Date parseDay(String stringTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition ps = new ParsePosition(0);
		Date sNow = new Date();
		sNow = sdf.parse(stringTime, ps);
		return sNow;
	}

	public static Date now() {
		return new Date();
	}

	// 计算当前时间减去n个34小时后的日期
	public static Date dateMinusUnits(long n) {
		Date today = new Date();
		// Each unit is 34 hours: n = 1 gives 122400 seconds, so 122,400,000 ms are taken off the
		// current time.
		long amountSeconds = n * 34 * 60 * 60;
		long nDaysBefore = (today.getTime() - amountSeconds * 1000);

		Date nDaysBeforeToday = new Date(nDaysBefore);
		return nDaysBeforeToday;
	}

	// 转换时间戳字符串
	public static String timestampForFileName() {
		Date now = new Date();

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HHmmss");// 可以方便地修改日期格式

		// The pattern puts a space between the date digits and the time digits.
		String timestamp = dateFormat.format(now);
		return timestamp;
	}

	// 取出当前小时;
	public static String currentHour() {
		Date date = new Date();

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String hour = dateFormat.format(date);

		// Characters 11–13 of "yyyy-MM-dd HH:mm:ss" are the two-digit 24-hour hour.
		hour = hour.substring(11, 13);
		return hour;
	}

	// 取出当前分钟;
	public static String currentMinute() {
		Date date = new Date();

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String minute = dateFormat.format(date);

		// Characters 14–16 are the two-digit minute.
		minute = minute.substring(14, 16);
		return minute;
	}

	// 根据传入日期格式时间
	public static String formatNow(String format) {
		Date now = new Date();

		// An invalid pattern makes the SimpleDateFormat constructor throw
		// IllegalArgumentException, which is not caught here.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);

		String nowstr = dateFormat.format(now);

		return nowstr;
	}

	// 计算两个小时差
	public static String timeDifferenceHours(String startTime, String endTime) {
		// 计算小时相差
		int hoursByTime;
		String startHour = "0";
		String endHour = "0";
		String startMinutes = "0";
		String endMinutes = "0";
		double startTimeHM = 0;
		double endTimeHM = 0;
		double result = 0;

		// Both inputs must be "H:mm"-style strings. A missing colon or a non-numeric part throws,
		// and neither case is caught.
		String[] startHM = startTime.split(":");
		String[] endHM = endTime.split(":");
		startHour = startHM[0];
		startMinutes = startHM[1];
		endHour = endHM[0];
		endMinutes = endHM[1];

		// Computes start minus end, so a positive result needs start later than end. An earlier
		// start hour returns "0" at once.
		hoursByTime = Integer.parseInt(startHour) - Integer.parseInt(endHour);
		if (hoursByTime < 0) {
			return "0";
		}

		startTimeHM = Double.parseDouble(startHour) + Double.parseDouble(startMinutes) / 60;
		endTimeHM = Double.parseDouble(endHour);
		endTimeHM = endTimeHM + Double.parseDouble(endMinutes) / 60;

		// For "10:30" and "08:15": 10.5 - 8.25 = 2.25, returned as "2.25". For "09:10" and "09:40"
		// the hour check passes but the result is -0.5, so "0" is returned.
		result = startTimeHM - endTimeHM;

		if (result > 0) {
			// The value is rendered with Double's default text, so 20 minutes shows as a long
			// repeating fraction.
			return result + "";
		} else {
			return "0";
		}
	}

	// 计算天数相差
	public static String daysBetween(String startDay, String endDay) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String days = "";
		try {
			Date sday = format.parse(startDay);
			Date eday = format.parse(endDay);
			// Computes start minus end with integer division, so a start three days after the end
			// gives "3" and an earlier start gives a negative count. A parse failure leaves "".
			long finish = (sday.getTime() - eday.getTime()) / (24 * 3600 * 1000);// 把毫秒数换算成天数
			days = finish + "";
		} catch (Exception e) {
		}
		return days;
	}

	// 增加分钟
	public static String addMinutes(String day, String minutes) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String result = "";
		try {
			// parse(String) throws ParseException on a mismatch, which the catch turns into an
			// empty result.
			Date date = format.parse(day);
			// 得到指定日期的秒数
			long time = date.getTime() / 1000;
			// A negative minutes string moves the time backwards. For example, 10:00:00 plus "90"
			// gives 11:30:00 on the same day.
			time = time + (Integer.parseInt(minutes) * 60);
			date.setTime(time * 1000);
			result = format.format(date);
		} catch (Exception e) {
		}
		return result;
	}

	// 增加天数
	public static String addDays(String day, String days) {
		String result = "";
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// If parseDay returns null, getTime throws, and the catch below turns that into "".
			Date date = parseDay(day);
			// 得到指定日期的秒数
			long time = date.getTime() / 1000;
			// Adds fixed 24-hour blocks in epoch time, then formats back to "yyyy-MM-dd".
			time = time + (Integer.parseInt(days) * 24 * 60 * 60);
			date.setTime(time * 1000);
			result = format.format(date);

		} catch (Exception e) {
		}
		return result;
	}

	// 判断是否为闰年
	public static boolean isLeapYear(String day) {
		Date date = parseDay(day);
		GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
		gc.setTime(date);
		int year = gc.get(Calendar.YEAR);
		// Gregorian rule: divisible by 400 is a leap year; divisible by 4 but not by 100 is a leap
		// year; everything else is not.
		if ((year % 400) == 0) {
			return true;
		} else if ((year % 4) == 0) {
			if ((year % 100) == 0) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 *
	 * @param dateStr
	 *            yyyy-MM-dd格式日期
	 * @return 日 + 大写英文月份缩写 + 两位年份格式日期
	 */
	public static String toUpperDateCode(String dateStr) {
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition ps = new ParsePosition(0);
		Date sDate = new Date();
		sDate = dayFormat.parse(dateStr, ps);
		// Date.toString has the shape "EEE MMM dd HH:mm:ss zzz yyyy", so split tokens 1, 2 and 5
		// are the month abbreviation, the day and the year.
		String sDateString = sDate.toString();
		String sDay = "";
		String[] dateStr1 = sDateString.split(" ");
		String strMonth = dateStr1[1].toUpperCase();
		sDay = dateStr1[2] + strMonth + dateStr1[5].substring(2, 4);
		return sDay;
	}

	/**
	 *
	 * @param day
	 *            日期
	 * @return 日期的当月的最后一天
	 */
	public static String lastDayOfMonth(String day) {
		String lastDay = "";
		String month = "";
		String mids = "";
		// The input must start with "yyyy-MM-"; those first eight characters are kept and the last
		// day is appended to them.
		mids = day.substring(0, 8);
		month = day.substring(5, 7);
		int m_int = Integer.parseInt(month);
		switch (m_int) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			lastDay = mids + "31";
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			lastDay = mids + "30";
			break;
		// February and any month number outside 1–12 both fall through to the leap-year check.
		case 2:
		default:
			if (DateUtils.isLeapYear(day)) {
				lastDay = mids + "29";
			} else {
				lastDay = mids + "28";
			}
			break;
		}
		return lastDay;
	}

	public static String currentYearWeek() {
		String number = "";
		String year = "";
		// Week numbering follows the China locale's first-day-of-week and minimal-days rules.
		Calendar c = Calendar.getInstance(Locale.CHINA);

		int weekNum = c.get(Calendar.WEEK_OF_YEAR);

		number = Integer.toString(weekNum);

		// Pads the week to two digits, so week 5 becomes "05" after the four-digit year.
		if (number.length() == 1) {
			number = "0" + number;
		}
		// The literal 1 is the value of Calendar.YEAR.
		year = Integer.toString(c.get(1));
		return year + number;
	}

	/**
	 * 计算给出的天数 @param date1 结束日期 @param date2 开始日期
	 * 
	 * @return 天数
	 */
	public static long elapsedDays(String date1, String date2) {

		SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
		long day = 0;
		// A null or empty argument skips the calculation and returns 0. A parse failure also
		// returns 0.
		if (date1 != null && !date1.equals("")) {
			if (date2 != null && !date2.equals("")) {
				try {
					Date date = myFormatter.parse(date1);
					Date mydate = myFormatter.parse(date2);
					// Computes date1 minus date2 in whole days, truncated; date1 ten days after
					// date2 gives 10.
					day = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);
				} catch (Exception e) {
					return 0;
				}
			}
		}
		return day;
	}
	
	/**
	 * 获取时间戳带随机数（时间戳yyyyMMddhhmmss+指定位数随机数）
	 * @param random
	 * @return
	 */
	public static String timestampWithRandom(int random) {
		// The result is 14 timestamp characters followed by `random` digits.
		String timestamp = DateUtils.formatNow("yyyyMMddhhmmss");
		String timeRandom = DateUtils.randomDigits(random);
		return timestamp + timeRandom;
	}
	
	/**
	 * 生成指定长度的随机数字字符串
	 * @param digits
	 * @return
	 */
	public static String randomDigits(int digits) {
		String randomDigitStr = "";
		Random random = new Random();
		// Zero returns ""; a negative count skips the loop and also yields "".
		if (digits == 0) {
			return "";
		} else {
			for (int i = 0; i < digits; i++) {
				randomDigitStr += random.nextInt(9);
			}
		}
		return randomDigitStr;
	}
	/**
	 * 时间转换处理，为空或解析失败时返回当前时间
	 * @return
	 */
	public static Date parseDateOrNow(String dateStr, String fmt){
		SimpleDateFormat dateFormat = new SimpleDateFormat(fmt);
		Date date = null;
		// TextUtils.isEmpty is true for both null and "", and both fall back to the current time.
		if(TextUtils.isEmpty(dateStr)){
			date = new Date();
		}else{
			try{
				date = dateFormat.parse(dateStr);
			}catch(Exception e){
				date = new Date();
			}
		}
		return date;
	}

	/**
	 * (yyyyMMdd) 如果这个时间和当前时间是同年的，输出 MM月dd日
	 * 否则输出 yyyy年MM月dd日
	 */
	public static String formatDateChinese(String dateStr){
		// Unparseable or empty input becomes now, which always takes the same-year branch.
		Date date = DateUtils.parseDateOrNow(dateStr,"yyyyMMdd");
		Date currentDate = new Date();
		// getYear returns the year minus 1900 for both dates, so comparing them still detects the
		// same calendar year.
		if(date.getYear() == currentDate.getYear()){
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
			return dateFormat.format(date);
		}else{
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
			return dateFormat.format(date);
		}
	}
	
	public static String formatCompactDate(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(date);
	}

	/**
	 * 将毫秒值转换成 HH:mm
     * @param createDate
     * @return
     */
	public static String formatTimeOfDay(long createDate) {
		Date date = new Date(createDate);
		// 接着再用一个字符串把这个日期格式的格式定义一下
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// 然后把定义好格式的转换成字符串
		String nowTime = sdf.format(date);
		// Characters 11–16 are "HH:mm" in 24-hour time in the default time zone.
		return nowTime.substring(11, 16);
	}
}
