/*
 * Pairs a start and an end Time as one opening interval of a day, with equality based on both
 * endpoints.
 */
package com.jalmerel.jalmerel.domain.entities;

import java.io.Serializable;

public class TimeTableInterval implements Serializable {

	private static final long serialVersionUID = -1358583688902653249L;

	public Time              start;
	public Time              end;

	/**
	 * Stores both ends as given, with no check that start comes before end or that either is
	 * non-null.
	 */
	public TimeTableInterval(Time start, Time end)
	{
		this.start = start;
		this.end = end;
	}

	public Time getStart()
	{
		return start;
	}

	public Time getEnd()
	{
		return end;
	}

	/**
	 * Equal when both endpoints are equal by Time.equals, which compares hour, minute and second.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( this == o ) return true;
		if ( o == null || getClass() != o.getClass() ) return false;

		TimeTableInterval interval = ( TimeTableInterval ) o;

		if ( start != null ? !start.equals( interval.start ) : interval.start != null ) return false;
		return end != null ? end.equals( interval.end ) : interval.end == null;

	}

	@Override
	public int hashCode()
	{
		int result = start != null ? start.hashCode() : 0;
		result = 31 * result + ( end != null ? end.hashCode() : 0 );
		return result;
	}
}
