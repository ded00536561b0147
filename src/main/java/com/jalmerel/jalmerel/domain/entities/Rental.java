/*
 * Holds one rental as read from JSON: who it is for, its start and end in epoch seconds, whether
 * it is permanent, and a timetable in text and structured form. The date getters turn the seconds
 * into a Date, and getTimeTableDetail supplies a default timetable when one is allowed but absent.
 */
package com.jalmerel.jalmerel.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Rental implements Serializable
{
	@SerializedName("id")              Long         idd;
	                                   UserSimplified user;
	@SerializedName("email")           String       rentalEmail;
	@SerializedName("start_timestamp") Long         startDate;
	@SerializedName("end_timestamp")   Long         endDate;
	@SerializedName("permanent")       Boolean      isPermanent          = false;
	@SerializedName("can_add_timetable")  boolean       supportsTimeTable;
	@SerializedName("timetable")       String       timeTable;
	@SerializedName("timetables")      TimeTable    timeTableDetail;

	public Rental()
	{

	}

	public Long getIdd()
	{
		return idd;
	}

	public UserSimplified getUser()
	{
		return user;
	}

	public String getRentalEmail()
	{
		return rentalEmail;
	}

	/**
	 * startDate is unboxed here, so it must be non-null; seconds times 1000 gives the Date's
	 * milliseconds.
	 */
	public Date getStartDate()
	{
		return new Date(startDate * 1000);
	}

	public Date getEndDate()
	{
		return new Date(endDate * 1000);
	}

	public Boolean isPermanent()
	{
		return isPermanent;
	}

	public String getTimeTable()
	{
		return timeTable;
	}

	/**
	 * Returns a new all-day TimeTable on each such call without storing it, so edits to that
	 * result are not kept on this rental.
	 */
	public TimeTable getTimeTableDetail()
	{
		if (supportsTimeTable && timeTableDetail == null)
		{
			return new TimeTable();
		}

		return timeTableDetail;
	}

	public boolean supportsTimeTable()
	{
		return supportsTimeTable;
	}
}
