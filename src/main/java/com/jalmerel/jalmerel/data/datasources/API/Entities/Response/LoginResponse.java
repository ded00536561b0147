package com.jalmerel.jalmerel.data.datasources.API.Entities.Response;

import com.jalmerel.jalmerel.domain.entities.User;

/**
 * Gson fills this from the "user" key of the login and social login replies.
 */
public class LoginResponse {
    User user;

    public User getUser() {
        return user;
    }
}
