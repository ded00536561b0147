/*
 * Main navigation screen. A user who is not logged in is sent to the auth flow and this activity
 * finishes; otherwise the drawer header shows the user's name and email, the menu is listed, and
 * the fragment for the first or the restored option is shown. Every option choice goes through
 * changeToMenuOption. It reuses a fragment already tagged with the option's title or creates a new
 * one, replaces the container and updates the toolbar, while contact and logout run an action
 * instead. While resumed, the activity listens on SharedBus for pending beacon configuration
 * events that switch the menu icon and the adapter to a warning state.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.bus.PendingConfigurationBeaconEvent;
import com.jalmerel.jalmerel.domain.bus.SharedBus;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.domain.interactors.ArePendingConfigurationBeaconsInteractor;
import com.jalmerel.jalmerel.domain.interactors.LogoutInteractor;
import com.jalmerel.jalmerel.domain.interactors.LogoutUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.AuthFlowActionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.ContactSupportActionCommand;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.firstactivitymanager.FirstActivityManagerImp;
import com.jalmerel.jalmerel.ui.fragments.AccountFragment;
import com.jalmerel.jalmerel.ui.fragments.HelpFragment;
import com.jalmerel.jalmerel.ui.fragments.MyAccessFragment;
import com.jalmerel.jalmerel.ui.fragments.MyBeaconsFragment;
import com.jalmerel.jalmerel.ui.fragments.MyParkingsFragment;
import com.jalmerel.jalmerel.ui.fragments.OpenParkingLotsFragment;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.UserDataViewModel;
import com.squareup.otto.Subscribe;

public class DrawerActivity extends BaseActivity implements NavBarActivity {
    /**
     * Bundle key under which the ordinal of the last shown MenuOption is saved and restored.
     */
    private static final String LAST_MENU_OPTION_SELECTED = "LAST_MENU_OPTION_SELECTED";
    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawerLeftView)
    ViewGroup drawerLeftView;
    @BindView(R.id.listLeftDrawer)
    ListView listMenu;
    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.lblMenuName)
    TextView lblUserName;
    @BindView(R.id.lblMenuEmail)
    TextView lblUserEmail;

    MenuOptionsAdapter menuAdapter;
    private WaitView waitView;
    /**
     * Ordinal of the last MenuOption whose fragment was shown; it stays -1 until an option is
     * shown or a value is restored. Any value above 0 must be a valid index into
     * MenuOption.values().
     */
    private int lastMenuOptionSelected = -1;

    /**
     * Shared by initView and pendingBeaconConfigResponse, so the toolbar button keeps toggling the
     * drawer after its icon changes.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);

        // Restored before initView runs, because setupFirstFragment reads lastMenuOptionSelected.
        recoverSavedState(savedInstanceState);

        ButterKnife.bind(this);

        // A user who is not logged in never reaches initView, so the drawer adapter and the wait
        // view stay unset.
        if (!new FirstActivityManagerImp().isUserLogged()) {
            startAuthFlow();
        } else {
            initView();
        }
    }

    private void recoverSavedState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Falls back to 0 when the key is missing, which setupFirstFragment treats as the
            // first option.
            lastMenuOptionSelected = savedInstanceState.getInt(LAST_MENU_OPTION_SELECTED, 0);
        }
    }

    private void startAuthFlow() {
        new AuthFlowActionCommand(this).execute();
        this.finish();
    }


    private void initView() {
        waitView = new ModalWaitViewImp(this);
        initDrawer();
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.MENU, menuClickListener, this);
        setupFirstFragment();
        // Starts the pending beacon check without forcing a refresh; the toolbar and the menu
        // warning change only in pendingBeaconConfigResponse.
        ArePendingConfigurationBeaconsInteractor interactor = new ArePendingConfigurationBeaconsInteractor();
        interactor.executeWithForzeRefresh(false);
    }

    private void initDrawer() {
        fillUserData();
        menuAdapter = new MenuOptionsAdapter(this);
        listMenu.setAdapter(menuAdapter);
    }

    private void fillUserData() {
        UserDataViewModel userDataViewModel = new UserDataViewModel(Identity.getIdentity());
        lblUserName.setText(userDataViewModel.getFullName());
        lblUserEmail.setText(userDataViewModel.getEmail());
    }

    private void setupFirstFragment() {

        // Both 0 and the initial -1 fall back to values()[0]; a restored ordinal of 3, for
        // example, reopens values()[3].
        if (lastMenuOptionSelected > 0) {
            changeToMenuOption(MenuOptionsAdapter.MenuOption.values()[lastMenuOptionSelected]);
        } else {
            changeToMenuOption(MenuOptionsAdapter.MenuOption.values()[0]);
        }

    }


    @OnItemClick(R.id.listLeftDrawer)
    public void clickedItemDrawer(AdapterView<?> parent, View view, int position, long id) {
        // getMenuOption may return null for a position that has no option; the tap is then ignored
        // and the drawer stays open.
        MenuOptionsAdapter.MenuOption option = menuAdapter.getMenuOption(position);
        if (option != null) {
            changeToMenuOption(option);
            drawerLayout.closeDrawer(drawerLeftView);
        }
    }

    @OnClick(R.id.viewMenuAccount)
    public void clickedMyAccount() {
        changeToMenuOption(MenuOptionsAdapter.MenuOption.ACCOUNT);
        drawerLayout.closeDrawer(drawerLeftView);
    }

    private Fragment getFragmentFromMenuOption(MenuOptionsAdapter.MenuOption menuOption) {
        // A fragment already registered under the option's title is reused rather than creating a
        // second instance.
        Fragment fragment = getFragmentManager().findFragmentByTag(menuOption.getTitle());
        if (fragment != null) {
            return fragment;
        }
        switch (menuOption) {
            case HOME:
                return new OpenParkingLotsFragment();
            case MYBEACONS:
                return new MyBeaconsFragment();
            case MYACCESS:
                return new MyAccessFragment();
            case MYPARKINGS:
                return new MyParkingsFragment();
            // CONTACT and LOGOUT start an action and return null, so changeToMenuOption returns
            // early without changing the fragment, the toolbar or the saved option.
            case CONTACT:
                handleClickedContact();
                return null;
            case HELP:
                return new HelpFragment();
            case ACCOUNT:
                return new AccountFragment();
            case LOGOUT:
                handleClickedLogout();
                return null;
            default:
                return new OpenParkingLotsFragment();
        }

    }

    private void changeToMenuOption(MenuOptionsAdapter.MenuOption menuOption) {

        Fragment fragment = getFragmentFromMenuOption(menuOption);
        if (fragment == null)
            return;

        // Recorded only for options that produced a fragment, so onSaveInstanceState never stores
        // CONTACT or LOGOUT.
        this.lastMenuOptionSelected = menuOption.ordinal();

        setFragment(fragment, menuOption.getTitle());

        // The right action is cleared on every switch; HOME shows the logo and every other option
        // shows its title.
        customToolbar.clearRightAction();
        if (menuOption == MenuOptionsAdapter.MenuOption.HOME) {
            customToolbar.showLogo();

        } else {
            customToolbar.setTitle(menuOption.getTitle());
        }
    }

    private void handleClickedLogout() {
        //open dialog
        ShowMessageManagerAlertImp showMessageManager = new ShowMessageManagerAlertImp();
        // Logout runs only after the user confirms; the cancel button performs no action.
        showMessageManager.showMessage(this,
                rootView,
                getString(R.string.logout),
                getString(R.string.confirm_logout_message),
                getString(R.string.yes_logout),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        performLogout();
                    }
                },
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    private void performLogout() {
        // The wait view stays up until logoutOk, which hides it and then sends the user to the
        // auth flow, finishing this activity.
        waitView.show(rootView);
        LogoutInteractor logoutInteractor = new LogoutInteractor();
        logoutInteractor.execute(this, new LogoutUseCase.Callback() {
            @Override
            public void logoutOk() {
                waitView.hide(rootView);
                startAuthFlow();
            }
        });
    }

    private void handleClickedContact() {
        UserDataViewModel userDataViewModel = new UserDataViewModel(Identity.getIdentity());
        ContactSupportActionCommand contactSupportActionCommand = new ContactSupportActionCommand(this, getString(R.string.contact_subject_generic), userDataViewModel);
        contactSupportActionCommand.execute();
    }

    private void setFragment(Fragment fragment, String tag) {
        // replace removes whatever drawerContainerFragment holds and adds the new fragment under
        // the option title, which is how getFragmentFromMenuOption finds it later.
        getFragmentManager().beginTransaction().replace(R.id.drawerContainerFragment, fragment, tag).commit();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so bus events posted while the activity is paused are not
        // delivered here.
        SharedBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedBus.getInstance().unregister(this);
    }

    @Subscribe
    public void pendingBeaconConfigResponse(PendingConfigurationBeaconEvent event) {

        CustomToolbar.LeftOption option = CustomToolbar.LeftOption.MENU;
        // MENU_WARNING is chosen only when the event reports pending beacons; the same flag drives
        // the My Beacons warning in the menu adapter.
        if (event.isArePendingConfigurationBeacons()) {
            option = CustomToolbar.LeftOption.MENU_WARNING;
        }
        customToolbar.configureLeftOption(option, menuClickListener, this);
        menuAdapter.setShowWarningOnMyBeacons(event.isArePendingConfigurationBeacons());
    }

    @Override
    protected String getScreenTrackName() {
        return null;  //this is a navbar activity
    }

    @Override
    public CustomToolbar getToolbar() {
        return customToolbar;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity reopens the same option through recoverSavedState and
        // setupFirstFragment.
        outState.putInt(LAST_MENU_OPTION_SELECTED, lastMenuOptionSelected);
    }
}
