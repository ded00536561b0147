// Stand-in for the single-date-and-time-picker library (not served by any registry here): the hour wheel, an
// Android NumberPicker from 00 to 23.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Locale;

public class WheelHourPicker extends NumberPicker {

    public WheelHourPicker(Context context) {
        super(context);
        setMinValue(0);
        setMaxValue(23);
        setFormatter(new Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
    }
}
