/*
 * Shows the user's past guests as a searchable list and returns the chosen guest's email to the
 * caller. onCreate binds views, sets up the toolbar and list, and loads the guests through
 * GetPastGuestsInteractor, keeping the unfiltered result. Each change to the search text runs
 * FilterUsersSimplifiedInteractor over that kept list and replaces the displayed rows. Tapping a
 * row sets RESULT_OK with the email under RESULT_PARAM_EMAIL and finishes; NewRentalActivity reads
 * this in onActivityResult.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.FilterUsersSimplifiedInteractor;
import com.jalmerel.jalmerel.domain.interactors.FilterUsersSimplifiedUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetPastGuestsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetPastGuestsUseCase;
import com.jalmerel.jalmerel.ui.activities.BaseActivity;
import com.jalmerel.jalmerel.ui.adapters.ContactsAdapter;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitViewImp;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.ContactViewModel;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.Transformer;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

import java.util.List;

public class PickRecentGuestActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /**
     * Public so the caller can read the result with the same key.
     */
    public static final String RESULT_PARAM_EMAIL = "result_param_email";
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    private WaitView waitView;
    private ContactsAdapter contactsAdapter;
    private RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Full list from the first load. Every filter starts from this list, not from the last
     * filtered rows, so deleting characters widens the results again.
     */
    private List<UserSimplified> userSimplifiedNoFilteredList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pick_recent_guest);
        ButterKnife.bind(this);

        initView();
        // initView must run first, because getRecents shows the wait view and its callback fills
        // contactsAdapter, and both are created there.
        getRecents();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Follows prepareForShowSearchButton, which ran in configureToolbar during onCreate. This
        // activity is passed as the query listener, so typing reaches onQueryTextChange.
        customToolbar.showSearchAction(this, this, menu);

        return true;
    }

    private void configureToolbar() {
        customToolbar.setTitle(R.string.recents);
        customToolbar.configureLeftOption(
                CustomToolbar.LeftOption.BACK,
                null,
                this);

        customToolbar.prepareForShowSearchButton(this);
    }

    private void initView() {
        waitView = new WaitViewImp(this);
        configureToolbar();
        configureRecyclerView();
    }

    private void configureRecyclerView() {
        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setEmptyView(viewEmpty);

        contactsAdapter = new ContactsAdapter();
        recyclerView.setAdapter(contactsAdapter);

        ContactsAdapter.OnItemClickListener listener = new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition, ContactViewModel contactViewModel) {
                handleItemClicked(contactViewModel);
            }
        };

        contactsAdapter.setOnItemClickListener(listener);

        // The spacing is read from a dimension resource in pixels and applied as a vertical gap
        // between rows.
        int paddingSpace = getResources().getDimensionPixelSize(R.dimen.cell_contacts_space);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(paddingSpace));
    }

    /**
     * Returns the row's email under RESULT_PARAM_EMAIL; NewRentalActivity copies it into its email
     * field.
     */
    private void handleItemClicked(ContactViewModel contactViewModel) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_PARAM_EMAIL, contactViewModel.getEmail());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getRecents() {
        waitView.show(rootView);
        GetPastGuestsInteractor interactor = new GetPastGuestsInteractor();
        interactor.execute(new GetPastGuestsUseCase.Callback() {
            @Override
            public void getPastGuestsOk(List<UserSimplified> userSimplifiedList) {
                // Stored before display so that later filters have the unfiltered list to work on.
                userSimplifiedNoFilteredList = userSimplifiedList;
                handleGetPastGuestOk(userSimplifiedList);
            }

            @Override
            public void getPastGuestsError(InteractorError interactorError) {
                handleGetPastGuestError(interactorError);
            }
        });
    }

    /**
     * Runs on every text change. Each run shows the wait view and starts a new interactor with the
     * stored list and the text; an empty text is passed on like any other.
     */
    private void filterRecents(String text) {

        waitView.show(rootView);
        FilterUsersSimplifiedInteractor interactor = new FilterUsersSimplifiedInteractor();
        interactor.execute(new FilterUsersSimplifiedUseCase.Callback() {
            @Override
            public void getUserSimplifiedFilterdOk(List<UserSimplified> userSimplifiedListFiltered) {
                handleGetPastGuestOk(userSimplifiedListFiltered);
            }

            @Override
            public void getUserSimplifiedFilteredError(InteractorError interactorError) {
                handleGetPastGuestError(interactorError);
            }
        }, userSimplifiedNoFilteredList, text);
    }

    /**
     * Shared by the initial load and by filtering. The adapter is cleared and then refilled, so
     * the rows show only the latest result, converted to contact view models.
     */
    private void handleGetPastGuestOk(List<UserSimplified> userSimplifiedList) {
        waitView.hide(rootView);
        contactsAdapter.clear();
        contactsAdapter.addAll(Transformer.convertToContactUserSimplifiedViewModels(userSimplifiedList));
    }

    /**
     * Error path for both loading and filtering. The wait view is hidden in either case, but the
     * message is shown only when the base class allows view updates.
     */
    private void handleGetPastGuestError(InteractorError interactorError) {
        waitView.hide(rootView);

        if (isSafeUpdateView()) {
            InteractorErrorHandler errorHandler = new InteractorErrorHandler();
            errorHandler.handleInteractorError(interactorError, this, rootView);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling, since filtering already
        // happened as the text changed.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filterRecents(newText);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_PickRecentGuestActivity);
    }
}
