/*
 * Edit body for a parking's name and description, set once in the constructor.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

public class EditParkingRequestObject {
    private String name;
    private String description;

    public EditParkingRequestObject(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
