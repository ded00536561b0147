package com.jalmerel.jalmerel.data.datasources.API;

import retrofit.RequestInterceptor;

/**
 * Adds the headers every API request carries: the API answers JSON.
 */
public class DefaultHeadersInterceptor implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("Accept", "application/json");
    }
}
