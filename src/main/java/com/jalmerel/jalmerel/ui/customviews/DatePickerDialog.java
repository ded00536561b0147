/*
 * A dialog fragment that shows a combined day, hour and minute wheel set to a starting date and,
 * on OK, passes the wheel's date to a listener. newInstance puts the date in the arguments bundle,
 * onCreate reads it back, and onCreateDialog inflates and binds the content, selects that date,
 * adjusts the wheel widths and builds an AlertDialog. Cancel only closes the dialog.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.widget.WheelDayPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelHourPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker;
import com.jalmerel.jalmerel.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog for picking a date and time.
 */
public class DatePickerDialog extends DialogFragment {
  /**
   * Key of the starting date in the arguments bundle.
   */
  private static final String PARAM_DEFAULT_DATE = "param_default_date";


  @BindView(R.id.customview_datetimepicker_singeDateTimePicker)
  SingleDateAndTimePicker singleDateAndTimePicker;

  private Date defaultDate;
  private OnDateSelectedListener listener;

  public DatePickerDialog() {
  }

  /**
   * Factory method for the dialog with the given default date.
   */
  public static DatePickerDialog newInstance(Date defaultDate) {
    DatePickerDialog dateTimePickerDialog = new DatePickerDialog();
    Bundle args = new Bundle();
    // Kept in the arguments so the fragment framework restores it if the fragment is recreated.
    args.putSerializable(PARAM_DEFAULT_DATE, defaultDate);
    dateTimePickerDialog.setArguments(args);
    return dateTimePickerDialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When no arguments were set, defaultDate stays null.
    if (getArguments() != null) {
      defaultDate = (Date) getArguments().getSerializable(PARAM_DEFAULT_DATE);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = getActivity().getLayoutInflater();
    // Inflated with no parent because the AlertDialog hosts the view through setView.
    View contentView = inflater.inflate(R.layout.customview_dialogdatepicker, null);
    // Binding must come before any use of singleDateAndTimePicker.
    ButterKnife.bind(this, contentView);

    // A step of 1 makes every minute selectable.
    singleDateAndTimePicker.setStepMinutes(1);

    Calendar calendar = Calendar.getInstance();
    // Calendar.setTime needs a non-null Date, so this path relies on newInstance having been given
    // one.
    calendar.setTime(defaultDate);
    singleDateAndTimePicker.selectDate(calendar);

    // Runs after binding so the wheel views can be found inside the picker.
    fixDefaulWidthsForWheelPickers();

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(contentView)
      .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
          if (listener != null) {
            // The date is read when OK is pressed, so it reflects the wheels' final position; with
            // no listener the choice is discarded.
            listener.onDateSelectedListener(singleDateAndTimePicker.getDate());
          }
        }
      })
      .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
        }
      });

    builder.setTitle(R.string.select_date);

    return builder.create();
  }

  public void setListener(OnDateSelectedListener listener) {
    this.listener = listener;
  }

  /**
   * Sets the weights and margins of the day, hour and minute wheel pickers.
   */
  private void fixDefaulWidthsForWheelPickers() {
    // Looks up the picker's inner wheels by id; the casts assume each wheel sits in a
    // LinearLayout.
    WheelDayPicker wheelDayPicker = (WheelDayPicker) singleDateAndTimePicker.findViewById(R.id.daysPicker);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wheelDayPicker.getLayoutParams();
    // All three wheels get weight 4, so they share the row equally; only the day wheel gets 12dp
    // side margins.
    params.weight = 4;
    params.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_12dp);
    params.rightMargin = getResources().getDimensionPixelSize(R.dimen.margin_12dp);
    wheelDayPicker.setLayoutParams(params);

    WheelHourPicker wheelHourPicker = (WheelHourPicker) singleDateAndTimePicker.findViewById(R.id.hoursPicker);
    params = (LinearLayout.LayoutParams) wheelHourPicker.getLayoutParams();
    params.weight = 4;
    params.leftMargin = 0;
    params.rightMargin = 0;
    wheelHourPicker.setLayoutParams(params);

    WheelMinutePicker wheelMinutePicker = (WheelMinutePicker) singleDateAndTimePicker.findViewById(R.id.minutesPicker);
    params = (LinearLayout.LayoutParams) wheelMinutePicker.getLayoutParams();
    params.weight = 4;
    params.leftMargin = 0;
    params.rightMargin = 0;
    wheelMinutePicker.setLayoutParams(params);
  }

  public interface OnDateSelectedListener {
    public void onDateSelectedListener(Date date);
  }
}
