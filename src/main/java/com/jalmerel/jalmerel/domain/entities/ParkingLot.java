/*
 * Holds one parking lot as read from JSON through Gson field names: its identity, texts, media
 * list, the current user's permission flags, an optional access window in epoch seconds, a
 * timetable and its owner. isValid and canOpenNow test that window against the device clock, and
 * each treats a missing bound as open-ended. getOpenStartDate turns the start bound into a Date.
 * equals and hashCode are built from the same subset of fields.
 */
package com.jalmerel.jalmerel.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ParkingLot implements Serializable
{
	@SerializedName( "id" ) Integer    idd;
	String   name;
	String   description;

	/**
	 * Each permission flag starts false, so a lot built by the no-argument constructor whose
	 * source omits a key reports that permission as denied rather than null.
	 */
	@SerializedName( "can_edit" )             Boolean         canEdit                     = false;
	@SerializedName( "can_rental" )           Boolean         canRentalPermission         = false;
	@SerializedName( "can_show_logs" )        Boolean         canShowAccessLogsPermission = false;
	@SerializedName( "can_edit_coowners" )    Boolean         canEditCoOwnersPermission   = false;
	@SerializedName( "can_open" )             Boolean         canOpenPermission           = false;
	@SerializedName( "can_open_bluetooth" )   Boolean         canOpenBluetooth            = false;

	List<Media>     medias;
	/**
	 * Both bounds are seconds since the epoch, not milliseconds; isValid and canOpenNow divide the
	 * clock by 1000 before comparing, and null means no bound on that side.
	 */
	@SerializedName( "start_date" )           Long            startDate;
	@SerializedName( "end_date" )             Long            endDate;
	@SerializedName( "timetable_string" )     String          timetableSimpleDescription;
	@SerializedName( "timetable" )            TimeTable       timeTable;

	UserSimplified owner;

	public ParkingLot()
	{
		// Starts with an empty list so getMedias returns a list rather than null unless the field
		// is overwritten later.
		medias = new ArrayList<>();
	}

	public Integer getIdd()
	{
		return idd;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public List<Media> getMedias()
	{
		return medias;
	}

	public Boolean canEdit()
	{
		return canEdit;
	}

	public Boolean canRental()
	{
		return canRentalPermission;
	}

	public Boolean canShowAccessLogs()
	{
		return canShowAccessLogsPermission;
	}

	public Boolean canEditCoOwners()
	{
		return canEditCoOwnersPermission;
	}

	public Boolean hasCanOpenPermission()
	{
		return canOpenPermission;
	}

	public Boolean canUseBluetoothAlternative()
	{
		return canOpenBluetooth;
	}

	/**
	 * True while the current time in whole seconds is at or before endDate; the bound is
	 * inclusive, so with endDate 1000 a clock of 1000.9 s still passes because the division
	 * truncates to 1000.
	 */
	public boolean isValid()
	{
		if (endDate == null)
		{
			return true;
		}

		return (System.currentTimeMillis()/1000) <= endDate;
	}

	/**
	 * True once the current whole-second time reaches startDate, inclusive; with startDate 500, a
	 * clock of 499.9 s truncates to 499 and fails, while 500.0 s passes.
	 */
	public boolean canOpenNow()
	{
		if (startDate == null)
		{
			return true;
		}

		return (System.currentTimeMillis()/1000) >= startDate;
	}

	public Long getEndDate()
	{
		return endDate;
	}

	public Long getStartDate()
	{
		return startDate;
	}

	/**
	 * startDate must be non-null here because it is unboxed and multiplied by 1000 to get
	 * milliseconds, e.g. 1500 becomes 1500000 ms.
	 */
	public Date getOpenStartDate()
	{
		return new Date(this.startDate * 1000);
	}

	public UserSimplified getOwner()
	{
		return owner;
	}

	public String getTimetableSimpleDescription()
	{
		return timetableSimpleDescription;
	}

	public TimeTable getTimeTable()
	{
		return timeTable;
	}

	/**
	 * Compares identity, texts, media, five of the six permission flags, both dates and the owner;
	 * canOpenBluetooth, the timetable text and the timetable object take no part, so lots
	 * differing only in those are equal.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( this == o ) return true;
		if ( o == null || getClass() != o.getClass() ) return false;

		ParkingLot lot = ( ParkingLot ) o;

		if ( idd != null ? !idd.equals( lot.idd ) : lot.idd != null ) return false;
		if ( name != null ? !name.equals( lot.name ) : lot.name != null ) return false;
		if ( description != null ? !description.equals( lot.description ) : lot.description != null )
			return false;
		if ( medias != null ? !medias.equals( lot.medias ) : lot.medias != null ) return false;
		if ( canEdit != null ? !canEdit.equals( lot.canEdit ) : lot.canEdit != null ) return false;
		if ( canRentalPermission != null ? !canRentalPermission.equals( lot.canRentalPermission ) : lot.canRentalPermission != null )
			return false;
		if ( canShowAccessLogsPermission != null ? !canShowAccessLogsPermission.equals( lot.canShowAccessLogsPermission ) : lot.canShowAccessLogsPermission != null )
			return false;
		if ( canEditCoOwnersPermission != null ? !canEditCoOwnersPermission.equals( lot.canEditCoOwnersPermission ) : lot.canEditCoOwnersPermission != null )
			return false;
		if ( canOpenPermission != null ? !canOpenPermission.equals( lot.canOpenPermission ) : lot.canOpenPermission != null )
			return false;
		if (endDate != null ? !endDate.equals(lot.endDate) : lot.endDate != null)
			return false;
		if (startDate != null ? !startDate.equals(lot.startDate) : lot.startDate != null)
			return false;
		return owner != null ? owner.equals( lot.owner ) : lot.owner == null;

	}

	/**
	 * Mixes exactly the fields equals compares, in the same order, with the usual 31 multiplier,
	 * so equal lots get equal hash codes.
	 */
	@Override
	public int hashCode()
	{
		int result = idd != null ? idd.hashCode() : 0;
		result = 31 * result + ( name != null ? name.hashCode() : 0 );
		result = 31 * result + ( description != null ? description.hashCode() : 0 );
		result = 31 * result + ( medias != null ? medias.hashCode() : 0 );
		result = 31 * result + ( canEdit != null ? canEdit.hashCode() : 0 );
		result = 31 * result + ( canRentalPermission != null ? canRentalPermission.hashCode() : 0 );
		result = 31 * result + ( canShowAccessLogsPermission != null ? canShowAccessLogsPermission.hashCode() : 0 );
		result = 31 * result + ( canEditCoOwnersPermission != null ? canEditCoOwnersPermission.hashCode() : 0 );
		result = 31 * result + ( canOpenPermission != null ? canOpenPermission.hashCode() : 0 );
		result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
		result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
		result = 31 * result + ( owner != null ? owner.hashCode() : 0 );
		return result;
	}
}
