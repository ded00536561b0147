package com.jalmerel.jalmerel.repository;

import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSource;
import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSourceError;
import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSourceImp;
import com.jalmerel.jalmerel.data.datasources.KeyChain.KeyChainDataSource;
import com.jalmerel.jalmerel.data.datasources.KeyChain.KeyChainDataSourceImp;
import com.jalmerel.jalmerel.data.datasources.preferences.PreferencesImp;
import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.entities.UserPreferences;
import com.jalmerel.jalmerel.domain.interactors.SocialLoginUseCase;
import com.jalmerel.jalmerel.repository.repositorymodels.validablemodels.UserRepositoryEntity;

import java.lang.reflect.Field;
import java.util.List;

/**
 * User Repository
 */
public class UserRepositoryImp implements UserRepository{

    // API Data Source
    JalmeRelAPIDataSource apiDataSource;

    // Errror codes
    private final static int HTTP_CODE_NOT_PASSED_VALIDATION = 422;
    /**
     * Standard status codes, each given a meaning by one converter below: 403 and 423 only for
     * login, 422 for change password and the calls sharing its converter.
     */
    private final static int HTTP_CODE_FORBIDEN = 403;
    /**
     * 409 means DUPLICATEEMAIL on register but TOOMANYREQUESTS on recover password.
     */
    private final static int HTTP_CODE_NOT_VALIDATED = 423;
    private final static int HTTP_CODE_CONFLICT = 409;
    private final static int HTTP_CODE_NOT_FOUND = 404;

    /**
     * Non-standard backend codes. All three map to the same ALREADY_REGISTER_ON_OTHER_APP kind, so
     * callers cannot tell which one was sent.
     */
    private final static int HTTP_CODE_ALREADY_REGISTER_ON_JALMEREL = 460;
    private final static int HTTP_CODE_ALREADY_REGISTER_ON_ELPARKING = 461;
    private final static int HTTP_CODE_ALREADY_REGISTER_ON_PLOCK = 462;

    /**
     * The data source is created here and cannot be injected, so every instance talks to the
     * concrete API implementation.
     */
    public UserRepositoryImp() {
        // Create API DataSource
        apiDataSource = new JalmeRelAPIDataSourceImp();
    }

    /**
     * check if user has loged from the other time
     * @return - user object loged
     */
    public User hasUserLoged() {
        //Get local user from keychain
        KeyChainDataSource keyChainDataSource = new KeyChainDataSourceImp();
        // A keychain read error is reported as null, the same as having no stored user. Callers
        // must treat null as logged out.
        try {
            return keyChainDataSource.getUser();
        } catch (KeyChainDataSource.KeyChainDataSourceError keyChainDataSourceError) {
            return null;
        }
    }

    /**
     * Login a user with email and password
     *
     * @param email    - email
     * @param password - password
     * @param deviceToken - notification token
     * @param language - session language
     * @return - return custom login user
     * @throws RepositoryError - Error of the opetation
     */
    public User login (String email, String password, String deviceToken, String language) throws RepositoryError {
        // The server result is checked before anything is stored, so an invalid user never reaches
        // the keychain. A keychain save failure here propagates as UNKNOWN, so the login fails
        // even though the server accepted it.
        try {
            // Login
            User loginUser = apiDataSource.login(email, password, deviceToken, language);

            //Check valid
            UserRepositoryEntity repositoryEntity = new UserRepositoryEntity(loginUser);
            if (!repositoryEntity.isValid()) {
                // RepositoryError is not a data source error, so the catch below lets it through
                // unchanged.
                throw new RepositoryError(RepositoryError.Kind.UNKNOWN);
            }

            //Save to Keychain user
            saveUserToKeyChain(loginUser);
            return loginUser;

        } catch(JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw convertLoginApiErrorToRepositoryError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Logout user
     * @throws RepositoryError - Error of the operation
     * @param accessToken - session access token
     */
    public void logout(String accessToken) throws RepositoryError {
        // Local data is cleared whether or not the server call succeeds, and it is cleared before
        // the error is rethrown.
        try {
            apiDataSource.logout(accessToken);
            // remove user data
            removeUserFromDevice();
        } catch(JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            // Delete user data on error
            removeUserFromDevice();
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Login a user with Social Network
     *
     * @param socialId      - Id of the social media (Facebbok or Google)
     * @param socialToken   - tokent to authenticate the social media user
     * @param typeSocialLogin - select is facebook login or google login
     * @param email         - Email in case that the backend does not resolve it
     * @param name          - name in case that the backend does not resolve it
     * @return - custom logged user
     * @throws RepositoryError - Error oof the operatiom
     */
    public User socialLogin(String socialId, String socialToken, SocialLoginUseCase.TypeSocialLogin typeSocialLogin, String email, String name) throws RepositoryError {
        // Same validation as login, except that a keychain save failure is ignored. The user is
        // still returned, but hasUserLoged may later return null or an older user.
        try {
            // Login
            User loginUser = apiDataSource.loginSocial(socialId, socialToken, typeSocialLogin, email, name);

            //Check valid
            UserRepositoryEntity repositoryEntity = new UserRepositoryEntity(loginUser);
            if (!repositoryEntity.isValid()) {
                throw new RepositoryError(RepositoryError.Kind.UNKNOWN);
            }

            //Save to Keychain user
            try {
                saveUserToKeyChain(loginUser);
            } catch (RepositoryError repositoryError) {}


            return loginUser;

        } catch(JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw convertLoginApiErrorToRepositoryError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Register to the sdk
     *
     * @param firstName - user's first name
     * @param lastName - user's last name
     * @param email - user's email
     * @param password - user's password
     * @param phone - user's phone number
     * @param acceptTerms - accept term and conditions
     * @param acceptNews - accepr receive news and promotions
     * @throws RepositoryError - Error of the operation
     */
    public void register(String firstName, String lastName, String email, String password, String phone, boolean acceptTerms, boolean acceptNews)throws RepositoryError {
        try {
            apiDataSource.register(firstName, lastName, email, password, phone, acceptTerms, acceptNews);

        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            // 409 becomes DUPLICATEEMAIL, 460 to 462 become ALREADY_REGISTER_ON_OTHER_APP, and any
            // other code gets the generic mapping.
            throw convertRegisterApiErrorToRepositoryError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Recover Password
     *
     * @param email - email of the user
     * @throws RepositoryError - Erro of the operation
     */
    public void recoverPassword(String email) throws RepositoryError {
        try {
            apiDataSource.recoverPassword(email);

        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            // 409 becomes TOOMANYREQUESTS and 404 becomes EMAILNOTFOUND.
            throw convertRecoverPasswordApiErrorToRepositoryError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Change password of a User
     *
     * @param userId - id of the user to change the password
     * @param oldPassword - old password of the user
     * @param newPassword - new password for the user
     * @param accessToken - session access token
     * @throws RepositoryError - Erro of the operation
     */
    public void changePassword(int userId, String oldPassword, String newPassword, String accessToken) throws RepositoryError {
        try {
            // The data source takes the passwords before userId, unlike this method's parameter
            // order.
            apiDataSource.changePassword(oldPassword, newPassword, userId, accessToken);

        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw convertChangePasswordApiErrorToRepositoryError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Edit User
     *
     * @param userId - id of the user to edit
     * @param firstName  - new first name
     * @param lastName   - new last name
     * @param enabled    - set to noptificate
     * @param accessToken    - session access token
     * @return - new user model
     * @throws RepositoryError - Error
     */
    public User editUser(int userId, String firstName, String lastName, Boolean enabled, String accessToken) throws RepositoryError {
        try {
            // The edited user is merged with stored local fields and saved before it is returned.
            // Errors go through the change-password converter, so a 422 is reported as
            // PASSWORDMISSMATCH.
            return replaceUserOnKeyChain(apiDataSource.editUser(userId, firstName, lastName, enabled, accessToken));
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw convertChangePasswordApiErrorToRepositoryError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Get my access of the user
     *
     * @param userId - id of the user to get
     * @param companyId - id of the company
     * @param accessToken - session access token
     * @return access list
     * @throws RepositoryError - Error
     */
    public List<Access> getMyAccess(int userId, int companyId, String accessToken) throws RepositoryError {
        try {
            // Shares the change-password converter, so a 422 here is also reported as
            // PASSWORDMISSMATCH.
            return apiDataSource.getMyAccess(userId, companyId, accessToken);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw convertChangePasswordApiErrorToRepositoryError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Get User Preferences
     *
     * @param accessToken - session access token
     * @return - User Preferences
     * @throws RepositoryError - Error
     */
    public UserPreferences getUserPreferences(String accessToken) throws RepositoryError {
        try {
            // Only the generic conversion applies. No status code gets a special kind.
            return apiDataSource.getUserPreferences(accessToken);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Edit User Preferences
     *
     * @param notificationsEnabled - are the notification on/off of the user
     * @param emailEnabled - is the notification by email on/off of the user
     * @param accessToken - session access token
     * @return - User Preferences
     * @throws RepositoryError - Error
     */
    public UserPreferences editUserPreferences(Boolean notificationsEnabled, Boolean emailEnabled, String accessToken) throws RepositoryError {
        try {
            return apiDataSource.editUserPreferences(notificationsEnabled, emailEnabled, accessToken);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }
    /**
     * Private funcions
     */

    /**
     * Replace a user on the keychain data store
     *
     * @param user - User to be replace
     */
    private User replaceUserOnKeyChain(User user) throws RepositoryError{
        // Get old users data
        User oldUser = hasUserLoged();
        if (oldUser == null) {
            throw new RepositoryError(RepositoryError.Kind.UNKNOWN);
        }

        // Get reflecction field of fields that not are sending by the backend
        // Assign old users data to the new one
        try {
            // AccessToken
            Field accessTokenField = user.getClass().getDeclaredField("accessToken");
            // The field names must match fields declared directly on the runtime class of user. A
            // renamed or inherited field raises NoSuchFieldException, which is only printed, and
            // the backend's values are kept.
            accessTokenField.setAccessible(true);
            // isLoginSocial
            Field isLoginSocialField = user.getClass().getDeclaredField("isLoginSocial");
            isLoginSocialField.setAccessible(true);
            // This needs a stored user, because oldUser is dereferenced here. accessToken is set
            // first, so an IllegalAccessException on it also skips isLoginSocial.
            try {
                // Save fields
                accessTokenField.set(user, oldUser.getAccessToken());
                isLoginSocialField.set(user, oldUser.isLoginSocial());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        //Check valid
        UserRepositoryEntity repositoryEntity = new UserRepositoryEntity(user);
        // Validity is checked after the merge, so the copied local token and social flag count
        // towards it.
        if (!repositoryEntity.isValid()) {
            throw new RepositoryError(RepositoryError.Kind.UNKNOWN);
        }

        //Save to Keychain user
        try {
            // A save failure is ignored. The merged user is returned even if the keychain still
            // holds the previous one.
            saveUserToKeyChain(user);
        } catch (RepositoryError repositoryError) {}

        return user;
    }

    /**
     * Save a User to the keychain datasource
     *
     * @param userToSave - User to be saved
     * @throws RepositoryError - Error
     */
    private void saveUserToKeyChain(User userToSave) throws RepositoryError {
        // Save to keychain
        KeyChainDataSource keyChainDataSource = new KeyChainDataSourceImp();
        try {
            // The keychain error detail is dropped. Every failure becomes UNKNOWN with no cause
            // attached.
            keyChainDataSource.saveUser(userToSave);
        } catch (KeyChainDataSource.KeyChainDataSourceError keyChainDataSourceError) {
            throw new RepositoryError(RepositoryError.Kind.UNKNOWN);
        }
    }

    /**
     * Remove a User and their information from the local datasources
     */
    private void removeUserFromDevice(){
        // delete keychain
        KeyChainDataSource keyChainDataSource = new KeyChainDataSourceImp();
        // Clears the whole keychain, not only the user entry, and then every user key in
        // preferences.
        keyChainDataSource.clearAll();

        // remove preferences
        PreferencesImp preferencesDataSource = new PreferencesImp();
        preferencesDataSource.clearAllUserKeys();
    }

    /**
     * Convert the error of the login API endpoints user to a repository error
     *
     * @param jalmeRelAPIDataSourceError - Error of the API data source
     * @return - return the repository error based on the API error.
     */
    private RepositoryError convertLoginApiErrorToRepositoryError(JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        // 403 becomes PASSWORDMISSMATCH and 423 becomes USER_NOT_VALIDATED. Used by both email and
        // social login.
        if (isPasswordMissmatchError(jalmeRelAPIDataSourceError)) {
            return new RepositoryError(jalmeRelAPIDataSourceError, RepositoryError.Kind.PASSWORDMISSMATCH);
        } else if (isUserUnValidatedError(jalmeRelAPIDataSourceError)) {
            return new RepositoryError(jalmeRelAPIDataSourceError, RepositoryError.Kind.USER_NOT_VALIDATED);
        } else {
            return RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Convert the error of the register API endpoints user to a repository error
     *
     * @param jalmeRelAPIDataSourceError - Error of the API data source
     * @return - return the repository error based on the API error.
     */
    private RepositoryError convertRegisterApiErrorToRepositoryError(JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        if (isEmailConflictError(jalmeRelAPIDataSourceError)) {
            return new RepositoryError(jalmeRelAPIDataSourceError, RepositoryError.Kind.DUPLICATEEMAIL);
        } else if(isAlreadyRegisterOnOtherApp(jalmeRelAPIDataSourceError)) {
            return new RepositoryError(jalmeRelAPIDataSourceError, RepositoryError.Kind.ALREADY_REGISTER_ON_OTHER_APP);
        } else {
            return RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Convert the error of the recover password API endpoints user to a repository error
     *
     * @param jalmeRelAPIDataSourceError - Error of the API data source
     * @return - return the repository error based on the API error.
     */
    private RepositoryError convertRecoverPasswordApiErrorToRepositoryError(JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        if (isEmailConflictError(jalmeRelAPIDataSourceError)) {
            return new RepositoryError(jalmeRelAPIDataSourceError, RepositoryError.Kind.TOOMANYREQUESTS);
        } else if (isEmailNotFoundError(jalmeRelAPIDataSourceError)) {
            return new RepositoryError(jalmeRelAPIDataSourceError, RepositoryError.Kind.EMAILNOTFOUND);
        } else {
            return RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Convert the error of the change password API endpoints user to a repository error
     *
     * @param jalmeRelAPIDataSourceError - Error of the API data source
     * @return - return the repository error based on the API error.
     */
    private RepositoryError convertChangePasswordApiErrorToRepositoryError(JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        // Only 422 gets a specific kind. Every other error is converted generically.
        if (isPasswordMissmatchChangePasswordError(jalmeRelAPIDataSourceError)) {
            return new RepositoryError(jalmeRelAPIDataSourceError, RepositoryError.Kind.PASSWORDMISSMATCH);
        } else {
            return RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * Check if the user exist on other Parking Door
     *
     * @param jalmeRelAPIDataSourceError - Error of the API data source
     * @return - boolean
     */
    private Boolean isAlreadyRegisterOnOtherApp (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        // The kind is checked first, so the status code is only compared for HTTP errors. Non-HTTP
        // errors always yield false.
        if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP  && (jalmeRelAPIDataSourceError.getHTTPStatusCode() == HTTP_CODE_ALREADY_REGISTER_ON_JALMEREL || jalmeRelAPIDataSourceError.getHTTPStatusCode() == HTTP_CODE_ALREADY_REGISTER_ON_ELPARKING || jalmeRelAPIDataSourceError.getHTTPStatusCode() == HTTP_CODE_ALREADY_REGISTER_ON_PLOCK)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Check if the user password is missmatch
     *
     * @param jalmeRelAPIDataSourceError - Error of the API data source
     * @return - boolean
     */
    private Boolean isPasswordMissmatchError (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        // Login mismatch is 403, while change password uses 422 for its mismatch.
        if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP  && jalmeRelAPIDataSourceError.getHTTPStatusCode() == HTTP_CODE_FORBIDEN) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Check if the user is unvalidated
     *
     * @param jalmeRelAPIDataSourceError - Error of the API data source
     * @return - boolean
     */
    private Boolean isUserUnValidatedError (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP  && jalmeRelAPIDataSourceError.getHTTPStatusCode() == HTTP_CODE_NOT_VALIDATED) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Check if exist a user with the same email
     *
     * @param jalmeRelAPIDataSourceError - Error of the API data source
     * @return - boolean
     */
    private Boolean isEmailConflictError (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        // Shared by register and recover password, which give 409 different meanings.
        if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP  && jalmeRelAPIDataSourceError.getHTTPStatusCode() == HTTP_CODE_CONFLICT) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Check if the email was not found by the backend
     *
     * @param jalmeRelAPIDataSourceError - Error of the API data source
     * @return - boolean
     */
    private Boolean isEmailNotFoundError (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP  && jalmeRelAPIDataSourceError.getHTTPStatusCode() == HTTP_CODE_NOT_FOUND) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Check if the password that the filds missmatch on the change password endpoint
     *
     * @param jalmeRelAPIDataSourceError - Error of the API data source
     * @return - boolean
     */
    private Boolean isPasswordMissmatchChangePasswordError (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP  && jalmeRelAPIDataSourceError.getHTTPStatusCode() == HTTP_CODE_NOT_PASSED_VALIDATION) {
            return true;
        }
        else {
            return false;
        }
    }

}
