/*
 * Screen listing the owners of the parking lot passed in the intent, with the lot's details in a
 * sub-header and actions to add and delete owners. Owners are fetched through
 * GetParkingLotOwnersInteractor on every onResume, and each result replaces the adapter's
 * contents. Tapping an owner asks for confirmation, then deletes through
 * DeleteParkingLotInteractor and fetches the list again on success. The toolbar add action and the
 * empty-state button both run AddOwnerParkingLotActionCommand. A modal wait view covers rootView
 * during each request.
 */
package com.jalmerel.jalmerel.ui.activities.owners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.DeleteParkingLotInteractor;
import com.jalmerel.jalmerel.domain.interactors.DeleteParkingLotOwnerUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetParkingLotOwnersInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetParkingLotOwnersUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.AddOwnerParkingLotActionCommand;
import com.jalmerel.jalmerel.ui.activities.BaseActivity;
import com.jalmerel.jalmerel.ui.adapters.OwnersAdapter;
import com.jalmerel.jalmerel.ui.customviews.ViewSubHeader;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.UserSimplifiedViewModel;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.Transformer;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

import java.util.List;

public class ListOwnersActivity extends BaseActivity {

    /**
     * Intent extra key for the serializable ParkingLotViewModel, whose id scopes every fetch and
     * delete and whose name, parking name and address fill the sub-header.
     */
    public static final String PARAM_PARKINGLOTVIEWMODEL = "param_parkinglotviewmodel";

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.customToolbar) CustomToolbar customToolbar;
    @BindView(R.id.viewSubHeader) ViewSubHeader viewSubHeader;
    @BindView(R.id.recyclerView) EmptyRecyclerView recyclerView;
    @BindView(R.id.viewEmpty) View viewEmpty;

    private OwnersAdapter ownersAdapter;
    private RecyclerView.LayoutManager recyclerViewLayoutManager;
    protected WaitView waitView;
    private ParkingLotViewModel parkingLotViewModel;

    //region Life cycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_admins);
        // Views must be bound and the lot read before initView, which fills the sub-header from
        // parkingLotViewModel.
        ButterKnife.bind(this);
        getIntentParams();
        configureToolbar();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list each time the screen returns to
        // the front, for example after coming back from another screen.
        getOwners();
    }

    private void configureToolbar(){
        customToolbar.setTitle(getString(R.string.owners));
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
        // The toolbar add action and the empty-state button share handleClickedAdd.
        customToolbar.showAddAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickedAdd();
            }
        });
    }

    private void initView(){
        waitView = new ModalWaitViewImp(this);
        viewSubHeader.setTitleText(parkingLotViewModel.getName());
        viewSubHeader.setSubtitleText(parkingLotViewModel.getParkingName());
        viewSubHeader.setCaptionText(parkingLotViewModel.getFullAddress());
        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        ownersAdapter = new OwnersAdapter();
        recyclerView.setAdapter(ownersAdapter);
        // viewEmpty is registered as the recycler's empty view.
        recyclerView.setEmptyView(viewEmpty);
        // Any tap on an owner row is treated as a delete request, and the position is not used.
        ownersAdapter.setOnItemClickListener(new OwnersAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, final UserSimplifiedViewModel userViewModel) {
                handleClickDelete(userViewModel);
            }
        });
        // getDimensionPixelSize turns the dimension resource into whole pixels, so the gap between
        // owner cells follows screen density.
        final int space = getResources().getDimensionPixelSize(R.dimen.cell_owners_space);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(space));
    }

    //endregion

    //region params
    protected void getIntentParams(){
        parkingLotViewModel = (ParkingLotViewModel) getIntent().getSerializableExtra(PARAM_PARKINGLOTVIEWMODEL);
    }
    //endregion

    //region logic
    protected void getOwners() {
        // Each fetch shows the wait view, and both callbacks hide it again.
        waitView.show(rootView);
        GetParkingLotOwnersInteractor useCase = new GetParkingLotOwnersInteractor();
        useCase.execute(parkingLotViewModel.getId(), new GetParkingLotOwnersUseCase.Callback() {
            @Override
            public void getParkingLotOwnersOk(List<UserSimplified> result) {
                handleGetOwnersOk(result);
            }

            @Override
            public void getParkingLotOwnersError(InteractorError error) {
                handleGetOwnersError(error);
            }
        });
    }

    protected void handleClickedAdd(){
        AddOwnerParkingLotActionCommand command = new AddOwnerParkingLotActionCommand(this, parkingLotViewModel);
        command.execute();
    }

    protected void handleGetOwnersOk(List<UserSimplified> result){
        waitView.hide(rootView);
        // The adapter is cleared before adding, so repeated fetches replace the rows rather than
        // append them; with three owners fetched twice, the list still holds three rows.
        ownersAdapter.clear();
        ownersAdapter.addAll(Transformer.convertToUserSimplifiedViewModels(result));
    }

    protected void handleGetOwnersError(InteractorError error){
        waitView.hide(rootView);
        // The wait view is always hidden first, but the error is shown only when isSafeUpdateView
        // allows it.
        if(isSafeUpdateView()){
            InteractorErrorHandler errorHandler = new InteractorErrorHandler();
            errorHandler.handleInteractorError(error, this, rootView);
        }
    }

    private void handleClickDelete(final UserSimplifiedViewModel userSimplifiedViewModel){
        // Deletion waits for confirmation, since only the confirm listener calls performDelete and
        // the cancel listener is empty.
        ShowMessageManagerAlertImp showMessageManagaerAlert = new ShowMessageManagerAlertImp();
        showMessageManagaerAlert.showMessage(this, rootView, getString(R.string.title_delete_owner),
                getString(R.string.confirm_delete_owner_message), getString(R.string.yes_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        performDelete(userSimplifiedViewModel);
                    }
                }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    protected void performDelete(UserSimplifiedViewModel userViewModel){
        waitView.show(rootView);
        DeleteParkingLotInteractor useCase = new DeleteParkingLotInteractor();
        // The lot id is sent together with the chosen owner's id, which identifies the owner
        // within this lot.
        useCase.execute(parkingLotViewModel.getId(), userViewModel.getId(), new DeleteParkingLotOwnerUseCase.Callback() {
            @Override
            public void deleteParkingLotOwnerOk() {
                handleDeleteOk();
            }

            @Override
            public void deleteParkingLotOwnerError(InteractorError error) {
                handleDeleteError(error);
            }
        });
    }

    protected void handleDeleteOk(){
        waitView.hide(rootView);
        // Instead of removing the row locally, the whole list is fetched again so it reflects the
        // result of the delete.
        getOwners();
    }

    protected void handleDeleteError(InteractorError error){
        waitView.hide(rootView);
        // As with fetch errors, a message appears only when isSafeUpdateView allows it.
        if(isSafeUpdateView()){
            InteractorErrorHandler errorHandler = new InteractorErrorHandler();
            errorHandler.handleInteractorError(error, this, rootView);
        }
    }
    //endregion

    //region Interaction responder
    @OnClick(R.id.btnEmptyAddOwner)
    public void clickedAddOwner(){
        // The empty-state button reuses the same add path as the toolbar action.
        handleClickedAdd();
    }
    //endregion

    //region Analytics
    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_ListParkingLotOwnersActivity);
    }
    //endregion
}
