/*
 * Editable copy of a user's first and last name, seeded from a UserDataViewModel, together with a
 * news flag and a password-change check. isValid rejects only an empty first name.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;

public class EditUserDataViewModel extends BaseValidableViewModel {

    private UserDataViewModel userDataViewModel;
    private String lastName;
    private String name;
    /**
     * This is not seeded from the data passed in, so it stays false until setNews is called.
     */
    private boolean news;

    public EditUserDataViewModel(UserDataViewModel data) {
        this.userDataViewModel = data;
        this.name = userDataViewModel.getName();
        this.lastName = data.getLastName();
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isNewsActive() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public boolean canChangePassword(){
        // Only users who did not log in through a social provider may change their password.
        return !userDataViewModel.isLoginSocial();
    }

    @Override
    public Boolean isValid() {
        super.isValid();

        boolean result = true;

        // The last name is not checked and may be empty.
        if (validator.isStringEmpty(name)) {
            result = false;
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.validate_name_empty));
        }

        return result;
    }
}
