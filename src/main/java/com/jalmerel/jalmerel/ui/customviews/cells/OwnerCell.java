/*
 * Shows one user's full name and email: the constructor inflates cell_owners and binds both
 * labels, and fillData copies the two values from a UserSimplifiedViewModel.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.viewmodels.UserSimplifiedViewModel;

public class OwnerCell extends RelativeLayout{

    @BindView(R.id.cell_owner_lblName)
    TextView lblTitle;
    @BindView(R.id.cell_owner_lblEmail)
    TextView lblEmail;

    public OwnerCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_owners, this);
        ButterKnife.bind(this);
    }

    /**
     * Needs a non-null user; each call overwrites the text from the previous one.
     */
    public void fillData(UserSimplifiedViewModel user) {
        lblTitle.setText(user.getFullName());
        lblEmail.setText(user.getEmail());
    }
}
