/*
 * Row for entering a time interval. Tapping the start or end area opens a 24-hour time picker
 * seeded from that label's text, and the chosen time is written back to the label as HH:mm. The
 * labels are the only state: getTimeFromText parses them back into Time objects for the add
 * callback and for getStartTimeFilled and getEndTimeFilled. Cancelling a picker or calling
 * clearAddTimeIntervalLabels restores the hint text. The context must be an Activity, because the
 * pickers are shown through its fragment manager.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Time;
import com.jalmerel.jalmerel.util.StringUtils;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddTimeIntervalCell extends RelativeLayout {

    @BindView(R.id.cell_add_timeinterval_lblAddStartTime)
    TextView lblAddStartTime;

    @BindView(R.id.cell_add_timeinterval_lblAddEndTime)
    TextView lblAddEndTime;

    @BindView(R.id.cell_add_timeinterval_btnAddInterval)
    ImageButton btnAdd;

    /**
     * Receives both parsed times when the add button is tapped; it stays null until
     * setOnClickListener is called.
     */
    private OnClickListener onClickListener;

    public AddTimeIntervalCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_add_timeinterval, this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        btnAdd.setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
    }

    @OnClick(R.id.cell_add_timeinterval_viewStarDate)
    public void clickedSetStartTime() {
        // A label that does not parse gives null, and the picker then opens at 00:00.
        Time time = getTimeFromStartText();

        int hour = time == null ? 0 : time.getHour();
        int minute = time == null ? 0 : time.getMinute();
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                lblAddStartTime.setText(getTimeTextFromHourAndMinute(hourOfDay, minute));
            }
        }, hour, minute, true);
        timePickerDialog.setCancelText(R.string.clear);
        // Cancelling, whose button shows the clear text, puts the hint back instead of keeping the
        // previous time.
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                lblAddStartTime.setText(R.string.hint_timeinterval);
            }
        });
        timePickerDialog.show(getActivity().getFragmentManager(), "Timepickerdialog");
    }

    @OnClick(R.id.cell_add_timeinterval_viewEndDate)
    public void clickedSetEndTime() {
        // Works like clickedSetStartTime but reads and writes the end label.
        Time time = getTimeFromEndText();

        int hour = time == null ? 0 : time.getHour();
        int minute = time == null ? 0 : time.getMinute();
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                lblAddEndTime.setText(getTimeTextFromHourAndMinute(hourOfDay, minute));
            }
        }, hour, minute, true);
        timePickerDialog.setCancelText(R.string.clear);
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                lblAddEndTime.setText(R.string.hint_timeinterval);
            }
        });
        timePickerDialog.show(getActivity().getFragmentManager(), "Timepickerdialog");
    }

    @OnClick(R.id.cell_add_timeinterval_btnAddInterval)
    public void clickedAddTimeinterval() {
        if (onClickListener != null) {
            // Either time may be null when its label holds no parseable time, so the listener must
            // handle null.
            onClickListener.clickedAdd(getTimeFromStartText(), getTimeFromEndText());
        }
    }

    private Time getTimeFromStartText() {
        return getTimeFromText(lblAddStartTime.getText().toString());
    }

    private Time getTimeFromEndText() {
        return getTimeFromText(lblAddEndTime.getText().toString());
    }

    /**
     * Example: "08:30" parses to a Date at 08:30 in the default zone, which Calendar reads back as
     * hour 8, minute 30, second 0. Empty text, or text that does not start with an HH:mm time,
     * gives null.
     */
    private Time getTimeFromText(String time) {
        if (StringUtils.isEmpty(time)) {
            return null;
        }

        SimpleDateFormat dateFormat = getHourFormat();
        Date date;
        try {
            date = dateFormat.parse(time);
            // Calendar.getInstance uses the same default zone as the formatter, so the hour read
            // back equals the parsed one.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return new Time(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Only hour and minute are set; the rest of the current date and time stays, but the HH:mm
     * pattern ignores it. Example: 14 and 5 give "14:05".
     */
    private String getTimeTextFromHourAndMinute(int hourOfDay, int minute) {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);

        SimpleDateFormat dateFormat = getHourFormat();
        return dateFormat.format(cal.getTime());
    }

    private SimpleDateFormat getHourFormat() {
        String myFormat = "HH:mm";
        // The same pattern, locale and zone are used for parsing and for formatting, so labels
        // written here parse back to the same hour and minute.
        return new SimpleDateFormat(myFormat);
    }

    private Activity getActivity() {
        // Throws ClassCastException if the cell was built with a context that is not an Activity.
        return (Activity) getContext();
    }

    /**
     * Takes this class's own OnClickListener type, so it overloads View.setOnClickListener and
     * leaves the view's click handling untouched.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void clearAddTimeIntervalLabels() {
        lblAddEndTime.setText(R.string.hint_timeinterval);
        lblAddStartTime.setText(R.string.hint_timeinterval);
    }

    public Time getStartTimeFilled() {
        return getTimeFromStartText();
    }

    public Time getEndTimeFilled() {
        return getTimeFromEndText();
    }

    public interface OnClickListener {
        void clickedAdd(Time startTime, Time endTime);
    }
}
