/*
 * Represents a time of day as hour, minute and second, built either from explicit fields or from a
 * Date read in the default time zone. getTotalSeconds turns it into seconds since midnight, which
 * compareTo uses for ordering. getDate places it on today's date, and equals and hashCode use the
 * three fields.
 */
package com.jalmerel.jalmerel.domain.entities;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class Time implements Serializable, Comparable<Time>
{
	private static final long serialVersionUID = 3603398034556901123L;

	public Integer hour;
	public Integer minute;
	public Integer second;

	public Time (Integer hour, Integer minute, Integer second)
	{
		this.hour = hour;
		this.minute = minute;
		this.second = second;
	}

	/**
	 * Reads the hour of day from 0 to 23, not the 12-hour field, so 3 pm becomes hour 15.
	 */
	public Time(Date date)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		hour = cal.get(Calendar.HOUR_OF_DAY);
		minute = cal.get(Calendar.MINUTE);
		second = cal.get(Calendar.SECOND);
	}

	/**
	 * Uses today's date with the milliseconds cleared, so two calls with the same fields return
	 * the same instant.
	 */
	public Date getDate()
	{
		Calendar cal = Calendar.getInstance();

		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, second);
		cal.set(Calendar.MILLISECOND, 0);

		return cal.getTime();
	}

	public Integer getHour()
	{
		return hour;
	}

	public Integer getMinute()
	{
		return minute;
	}

	public Integer getSecond()
	{
		return second;
	}

	/**
	 * All three fields are unboxed here and must be non-null; for 1:02:03 the sum is 3600 + 120 +
	 * 3 = 3723.
	 */
	public Integer getTotalSeconds()
	{
		int totalSeconds = 0;

		totalSeconds += hour * 3600;
		totalSeconds += minute * 60;
		totalSeconds += second;

		return totalSeconds;
	}

	@Override
	public boolean equals( Object o )
	{
		if ( this == o ) return true;
		if ( o == null || getClass() != o.getClass() ) return false;

		Time time = ( Time ) o;

		if ( hour != null ? !hour.equals( time.hour ) : time.hour != null ) return false;
		if ( minute != null ? !minute.equals( time.minute ) : time.minute != null ) return false;
		return second != null ? second.equals( time.second ) : time.second == null;

	}

	@Override
	public int hashCode()
	{
		int result = hour != null ? hour.hashCode() : 0;
		result = 31 * result + ( minute != null ? minute.hashCode() : 0 );
		result = 31 * result + ( second != null ? second.hashCode() : 0 );
		return result;
	}

	/**
	 * Orders by seconds since midnight, so 09:30:00 (34200) sorts before 10:00:00 (36000).
	 */
	@Override
	public int compareTo( Time time )
	{
		return getTotalSeconds().compareTo(time.getTotalSeconds());
	}
}
