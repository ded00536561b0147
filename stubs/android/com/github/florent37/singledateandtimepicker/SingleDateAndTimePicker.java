// Stand-in for the single-date-and-time-picker library (not served by any registry here): a horizontal row of
// Android NumberPickers for the day (R.id.daysPicker), hour (R.id.hoursPicker) and minute (R.id.minutesPicker).
// Used from layouts with android:id / layout_width / layout_height only; it reads no attributes of its own.
// Starts at now with 5-minute steps.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.florent37.singledateandtimepicker.widget.WheelDayPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelHourPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker;
import com.jalmerel.jalmerel.R;

import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePicker extends LinearLayout {
    private final WheelDayPicker daysPicker;
    private final WheelHourPicker hoursPicker;
    private final WheelMinutePicker minutesPicker;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        daysPicker = new WheelDayPicker(context);
        daysPicker.setId(R.id.daysPicker);
        addView(daysPicker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        hoursPicker = new WheelHourPicker(context);
        hoursPicker.setId(R.id.hoursPicker);
        addView(hoursPicker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        minutesPicker = new WheelMinutePicker(context);
        minutesPicker.setId(R.id.minutesPicker);
        addView(minutesPicker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        selectDate(Calendar.getInstance());
    }

    public void setStepMinutes(int step) {
        minutesPicker.setStepMinutes(step);
    }

    public void selectDate(Calendar calendar) {
        daysPicker.selectDay(calendar);
        hoursPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutesPicker.selectMinute(calendar.get(Calendar.MINUTE));
    }

    /** The chosen day, hour and minute, at second 0. */
    public Date getDate() {
        Calendar date = daysPicker.getSelectedDay();
        date.set(Calendar.HOUR_OF_DAY, hoursPicker.getValue());
        date.set(Calendar.MINUTE, minutesPicker.getSelectedMinute());
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTime();
    }
}
