/*
 * Edit body for a parking lot's name and description, set once in the constructor.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

public class EditParkingLotRequestObject {
    private String name;
    private String description;

    public EditParkingLotRequestObject(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
