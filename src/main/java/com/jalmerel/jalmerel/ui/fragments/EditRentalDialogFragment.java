/*
 * Shows one rental in a dialog whose window is stretched to fill its parent, so its in/out dates
 * and permanent flag can be changed, the rental deleted, or its timetable opened. newInstance puts
 * a serializable EditRentalViewModel into the arguments, onCreate reads it back, and onCreateView
 * binds the layout and fills the views from it. Confirm copies the picker's values into the model,
 * validates them and sends them to EditRentalInteractor. Delete asks for confirmation and then
 * calls DeleteRentalInteractor. Both requests show a modal wait view that each result handler
 * hides, and success, like cancel, is reported through Callback, which is then cleared.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.DeleteRentalInteractor;
import com.jalmerel.jalmerel.domain.interactors.DeleteRentalUseCase;
import com.jalmerel.jalmerel.domain.interactors.EditRentalInteractor;
import com.jalmerel.jalmerel.domain.interactors.EditRentalUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.EditRentalTimeTableActionCommand;
import com.jalmerel.jalmerel.ui.customviews.SelectDateInOutView;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.viewmodels.EditRentalViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

public class EditRentalDialogFragment extends DialogFragment {

    /**
     * Key for the view model in the arguments bundle, which the framework restores along with the
     * fragment when it is recreated.
     */
    private static final String PARAM_EDIT_RENTAL_VIEWMODEL = "param_edit_rental_viewmodel";

    /**
     * Read from the arguments in onCreate and changed in place by updateViewModel. initView, the
     * requests and the timetable click all read it, so the fragment has to be created through
     * newInstance.
     */
    private EditRentalViewModel editRentalViewModel;

    private ValidatorValidableModel validator;

    private WaitView waitView;

    @BindView(R.id.dialog_fragment_edit_rental_viewSelectDateInOut)
    SelectDateInOutView viewSelectDate;
    @BindView(R.id.dialog_fragment_edit_rental_rootView)
    ViewGroup rootView;
    @BindView(R.id.dialog_fragment_edit_rental_lblName)
    TextView lblName;
    @BindView(R.id.dialog_fragment_edit_rental_lblEmail)
    TextView lblEmail;
    @BindView(R.id.dialog_fragment_edit_rental_viewEditTimetable)
    View viewEditTimetable;
    @BindView(R.id.dialog_fragment_edit_rental_imgCalendar)
    ImageView imgCalendar;
    @BindView(R.id.dialog_fragment_edit_rental_imgArrow)
    ImageView imageArrow;


    /**
     * Set by the host through setCallback and cleared after each report. Cancel and both success
     * handlers call it without a null check, so it must be set before the user can press a button.
     */
    private Callback callback;

    public static EditRentalDialogFragment newInstance(EditRentalViewModel editRentalViewModel) {
        EditRentalDialogFragment fragment = new EditRentalDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_EDIT_RENTAL_VIEWMODEL, editRentalViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    public EditRentalDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle);
        if (getArguments() != null) {
            editRentalViewModel = (EditRentalViewModel) getArguments().getSerializable(PARAM_EDIT_RENTAL_VIEWMODEL);
        }
        init();
    }

    private void init() {
        validator = new ValidatorValidableModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_fragment_edit_rental, container, false);

        // Binding fills every @BindView field, rootView included, from the inflated layout and
        // attaches the click handlers; initView relies on those fields.
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {

        waitView = new ModalWaitViewImp(getActivity());

        // The date view gets the activity's fragment manager plus the model's dates and permanent
        // flag, which updateViewModel later reads back.
        viewSelectDate.setFragmentManager(getActivity().getFragmentManager());
        viewSelectDate.setInDate(editRentalViewModel.getInDate());
        viewSelectDate.setOutDate(editRentalViewModel.getOutDate());
        viewSelectDate.setPermanent(editRentalViewModel.isPermanent());

        // The timetable row, and with it clickedEditTimetable, can be reached only when the model
        // reports timetable support. GONE also takes the row out of the layout.
        if (editRentalViewModel.supportsTimeTable()) {
            viewEditTimetable.setVisibility(View.VISIBLE);
        } else {
            viewEditTimetable.setVisibility(View.GONE);
        }

        lblName.setText(editRentalViewModel.getTitleText());
        lblEmail.setText(editRentalViewModel.getEmail());

        // SRC_ATOP paints the primary colour over only the icons' opaque pixels, so their shapes
        // and transparent areas are kept.
        imgCalendar.setColorFilter(getActivity().getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        imageArrow.setColorFilter(getActivity().getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);

    }


    /**
     * Copies the user's choice back into the model. It must run before validation and before
     * performEdit reads the model.
     */
    private void updateViewModel() {
        editRentalViewModel.setOutDate(viewSelectDate.getOutDate());
        editRentalViewModel.setInDate(viewSelectDate.getInDate());
        editRentalViewModel.setIsPermanent(viewSelectDate.isPermanent());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @OnClick(R.id.dialog_fragment_edit_rental_btnCancel)
    public void clickedCancel() {
        // false tells the host that nothing was changed.
        callback.dissmiss(this, false);
        callback = null;
    }


    @OnClick(R.id.dialog_fragment_edit_rental_btnConfirm)
    public void clickedEdit() {
        tryToEdit();
    }

    @OnClick(R.id.dialog_fragment_edit_rental_btnDelete)
    public void clickedDelete() {
        // Deleting needs a second confirmation. The positive button starts performDelete, and the
        // negative one closes only the alert, leaving this dialog open.
        new ShowMessageManagerAlertImp().showMessage(getActivity(), rootView,
                getActivity().getString(R.string.a_moment),
                getActivity().getString(R.string.delete_rental_confirm_message),
                getActivity().getString(R.string.yes_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        performDelete();
                    }
                },
                getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.dialog_fragment_edit_rental_viewEditTimetable)
    public void clickedEditTimetable() {
        // Opens the timetable editor for this rental id; this dialog stays open.
        new EditRentalTimeTableActionCommand(getActivity(), editRentalViewModel.getRentalId(), false, null).execute();
    }

    private void tryToEdit() {

        updateViewModel();

        // The validator shows its own error messages on rootView, so an invalid model stops here
        // and no request is sent.
        boolean valid = validator.validateViewModelAndShowErrors(editRentalViewModel, getActivity(), rootView);
        if (valid) {
            performEdit();
        }
    }





    private void performEdit() {
        // The wait view stays up until one of the two result handlers hides it.
        waitView.show(rootView);

        new EditRentalInteractor().execute(
                editRentalViewModel.getParkingLotId(),
                editRentalViewModel.getRentalId(),
                editRentalViewModel.getInDate(),
                editRentalViewModel.getOutDate(),
                editRentalViewModel.isPermanent(),
                new EditRentalUseCase.Callback() {
                    @Override
                    public void editRentalOk(Rental rental) {
                        handleEditRentalOk(rental);
                    }

                    @Override
                    public void editRentalError(InteractorError e) {
                        handleEditRentalError(e);
                    }
                });
    }

    private void handleEditRentalOk(Rental rental) {
        waitView.hide(rootView);
        // true reports that the rental changed. The callback is then nulled, so the fragment no
        // longer holds the host.
        callback.dissmiss(this, true);
        callback = null;
    }


    private void handleEditRentalError(InteractorError e) {
        waitView.hide(rootView);
        // On failure the dialog stays open with the user's values, so confirm can be pressed again
        // after the error is shown.
        showInteractorError(e);
    }


    private void performDelete() {
        waitView.show(rootView);

        new DeleteRentalInteractor().execute(
                editRentalViewModel.getParkingLotId(),
                editRentalViewModel.getRentalId(),
                new DeleteRentalUseCase.Callback() {
                    @Override
                    public void deleteRentalOk() {
                        handleDeleteRentalOk();
                    }

                    @Override
                    public void deleteRentalError(InteractorError e) {
                        handleDeleteRentalError(e);
                    }
                });
    }

    private void handleDeleteRentalOk() {
        waitView.hide(rootView);
        // Deletion also reports true, so the host cannot tell an edit from a delete by this flag.
        callback.dissmiss(this, true);
        callback = null;
    }

    private void handleDeleteRentalError(InteractorError e) {
        waitView.hide(rootView);
        showInteractorError(e);
    }

    // PRIVATE HELPERS ///////////////////////////////////////////////////////////////////////////////////

    private void showInteractorError(InteractorError e) {
        new InteractorErrorHandler().handleInteractorError(e, getActivity(), rootView);
    }

    @Override
    public void onStart() {
        super.onStart();

        resizeDialogToFullActivitySize();
    }


    /**
     * getDialog is null when the fragment is not shown as a dialog, hence the check. By onStart
     * the dialog's window exists, so its layout can be set to MATCH_PARENT in both directions.
     */
    private void resizeDialogToFullActivitySize() {
        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public interface Callback {
        /**
         * changeDo is true after a successful edit or delete and false after cancel. The fragment
         * never dismisses itself, so the implementation has to do that.
         */
        void dissmiss(EditRentalDialogFragment dialogFragment, boolean changeDo);
    }
}
