/*
 * Declares rental operations for a parking lot: creating, listing, editing and deleting rentals,
 * reading a single rental, replacing a rental's timetable, and listing past guests. Every method
 * reports failure as RepositoryError.
 */
package com.jalmerel.jalmerel.repository;

import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.entities.TimeTable;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;

import java.util.List;

public interface RentalRepository {
    Rental newRental(int parkinglotId, String email, Long start, Long end, String token) throws RepositoryError;

    List<Rental> getRentals(int parkingLotId, String token) throws RepositoryError;

    void deleteRental(int parkingLotId, Long rentalID, String token) throws RepositoryError;

    Rental editRental(int parkingLotId, Long rentalId , Long startTime, Long getEndTime, String token) throws RepositoryError;

    List<UserSimplified> getPastGuest(String token) throws RepositoryError;

    TimeTable updateRentalTimetable(String token, Long rentalId, TimeTable timeTable) throws RepositoryError;

    Rental getRental(String token, Long rentalId) throws RepositoryError;
}
