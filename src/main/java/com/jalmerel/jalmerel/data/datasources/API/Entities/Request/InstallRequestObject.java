package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

/**
 * Objeto JSON para requests con datos de instalador de nueva baliza
 */
public class InstallRequestObject {
    private Integer id_beacon;
    private Integer id_parking;

    /**
     * Beacon id comes first, parking id second; both are boxed and may be null.
     */
    public InstallRequestObject(Integer id_beacon, Integer id_parking) {
        this.id_beacon = id_beacon;
        this.id_parking = id_parking;
    }
}
