/*
 * Implements RentalRepository as a thin pass-through to the remote API with no local caching. Each
 * method forwards its arguments unchanged and returns the API's result. API errors are turned into
 * RepositoryError by the shared converter, except for creating and editing rentals, where
 * addRentalException first checks for the slot-limit status.
 */
package com.jalmerel.jalmerel.repository;

import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSource;
import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSourceError;
import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSourceImp;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.entities.TimeTable;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.repository.repositorymodels.validablemodels.RepositoryValidator;

import java.util.List;

public class RentalRepositoryImp implements RentalRepository {
    private JalmeRelAPIDataSource apiDataSource;
    private RepositoryValidator repositoryValidator;
    /**
     * The same 451 value the parking repository uses; here it is checked only when creating or
     * editing a rental.
     */
    private static final int HTTP_CODE_SLOTS_LIMIT_REACHED = 451;

    /**
     * Both collaborators are created here, so every instance talks to its own API data source.
     */
    public RentalRepositoryImp() {
        this.apiDataSource = new JalmeRelAPIDataSourceImp();
        this.repositoryValidator = new RepositoryValidator();
    }
    /**
     * Any 451 reply becomes SLOT_LIMIT_REACHED; every other failure goes through the generic
     * mapping.
     */
    @Override
    public Rental newRental(int parkinglotId, String email, Long start, Long end, String token) throws RepositoryError {
        try {
            Rental rentalReply =  apiDataSource.newRental(parkinglotId, email, start, end, token);
            return rentalReply;
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw addRentalException(jalmeRelAPIDataSourceError);
        }

    }

    @Override
    public List<Rental> getRentals(int parkingLotId, String token) throws RepositoryError {
        try {
            return apiDataSource.getRentals(parkingLotId, token);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }

    }

    @Override
    public void deleteRental(int parkingLotId, Long rentalID, String token) throws RepositoryError {
        try {
            apiDataSource.deleteRental(parkingLotId, rentalID,token);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Shares the create path's error mapping, so an edit that exceeds the slot limit also reports
     * SLOT_LIMIT_REACHED.
     */
    @Override
    public Rental editRental(int parkingLotId, Long rentalId, Long startTime, Long endTime, String token) throws RepositoryError {
        try {
            return apiDataSource.editRental(parkingLotId, rentalId, startTime, endTime, token);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw addRentalException(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Compares the status code without checking the error kind. Only 451 is special-cased;
     * everything else becomes NETWORK, UNAUTHORIZED or UNKNOWN through the converter.
     */
    private RepositoryError addRentalException(JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        if (jalmeRelAPIDataSourceError.getHTTPStatusCode() == HTTP_CODE_SLOTS_LIMIT_REACHED)
            return new RepositoryError(RepositoryError.Kind.SLOT_LIMIT_REACHED);
        else return RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
    }

    @Override
    public List<UserSimplified> getPastGuest(String token) throws RepositoryError {
        try {
            return  apiDataSource.getPastGuests(token);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Returns the timetable exactly as the API sends it back, not the one that was passed in.
     */
    @Override
    public TimeTable updateRentalTimetable(String token, Long rentalId, TimeTable timeTable) throws RepositoryError {
        try {
            return apiDataSource.updateRentalTimetable(token, rentalId, timeTable);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    @Override
    public Rental getRental(String token, Long rentalId) throws RepositoryError {
        try {
            return apiDataSource.getRental(token, rentalId);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }
}
