/*
 * Lists the contacts that have an email, lets the user narrow them with the toolbar search, and
 * returns the chosen contact's email to the caller as the activity result. onCreate binds the
 * views, sets up the toolbar and list, then loads the contacts through an interactor. The loaded
 * list is kept unchanged so that each search filters the complete set, not the previous result.
 * Loading and filtering both show the wait view and end in the same success and error handlers,
 * which either replace the adapter contents or close the screen. Tapping a row sets RESULT_OK with
 * the email and finishes.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Contact;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.FilterContactsInteractor;
import com.jalmerel.jalmerel.domain.interactors.FilterContactsUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetContactsWithEmailInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetContactsWithEmailUseCase;
import com.jalmerel.jalmerel.ui.adapters.ContactsAdapter;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitViewImp;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.ContactViewModel;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.Transformer;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

import java.util.List;

public class PickContactActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    //Parameters
    public static final String RESULT_PARAM_EMAIL = "result_param_email";

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.rootView)
    ViewGroup rootView;
    //UX elements

    @BindView(R.id.lblEmpty)
    TextView lblEmpty;

    //Members
    private ContactsAdapter contactsAdapter;
    private WaitView waitView;
    private RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Full list from the first successful load, used as the source of every filter; it stays null
     * until getContacts succeeds.
     */
    private List<Contact> contactsNoFilterList;

    //Override Base Activities
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_contact);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. initView uses the bound fields, so it must come after binding.
        ButterKnife.bind(this);
        initView();
        getContacts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Registers this activity as the search listener on the menu. Returning true lets the menu
        // be displayed.
        customToolbar.showSearchAction(this,this,menu);
        return true;
    }

    private void configureToolbar(){
        customToolbar.setTitle(R.string.contacts);
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
        customToolbar.prepareForShowSearchButton(this);
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_PickContactActivity);
    }

    //Init methods
    private void initView() {
        waitView=new WaitViewImp(this);
        configureToolbar();
        configureRecyclerView();
    }

    private void configureRecyclerView(){
        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        contactsAdapter =new ContactsAdapter();
        recyclerView.setAdapter(contactsAdapter);
        recyclerView.setEmptyView(lblEmpty);
        contactsAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, ContactViewModel item) {
                handleItemClicked(item);
            }
        });
        // Row spacing in pixels, read from a dimension resource and added to the list as an item
        // decoration.
        int spaceCell= getResources().getDimensionPixelSize(R.dimen.cell_contacts_space);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spaceCell));
    }

    //Data methods
    private void getContacts(){
        // Shown over rootView. Both the success and error handlers hide it again.
        waitView.show(rootView);
        new GetContactsWithEmailInteractor().execute(new GetContactsWithEmailUseCase.Callback() {
            @Override
            public void getContactsOk(List<Contact> contacts) {
                // The unfiltered list is saved before display, so later queries start from all
                // contacts.
                contactsNoFilterList=contacts;
                handleGetContactsOk(contacts);
            }

            @Override
            public void getContactsError(InteractorError error) {
                handleGetContactsError(error);
            }
        });
    }

    private void filterContacts(String text){
        waitView.show(rootView);
        // The callback is passed along with the full list and the query text. The filtered result
        // replaces what is displayed but never replaces contactsNoFilterList.
        new FilterContactsInteractor().execute(new FilterContactsUseCase.Callback() {
            @Override
            public void getContacsFilteredOk(List<Contact> contacts) {
                handleGetContactsOk(contacts);
            }

            @Override
            public void getContactsFilteredError(InteractorError error) {
                handleGetContactsError(error);
            }
        },contactsNoFilterList,text);
    }

    //Handle Data methods
    private void handleGetContactsOk(List<Contact> result){
        waitView.hide(rootView);
        // The adapter is cleared before adding, so the list shows only the latest result and does
        // not append to the previous one.
        contactsAdapter.clear();
        contactsAdapter.addAll(Transformer.convertToContactContactViewModels(result));
    }

    private void handleGetContactsError(InteractorError error){
        waitView.hide(rootView);
        // Only a missing contacts permission gets a dialog. Any other error closes the screen
        // without calling setResult, so the caller receives Android's default cancelled result.
        if(error.getKind()== InteractorError.Kind.CONTACT_PERMISSION_NEED){
            new ShowMessageManagerAlertImp().showMessage(this, rootView, getString(R.string.warning),
                    getString(R.string.error_permission_contact_need), getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's page in system settings so the user can grant the
                            // permission. The resolveActivity check skips startActivity when
                            // nothing can handle the intent, which avoids
                            // ActivityNotFoundException.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                            // The screen closes whether or not the settings page could be opened.
                            finish();
                        }
                    }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
        }else{
            finish();
        }
    }

    //Event methods
    private void handleItemClicked(ContactViewModel item){
        Intent data = new Intent();
        // The email is taken from the tapped row's view model. The caller reads it back with
        // RESULT_PARAM_EMAIL once this activity finishes.
        data.putExtra(RESULT_PARAM_EMAIL, item.getEmail());
        setResult(RESULT_OK, data);
        finish();
    }

    //UI Events
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling, since filtering already
        // runs on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Each change, including clearing the text, starts a new filter run and shows the wait
        // view. Returning true marks the change as handled.
        filterContacts(text);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
