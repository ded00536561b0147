// Stand-in for the single-date-and-time-picker library (not served by any registry here): the minute wheel, an
// Android NumberPicker over the minutes of an hour in steps.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Locale;

public class WheelMinutePicker extends NumberPicker {
    private int stepMinutes = 1;

    public WheelMinutePicker(Context context) {
        super(context);
        setStepMinutes(5);
    }

    public void setStepMinutes(int step) {
        int minute = getSelectedMinute();
        stepMinutes = step;
        String[] labels = new String[(59 / step) + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.format(Locale.US, "%02d", i * step);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        selectMinute(minute);
    }

    /** Goes to the step at or before the minute. */
    public void selectMinute(int minute) {
        setValue(minute / stepMinutes);
    }

    public int getSelectedMinute() {
        return getValue() * stepMinutes;
    }
}
