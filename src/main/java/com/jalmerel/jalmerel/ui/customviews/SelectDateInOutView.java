/*
 * Shows entry and exit dates as formatted labels that open a date picker when tapped, plus a
 * switch that marks the stay permanent. Both dates start as the current time, and each setter
 * stores its date and then reformats both labels. Turning the switch on dims and disables the date
 * row and resets the entry date to now; turning it off restores the row. setFragmentManager must
 * be called before a label is tapped, since the picker is shown through it.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.util.Formatters;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Clase que muestra y permite seleccionar la hora de Entrada y Salida
 */
public class SelectDateInOutView extends FrameLayout {

    @BindView(R.id.customview_select_date_in_out_lblEntryDate)
    TextView lblEntryDate;
    @BindView(R.id.customview_select_date_in_out_lblOutDate)
    TextView lblOutDate;
    @BindView(R.id.customview_select_date_in_out_switchPermanent)
    Switch switchPermanent;
    @BindView(R.id.customview_select_date_in_out_lnDates)
    ViewGroup lnDates;


    /**
     * Used to show the picker dialogs; null until setFragmentManager runs.
     */
    private FragmentManager fragmentManager;
    private Date inDate, outDate;

    public SelectDateInOutView(Context context) {
        super(context);
        init(null);
    }

    public SelectDateInOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SelectDateInOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(21)
    public SelectDateInOutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        this.inDate = new Date();
        this.outDate = new Date();
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.customview_selected_date_in_out_view, this);
        ButterKnife.bind(this);

        // Labels are filled only by updateView. They are filled here with the starting dates
        // before the switch state is applied.
        updateView();
        // Applies the switch's inflated state, so the row starts dimmed when the layout checks the
        // switch.
        updateViewHidenDateStatus();
    }

    private void updateView() {
        lblEntryDate.setText(getInDateFormatted());
        lblOutDate.setText(getOutDateFormatted());
    }


    /**
     * Both labels are rewritten, not only the entry one.
     */
    public void setInDate(Date inDate) {
        this.inDate = inDate;
        updateView();
    }

    public void setOutDate(Date outDate) {
        this.outDate = outDate;
        updateView();
    }


    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    public Date getInDate() {
        return inDate;
    }

    public Date getOutDate() {
        return outDate;
    }


    private String getOutDateFormatted() {
        return getDayDateFormat().format(outDate);
    }

    private String getInDateFormatted() {
        return getDayDateFormat().format(inDate);
    }

    private SimpleDateFormat getDayDateFormat() {
        return Formatters.getDayTextWithHourAndYearDateFormat();
    }


    /**
     * Boxed Boolean, though it is never null, as it comes from the switch's primitive state.
     */
    public Boolean isPermanent() {
        return switchPermanent.isChecked();
    }

    /**
     * When this changes the state, the switch listener runs onCheckChangedPermanent, so the date
     * row is dimmed or restored too.
     */
    public void setPermanent(boolean isPermanent) {
        switchPermanent.setChecked(isPermanent);
    }


    @OnClick(R.id.customview_select_date_in_out_lblEntryDate)
    public void clickedEntryDay() {
        // The picker opens on the current entry date; a chosen date goes through setInDate, so the
        // labels refresh.
        DatePickerDialog dialog = DatePickerDialog.newInstance(inDate);
        dialog.setListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelectedListener(Date date) {
                setInDate(date);
            }
        });
        dialog.show(fragmentManager, "dialog");
    }

    @OnClick(R.id.customview_select_date_in_out_lblOutDate)
    public void clickedOutDay() {
        DatePickerDialog dialog = DatePickerDialog.newInstance(outDate);
        dialog.setListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelectedListener(Date date) {
                setOutDate(date);
            }
        });
        dialog.show(fragmentManager, "dialog");
    }


    @OnCheckedChanged(R.id.customview_select_date_in_out_switchPermanent)
    void onCheckChangedPermanent(boolean isChecked) {
        updateViewHidenDateStatus();
    }

    private void updateViewHidenDateStatus() {
        if (switchPermanent.isChecked()) {
            lnDates.setAlpha(.2f);
            disableEnableControls(false, lnDates);
            // Permanent mode pins the entry date to now; the exit date stays as it was.
            setInDate(new Date());
        } else {
            lnDates.setAlpha(1);
            lnDates.setClickable(true);
            disableEnableControls(true, lnDates);
        }
    }

    /**
     * Walks the whole subtree depth first, enabling or disabling each descendant but not vg
     * itself.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

}
