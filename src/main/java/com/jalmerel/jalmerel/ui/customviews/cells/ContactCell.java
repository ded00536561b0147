/*
 * A RelativeLayout row that inflates the contact cell layout into itself, binds its two text
 * views, and shows a contact's name and email through fillData.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.viewmodels.ContactViewModel;

public class ContactCell extends RelativeLayout {
   @BindView(R.id.lblName) TextView lblTitle;
   @BindView(R.id.lblEmail) TextView lblEmail;

   public ContactCell(Context context) {
      super(context);
      inflate(context, R.layout.cell_contact, this);
      // Binding must follow inflate, since the views it looks up exist only once the layout is
      // inflated into this cell.
      ButterKnife.bind(this);
   }

   /* Public methods */
   public void fillData(ContactViewModel contactViewModel) {
      lblTitle.setText(contactViewModel.getName());
      lblEmail.setText(contactViewModel.getEmail());
   }

}
