/*
 * Help screen. When its view is created, it asks GetHelpItemsInteractor for the help items,
 * converts them to view models and shows them in a HelpListFragment nested in fragmentContainer.
 * The list is built only if isSafeUpdateView, from BaseFragment, still returns true when the
 * result arrives.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.HelpItem;
import com.jalmerel.jalmerel.domain.interactors.GetHelpItemsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetHelpItemsUseCase;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemViewModel;
import com.jalmerel.jalmerel.util.Transformer;

import java.util.List;

public class HelpFragment extends BaseFragment {


    // NEEDED METHODS FOR THE BaseFragment ///////////////////////////////////////////////////////////

    @Override
    protected String getScreenTrackName() {
        // Supplies the screen name that BaseFragment asks its subclasses for, read from a string
        // resource.
        return getString(R.string.analytics_scren_name_fragments_HelpFragment);
    }

    // FRAGMENT LIFE CICLE METHODS ///////////////////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_help, container, false);

        ButterKnife.bind(this, fragmentView);

        retrieveHelpItems();

        return fragmentView;

    }

    private void retrieveHelpItems() {
        // A new request starts each time the view is created, so returning to this screen fetches
        // the items again. Only the success callback is handled.
        new GetHelpItemsInteractor().execute(new GetHelpItemsUseCase.Callback() {
            @Override
            public void getHelpItemsOk(List<HelpItem> listHelpItems) {
                if (isSafeUpdateView()) {
                    List<HelpItemViewModel> viewModels = Transformer.convertToHelpItemViewModels(listHelpItems);
                    initListFragment(viewModels);
                }
            }
        });
    }

    private void initListFragment(List<HelpItemViewModel> viewModels) {
        HelpListFragment fragment = HelpListFragment.newInstance(viewModels);
        // The child fragment manager ties the list's lifecycle to this fragment instead of to the
        // activity.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes any list already in the container, so only one list is shown.
        // The "HelpList" tag lets it be found with findFragmentByTag.
        transaction.replace(R.id.fragmentContainer, fragment, "HelpList");
        transaction.commit();
    }
}
