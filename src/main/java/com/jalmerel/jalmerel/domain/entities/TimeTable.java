/*
 * Stores a weekly opening schedule, giving each of the seven days a flag for being open all day
 * and a list of open intervals, with JSON keys taken from the day names. Both constructors end
 * with a harmonizing step that swaps the interval list of each all-day day for a single 00:00:00
 * to 23:59:59 interval, so flag and list agree. Lookups by DayOfWeek go through per-day switches,
 * and is24hEveryDay builds on the flag lookup. The no-argument constructor yields a schedule that
 * is open all day every day.
 */
package com.jalmerel.jalmerel.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimeTable implements Serializable
{
	private static final long serialVersionUID = 604703077886355899L;

	/**
	 * Each day pairs a flag with an interval list; when the flag is true the constructors make the
	 * list hold only the full-day interval, and when it is false the list is kept as passed.
	 */
	@SerializedName( "monday_24h" )     Boolean                 monday24h;
	@SerializedName( "monday" )         List<TimeTableInterval> mondayIntervals;

	@SerializedName( "tuesday_24h" )    Boolean                 tuesday24h;
	@SerializedName( "tuesday" )        List<TimeTableInterval> tuesdayIntervals;

	@SerializedName( "wednesday_24h" )  Boolean                 wednesday24h;
	@SerializedName( "wednesday" )      List<TimeTableInterval> wednesdayIntervals;

	@SerializedName( "thursday_24h" )   Boolean                 thursday24h;
	@SerializedName( "thursday" )       List<TimeTableInterval> thursdayIntervals;

	@SerializedName( "friday_24h" )     Boolean                 friday24h;
	@SerializedName( "friday" )         List<TimeTableInterval> fridayIntervals;

	@SerializedName( "saturday_24h" )   Boolean                 saturday24h;
	@SerializedName( "saturday" )       List<TimeTableInterval> saturdayIntervals;

	@SerializedName( "sunday_24h" )     Boolean                 sunday24h;
	@SerializedName( "sunday" )         List<TimeTableInterval> sundayIntervals;

	/**
	 * Passes true for every day, so the empty lists given here are replaced during harmonizing and
	 * every day ends up with the single full-day interval.
	 */
	public TimeTable()
	{
		this(
				true, new ArrayList<TimeTableInterval>(),
				true, new ArrayList<TimeTableInterval>(),
				true, new ArrayList<TimeTableInterval>(),
				true, new ArrayList<TimeTableInterval>(),
				true, new ArrayList<TimeTableInterval>(),
				true, new ArrayList<TimeTableInterval>(),
				true, new ArrayList<TimeTableInterval>()
		);
	}

	/**
	 * Every flag must be non-null because harmonizing unboxes them; an interval list may be null
	 * when its flag is false, and it is then stored as null.
	 */
	public TimeTable(Boolean monday24h, List<TimeTableInterval> mondayIntervals,
					 Boolean tuesday24h, List<TimeTableInterval> tuesdayIntervals,
					 Boolean wednesday24h, List<TimeTableInterval> wednesdayIntervals,
					 Boolean thursday24h, List<TimeTableInterval> thursdayIntervals,
					 Boolean friday24h, List<TimeTableInterval> fridayIntervals,
					 Boolean saturday24h, List<TimeTableInterval> saturdayIntervals,
					 Boolean sunday24h, List<TimeTableInterval> sundayIntervals)
	{
		this.monday24h = monday24h;
		this.mondayIntervals = mondayIntervals;

		this.tuesday24h = tuesday24h;
		this.tuesdayIntervals = tuesdayIntervals;

		this.wednesday24h = wednesday24h;
		this.wednesdayIntervals = wednesdayIntervals;

		this.thursday24h = thursday24h;
		this.thursdayIntervals = thursdayIntervals;

		this.friday24h = friday24h;
		this.fridayIntervals = fridayIntervals;

		this.saturday24h = saturday24h;
		this.saturdayIntervals = saturdayIntervals;

		this.sunday24h = sunday24h;
		this.sundayIntervals = sundayIntervals;

		// Runs after all fields are set, since it reads every flag and may overwrite the lists
		// just stored.
		armonizeIntervalsAnd24h();
	}

	/**
	 * Only the constructors reach this method; fields changed later keep whatever values they are
	 * given.
	 */
	private void armonizeIntervalsAnd24h()
	{
		// 23:59:59 is the last whole second of the day, so by getTotalSeconds this interval spans
		// 0 to 86399 seconds.
		TimeTableInterval fullDayInterval = new TimeTableInterval(
				new Time(0,0,0),
				new Time(23, 59, 59)
		);

		// One list object is shared by every all-day day, so adding to or removing from one day's
		// list after construction changes all of them.
		ArrayList<TimeTableInterval> fullTimeInterval = new ArrayList<>();
		fullTimeInterval.add(fullDayInterval);

		// Unboxes the flag, so a null day flag throws NullPointerException here.
		if (monday24h)
		{
			mondayIntervals = fullTimeInterval;
		}

		if (tuesday24h)
		{
			tuesdayIntervals = fullTimeInterval;
		}

		if (wednesday24h)
		{
			wednesdayIntervals = fullTimeInterval;
		}

		if (thursday24h)
		{
			thursdayIntervals = fullTimeInterval;
		}

		if (friday24h)
		{
			fridayIntervals = fullTimeInterval;
		}

		if (saturday24h)
		{
			saturdayIntervals = fullTimeInterval;
		}

		if (sunday24h)
		{
			sundayIntervals = fullTimeInterval;
		}
	}

	public Boolean getMonday24h()
	{
		return monday24h;
	}

	public List<TimeTableInterval> getMondayIntervals()
	{
		return mondayIntervals;
	}

	public Boolean getTuesday24h()
	{
		return tuesday24h;
	}

	public List<TimeTableInterval> getTuesdayIntervals()
	{
		return tuesdayIntervals;
	}

	public Boolean getWednesday24h()
	{
		return wednesday24h;
	}

	public List<TimeTableInterval> getWednesdayIntervals()
	{
		return wednesdayIntervals;
	}

	public Boolean getThursday24h()
	{
		return thursday24h;
	}

	public List<TimeTableInterval> getThursdayIntervals()
	{
		return thursdayIntervals;
	}

	public Boolean getFriday24h()
	{
		return friday24h;
	}

	public List<TimeTableInterval> getFridayIntervals()
	{
		return fridayIntervals;
	}

	public Boolean getSaturday24h()
	{
		return saturday24h;
	}

	public List<TimeTableInterval> getSaturdayIntervals()
	{
		return saturdayIntervals;
	}

	public Boolean getSunday24h()
	{
		return sunday24h;
	}

	public List<TimeTableInterval> getSundayIntervals()
	{
		return sundayIntervals;
	}

	/**
	 * Returns the stored flag, which may be null; values outside the seven named days fall through
	 * to false, and a null day throws NullPointerException at the switch.
	 */
	public Boolean getOpen24hForDayOfWeek(DayOfWeek dayOfWeek)
	{
		switch (dayOfWeek)
		{
			case MONDAY:
				return getMonday24h();
			case TUESDAY:
				return getTuesday24h();
			case WEDNESDAY:
				return getWednesday24h();
			case THURSDAY:
				return getThursday24h();
			case FRIDAY:
				return getFriday24h();
			case SATURDAY:
				return getSaturday24h();
			case SUNDAY:
				return getSunday24h();
		}

		return false;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this timetable;
	 * unmatched days get a new empty list.
	 */
	public List<TimeTableInterval> getOpenIntervalsOnDayOfWeek(DayOfWeek dayOfWeek)
	{
		switch (dayOfWeek)
		{
			case MONDAY:
				return getMondayIntervals();
			case TUESDAY:
				return getTuesdayIntervals();
			case WEDNESDAY:
				return getWednesdayIntervals();
			case THURSDAY:
				return getThursdayIntervals();
			case FRIDAY:
				return getFridayIntervals();
			case SATURDAY:
				return getSaturdayIntervals();
			case SUNDAY:
				return getSundayIntervals();
		}

		return new ArrayList<>();
	}

	/**
	 * Compares all fourteen fields, flags and interval lists alike; two lists are equal only when
	 * their intervals match in order.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( this == o ) return true;
		if ( o == null || getClass() != o.getClass() ) return false;

		TimeTable table = ( TimeTable ) o;

		if ( monday24h != null ? !monday24h.equals( table.monday24h ) : table.monday24h != null ) return false;
		if ( mondayIntervals != null ? !mondayIntervals.equals( table.mondayIntervals ) : table.mondayIntervals != null )
			return false;
		if ( tuesday24h != null ? !tuesday24h.equals( table.tuesday24h ) : table.tuesday24h != null ) return false;
		if ( tuesdayIntervals != null ? !tuesdayIntervals.equals( table.tuesdayIntervals ) : table.tuesdayIntervals != null )
			return false;
		if ( wednesday24h != null ? !wednesday24h.equals( table.wednesday24h ) : table.wednesday24h != null )
			return false;
		if ( wednesdayIntervals != null ? !wednesdayIntervals.equals( table.wednesdayIntervals ) : table.wednesdayIntervals != null )
			return false;
		if ( thursday24h != null ? !thursday24h.equals( table.thursday24h ) : table.thursday24h != null ) return false;
		if ( thursdayIntervals != null ? !thursdayIntervals.equals( table.thursdayIntervals ) : table.thursdayIntervals != null )
			return false;
		if ( friday24h != null ? !friday24h.equals( table.friday24h ) : table.friday24h != null ) return false;
		if ( fridayIntervals != null ? !fridayIntervals.equals( table.fridayIntervals ) : table.fridayIntervals != null )
			return false;
		if ( saturday24h != null ? !saturday24h.equals( table.saturday24h ) : table.saturday24h != null ) return false;
		if ( saturdayIntervals != null ? !saturdayIntervals.equals( table.saturdayIntervals ) : table.saturdayIntervals != null )
			return false;
		if ( sunday24h != null ? !sunday24h.equals( table.sunday24h ) : table.sunday24h != null ) return false;
		return sundayIntervals != null ? sundayIntervals.equals( table.sundayIntervals ) : table.sundayIntervals == null;

	}

	/**
	 * Walks every DayOfWeek value and stops at the first day whose flag is false; a null flag
	 * throws on unboxing, and the default timetable returns true.
	 */
	public boolean is24hEveryDay()
	{
		for (DayOfWeek day : DayOfWeek.values())
		{
			if (!getOpen24hForDayOfWeek(day))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Hashes the same fourteen fields in the same order as equals, so equal timetables share a
	 * hash code.
	 */
	@Override
	public int hashCode()
	{
		int result = monday24h != null ? monday24h.hashCode() : 0;
		result = 31 * result + ( mondayIntervals != null ? mondayIntervals.hashCode() : 0 );
		result = 31 * result + ( tuesday24h != null ? tuesday24h.hashCode() : 0 );
		result = 31 * result + ( tuesdayIntervals != null ? tuesdayIntervals.hashCode() : 0 );
		result = 31 * result + ( wednesday24h != null ? wednesday24h.hashCode() : 0 );
		result = 31 * result + ( wednesdayIntervals != null ? wednesdayIntervals.hashCode() : 0 );
		result = 31 * result + ( thursday24h != null ? thursday24h.hashCode() : 0 );
		result = 31 * result + ( thursdayIntervals != null ? thursdayIntervals.hashCode() : 0 );
		result = 31 * result + ( friday24h != null ? friday24h.hashCode() : 0 );
		result = 31 * result + ( fridayIntervals != null ? fridayIntervals.hashCode() : 0 );
		result = 31 * result + ( saturday24h != null ? saturday24h.hashCode() : 0 );
		result = 31 * result + ( saturdayIntervals != null ? saturdayIntervals.hashCode() : 0 );
		result = 31 * result + ( sunday24h != null ? sunday24h.hashCode() : 0 );
		result = 31 * result + ( sundayIntervals != null ? sundayIntervals.hashCode() : 0 );
		return result;
	}
}
