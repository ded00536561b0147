package com.jalmerel.jalmerel.repository;

import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.entities.UserPreferences;
import com.jalmerel.jalmerel.domain.interactors.SocialLoginUseCase;

import java.util.List;

/**
 * Contract for account, session and preference operations. Every call that reaches the backend
 * declares RepositoryError, so callers get one error type whatever the data source raised.
 * hasUserLoged is the only method with no checked exception; it answers from local storage and
 * reports "nobody logged in" through its return value. In the shown implementation that value is
 * null. Login and social login return the logged user, while register, recoverPassword and
 * changePassword return nothing, so a caller must log in afterwards to get a User. The userId
 * parameters are plain ints and the token arguments are passed in on each call; nothing here keeps
 * a session.
 */
public interface UserRepository {
    /**
     * Login a user with email and password
     *
     * @param email - email
     * @param password - password
     * @param deviceToken - notification token
     * @param language - session language
     * @throws RepositoryError - Error of the opetation
     * @return - return custom login user
     */
     User login(String email, String password, String deviceToken, String language) throws RepositoryError;

    /**
     * Logout user
     * @param accessToken - session access token
     * @throws RepositoryError - Error of the operation
     */
    void logout(String accessToken) throws RepositoryError;

    /**
     * check if user has loged from the other time
     * @return - user object loged
     */
    User hasUserLoged();

    /**
     * Login to the SDK with a social media
     *
     * @param socialId - Id of the social media (Facebbok or Google)
     * @param socialToken - tokent to authenticate the social media user
     * @param login - select is facebook login or google login
     * @param email - Email in case that the backend does not resolve it
     * @param name - name in case that the backend does not resolve it
     * @throws RepositoryError - Error of the operation
     * @return - return custom login user
     */
    User socialLogin(String socialId, String socialToken, SocialLoginUseCase.TypeSocialLogin login, String email, String name) throws RepositoryError;

    /**
     * Register to the sdk
     *
     * @param firstName - user's first name
     * @param lastName - user's last name
     * @param email - user's email
     * @param password - user's password
     * @param phone - user's phone number
     * @param acceptTerms - accept term and conditions
     * @param acceptNews - accep receive news and promotions
     * @throws RepositoryError - Error of the operation
     */
    void register(String firstName,
                  String lastName,
                  String email,
                  String password,
                  String phone,
                  boolean acceptTerms,
                  boolean acceptNews) throws RepositoryError;

    /**
     * Recover Password
     *
     * @param email - email of the user
     * @throws RepositoryError - Erro of the operation
     */
    void recoverPassword(String email) throws RepositoryError;

    /**
     * Change password of a User
     *
     * @param userId - id of the user to change the password
     * @param oldPassword - old password of the user
     * @param newPassword - new password for the user
     * @param accessToken - session access token
     * @throws RepositoryError - Erro of the operation
     */
    void changePassword(int userId, String oldPassword, String newPassword, String accessToken) throws RepositoryError;

    /**
     * Edit User
     *
     * @param userId - id of the user to edit
     * @param firstName - new first name
     * @param lastName - new last name
     * @param enabled - set to noptificate
     * @param accessToken - session access token
     * @return - nre user model
     * @throws RepositoryError - Error
     */
    User editUser(int userId, String firstName, String lastName, Boolean enabled, String accessToken) throws RepositoryError;

    /**
     * Get my access of the user
     *
     * @param userId - id of the user to get
     * @param companyId - id of the company
     * @param accessToken - session access token
     * @return access list
     * @throws RepositoryError - Error
     */
    List<Access> getMyAccess(int userId, int companyId, String accessToken) throws RepositoryError;

    /**
     * Get User Preferences
     *
     * @param accessToken - session access token
     * @return - User Preferences
     * @throws RepositoryError - Error
     */
    UserPreferences getUserPreferences(String accessToken) throws RepositoryError;

    /**
     * Edit User Preferences
     *
     * @param notificationsEnabled - are the notification on/off of the user
     * @param emailEnabled - is the notification by email on/off of the user
     * @param accessToken - session access token
     * @return - User Preferences
     * @throws RepositoryError - Error
     */
    UserPreferences editUserPreferences(Boolean notificationsEnabled, Boolean emailEnabled, String accessToken) throws RepositoryError;
}
