/*
 * A list cell that shows one rental: name, email, entry and exit dates, an optional left decorator
 * strip and an edit button. The constructor inflates the cell layout into itself and then binds
 * the view fields, so fillData works only on a fully built cell. fillData copies the view model's
 * text into the views, and a tap on the edit button goes to a single optional listener.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.ViewInOutInfo;
import com.jalmerel.jalmerel.ui.viewmodels.RentalViewModel;

public class RentalCell extends RelativeLayout {

    // region members

    private RentalCell.OnClickListener onClickListener;

    // endregion

    // region views

    @BindView(R.id.cell_rental_lblName)
    TextView lblTitle;
    @BindView(R.id.cell_rental_lblEmail)
    TextView lblEmail;
    @BindView(R.id.cell_rental_viewInOutInfo)
    ViewInOutInfo viewInOutInfo;
    @BindView(R.id.cell_rental_decoratorLeft)
    View decoratorLeft;
    @BindView(R.id.cell_rental_btnEdit)
    Button btnEdit;

    // endregion

    // region constructors

    public RentalCell(Context context) {
        super(context);
        // Passing this as the root adds the layout's views as children of the cell; they must
        // exist before bind looks them up by id.
        inflate(context, R.layout.cell_rental,this);
        ButterKnife.bind(this);
    }

    // endregion

    // region public interface

    public void fillData(RentalViewModel viewModel, boolean showDecorator, boolean inviteAgain) {
        // GONE rather than INVISIBLE, so a hidden decorator takes up no space in the row.
        decoratorLeft.setVisibility(showDecorator ? VISIBLE : GONE);
        // One button carries either the invite-again or the edit label; both labels lead to the
        // same clickedEdit callback.
        btnEdit.setText(inviteAgain ? getContext().getString(R.string.invite_again) : getContext().getString(R.string.edit));
        lblTitle.setText(viewModel.getTitleText());
        lblEmail.setText(viewModel.getEmail());
        viewInOutInfo.setEntryDate(viewModel.getDateInFormatted());
        viewInOutInfo.setOutDate(viewModel.getDateOutFormatted());
    }

    /**
     * Inside this class OnClickListener is the nested interface, so this overloads
     * View.setOnClickListener and does not set a click handler on the whole cell.
     */
    public void setOnClickListener(RentalCell.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    // endregion

    // region button handlers

    @OnClick(R.id.cell_rental_btnEdit)
    public void clickedEdit() {
        // With no listener set, taps on the edit button are ignored.
        if (onClickListener != null) {
            onClickListener.clickedEdit();
        }
    }

    // endregion

    // region interface OnClickListener

    public interface OnClickListener {
        void clickedEdit();
    }

    // endregion
}
