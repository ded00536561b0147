/*
 * Account screen that shows the logged-in identity's email, name and last name, lets the user send
 * edited names, and saves two preference switches when they are toggled. onCreateView binds the
 * views, creates the wait view, builds view models from Identity, requests the preferences and
 * fills the text fields. Sending changes runs validation before EditUserInteractor is called. Each
 * switch toggle calls its own interactor and keeps the switch disabled until the callback runs.
 * The edit_from_code tag on each switch separates user toggles from setChecked calls made here, so
 * only user toggles reach the interactors.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.entities.UserPreferences;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.domain.interactors.EditUserInteractor;
import com.jalmerel.jalmerel.domain.interactors.EditUserPreferencesAccessNotificationsInteractor;
import com.jalmerel.jalmerel.domain.interactors.EditUserPreferencesAccessNotificationsUseCase;
import com.jalmerel.jalmerel.domain.interactors.EditUserPreferencesEmailsSendInteractor;
import com.jalmerel.jalmerel.domain.interactors.EditUserPreferencesEmailsSendUseCase;
import com.jalmerel.jalmerel.domain.interactors.EditUserUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetUserPreferencesInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetUserPreferencesUseCase;
import com.jalmerel.jalmerel.ui.activities.ChangePasswordActivity;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.viewmodels.EditUserDataViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.UserDataViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.UserPreferencesViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

public class AccountFragment extends BaseFragment {

    /**
     * These fields are filled by AccountFragment$$ViewBinder when ButterKnife.bind runs, which is
     * why they are package-private.
     */
    @BindView(R.id.lblEmail) TextView lblEmail;
    @BindView(R.id.inputName) EditText inputName;
    @BindView(R.id.inputLastname) EditText inputLastname;
    @BindView(R.id.fragment_root_view) ViewGroup rootView;
    @BindView(R.id.btnChangePassword) View btnChangePassword;
    @BindView(R.id.switchNews) Switch switchNews;
    @BindView(R.id.switchAccessNotifications) Switch switchAccessNotifications;
    @BindView(R.id.imgArrow) ImageView imgArrow;

    private UserDataViewModel userDataViewModel;
    private EditUserDataViewModel editUserDataViewModel;
    private ValidatorValidableModel validator;
    private UserPreferencesViewModel userPreferencesViewModel;
    private WaitView waitView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Binding must come before initView and fillData, because both use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        fillData();
        return view;
    }

    private void initView() {
        // The wait view must exist before fillData, because the preference request shows it.
        waitView = new ModalWaitViewImp(getActivity());
        tintIcons();
    }

    private void tintIcons() {
        imgArrow.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    private void fillData() {
        userDataViewModel = new UserDataViewModel(Identity.getIdentity());
        // Wraps userDataViewModel, so it must be built after it.
        editUserDataViewModel = new EditUserDataViewModel(userDataViewModel);
        validator = new ValidatorValidableModel();
        // Until getUserPreferencesOk runs, the switches are not set from the user's preferences.
        getUserPreferencesFromDomain();
        updateUserDataValues();
    }

    private void getUserPreferencesFromDomain() {
        waitView.show(rootView);
        GetUserPreferencesUseCase useCase = new GetUserPreferencesInteractor();
        useCase.execute(new GetUserPreferencesUseCase.Callback() {
            @Override
            public void getUserPreferencesOk(UserPreferences userPreferences) {
                userPreferencesViewModel = new UserPreferencesViewModel(userPreferences);
                // Passing true leaves the switch enabled; the value is set under the
                // edit_from_code guard, so no edit interactor is triggered.
                updateSwitchNews(true, userPreferencesViewModel.isActiveEmailOffers());
                updateSwitchAccessNotifications(true, userPreferencesViewModel.isActiveAccessEmailNotifications());
                // The wait view stays up until both switches hold their loaded values; on error,
                // handleInteractorError hides it.
                waitView.hide(rootView);
            }

            @Override
            public void getUserPreferencesError(InteractorError e) {
                handleInteractorError(e);
            }
        });
    }

    private void updateUserDataValues() {
        lblEmail.setText(userDataViewModel.getEmail());
        // The button is only ever hidden here and is never made visible again.
        if (!editUserDataViewModel.canChangePassword()) {
            btnChangePassword.setVisibility(View.GONE);
        }
        inputName.setText(editUserDataViewModel.getName());
        inputLastname.setText(editUserDataViewModel.getLastName());
    }

    private void updateViewModelValues() {
        editUserDataViewModel.setName(inputName.getText().toString());
        editUserDataViewModel.setLastName(inputLastname.getText().toString());
        // Only the news switch is copied into the edit model; the access notification switch is
        // saved on its own when toggled.
        editUserDataViewModel.setNews(switchNews.isChecked());
    }

    @OnClick(R.id.btnSendChanges)
    public void clickedSendChanges() {
        trySendData();
    }

    private void trySendData() {
        updateViewModelValues();
        // The validator shows any errors itself; when it returns false, nothing is sent.
        if (validator.validateViewModelAndShowErrors(editUserDataViewModel, getActivity(), rootView)) {
            sendData();
        }
    }

    private void sendData() {
        // Hidden again by handleEditUserOk or handleInteractorError.
        waitView.show(rootView);
        EditUserUseCase useCase = new EditUserInteractor();
        // The news flag comes from the view model, which updateViewModelValues fills from switchNews.
        useCase.execute(editUserDataViewModel.getName(), editUserDataViewModel.getLastName(),
                editUserDataViewModel.isNewsActive(), new EditUserUseCase.Callback() {
                    @Override
                    public void editUserOk(User user) {
                        handleEditUserOk(user);
                    }

                    @Override
                    public void editUserError(InteractorError e) {
                        handleInteractorError(e);
                    }
                });
    }

    private void handleEditUserOk(User user) {
        waitView.hide(rootView);
        // The confirmation is skipped when the callback arrives after onStop, when
        // isSafeUpdateView returns false.
        if (isSafeUpdateView()) {
            new ShowMessageManagerAlertImp().showMessage(getActivity(), rootView,
                    getActivity().getString(R.string.user_data_changed_alert_title),
                    getActivity().getString(R.string.user_data_changed_ok_message));
        }
    }

    /**
     * Shared error path for the preference load, the user edit and both switch edits. It always
     * hides the wait view, but shows the error only while the fragment is started.
     */
    private void handleInteractorError(InteractorError e) {
        waitView.hide(rootView);
        if (isSafeUpdateView()) {
            new InteractorErrorHandler().handleInteractorError(e, getActivity(), rootView);
        }
    }

    @OnClick(R.id.btnChangePassword)
    public void clickedChangePassword() {
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        getActivity().startActivity(intent);
    }

    @OnCheckedChanged(R.id.switchNews)
    public void onClickSwitchNews() {
        // The tag is null before any updateSwitchNews call, TRUE while this class calls
        // setChecked, and FALSE afterwards. So toggles made before the preferences load, and
        // changes made here, are both ignored.
        if (Boolean.FALSE.equals(switchNews.getTag(R.id.edit_from_code))) {
            //I have to compare with false because by default is null if the tag has never been set.
            EditUserPreferencesEmailsSendUseCase useCase = new EditUserPreferencesEmailsSendInteractor();
            // Disables and dims the switch while the request runs, keeping the value the user
            // chose.
            updateSwitchNews(false, switchNews.isChecked());
            useCase.execute(switchNews.isChecked(), new EditUserPreferencesEmailsSendUseCase.Callback() {
                @Override
                public void editOk(UserPreferences userPreferences) {
                    // Re-enables the switch. Its value is unchanged, because it could not be
                    // toggled while disabled.
                    updateSwitchNews(true, switchNews.isChecked());
                }

                @Override
                public void editError(InteractorError e) {
                    // Rolls back the user's toggle. For example, a switch turned on reads true
                    // here, so it is set back to false and re-enabled.
                    updateSwitchNews(true, !switchNews.isChecked());
                    handleInteractorError(e);
                }
            });
        }
    }

    @OnCheckedChanged(R.id.switchAccessNotifications)
    public void onClickSwitchNotifications() {
        // Uses the same tag guard, disable and rollback as onClickSwitchNews, for the access
        // notification preference.
        if (Boolean.FALSE.equals(switchAccessNotifications.getTag(R.id.edit_from_code))) {
            //I have to compare with false because by default is null if the tag has never been set.
            EditUserPreferencesAccessNotificationsUseCase useCase = new EditUserPreferencesAccessNotificationsInteractor();
            updateSwitchAccessNotifications(false, switchAccessNotifications.isChecked());
            useCase.execute(switchAccessNotifications.isChecked(), new EditUserPreferencesAccessNotificationsUseCase.Callback() {
                @Override
                public void editOk(UserPreferences userPreferences) {
                    updateSwitchAccessNotifications(true, switchAccessNotifications.isChecked());
                }

                @Override
                public void editError(InteractorError e) {
                    updateSwitchAccessNotifications(true, !switchAccessNotifications.isChecked());
                    handleInteractorError(e);
                }
            });
        }
    }

    /**
     * Sets the tag to TRUE around setChecked so onClickSwitchNews ignores this change, then to
     * FALSE so later user toggles are handled. Alpha 0.5 marks the switch as disabled.
     */
    private void updateSwitchNews(boolean setClickable, boolean checkedValue) {
        switchNews.setClickable(setClickable);
        switchNews.setAlpha(setClickable ? 1 : 0.5f);
        switchNews.setTag(R.id.edit_from_code, Boolean.TRUE);
        switchNews.setChecked(checkedValue);
        switchNews.setTag(R.id.edit_from_code, Boolean.FALSE);
    }

    /**
     * Mirrors updateSwitchNews for the access notification switch.
     */
    private void updateSwitchAccessNotifications(boolean setClickable, boolean checkedValue) {
        switchAccessNotifications.setClickable(setClickable);
        switchAccessNotifications.setAlpha(setClickable ? 1 : 0.5f);
        switchAccessNotifications.setTag(R.id.edit_from_code, Boolean.TRUE);
        switchAccessNotifications.setChecked(checkedValue);
        switchAccessNotifications.setTag(R.id.edit_from_code, Boolean.FALSE);
    }

    @Override
    protected String getScreenTrackName() {
        // BaseFragment.onStart sends this name to the analytics tracker.
        return getString(R.string.analytics_scren_name_fragments_AccountFragment);
    }
}
