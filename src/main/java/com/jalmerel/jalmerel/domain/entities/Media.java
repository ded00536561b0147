/*
 * Gson-mapped media item holding an id and a URL string read from the JSON key original.
 */
package com.jalmerel.jalmerel.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Media implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("original")
    private String originalURL;

    public int getId() {
        return id;
    }

    public String getOriginalURL() {
        return originalURL;
    }
}
