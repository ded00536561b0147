/*
 * Shows one parking lot: its name, its main image, and either an open button or a coming-soon
 * label with the date and time it can be opened. An open-button tap goes to the OnClickListener
 * first and then calls showOpening, which registers the cell on the shared Otto bus and sets the
 * button to its opening state. The next OpenDoorResultEvent unregisters the cell and passes the
 * success flag to the button. Taps on the title area, wired by the view binder, report an info
 * click, and the parent OpenParkingCell can also start the opening state by calling showOpening
 * directly.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.bus.OpenDoorResultEvent;
import com.jalmerel.jalmerel.domain.bus.SharedBus;
import com.jalmerel.jalmerel.ui.customviews.OpenButton;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoader;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoaderPicassoImp;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;

public class ParkinglotCell extends FrameLayout {

    public interface OnClickListener {
        void clickedOpenButton(ParkingLotViewModel parkingLot);
        void clickedInfoButton(ParkingLotViewModel parkingLot);
    }

    @BindView(R.id.cell_parkinglot_lblParkinglotName)
    TextView lblParkinglotName;
    @BindView(R.id.cell_parkinglot_imgArrow)
    ImageView imgArrow;
    @BindView(R.id.cell_parkinglot_imgParkinglot)
    ImageView imgParkinglot;
    @BindView(R.id.cell_parkinglot_btnOpen)
    OpenButton btnOpen;
    @BindView(R.id.cell_parkinglot_lblCommingSoon)
    TextView lblCommingSoon;
    private OnClickListener onClickListener;
    private ImageLoader imageLoader;
    private ParkingLotViewModel parkingLotViewModel;

    public ParkinglotCell(Context context) {
        super(context);
        setId(R.id.cell_parkinglot);
        imageLoader = new ImageLoaderPicassoImp();
        inflate(context, R.layout.cell_parkinglot, this);
        ButterKnife.bind(this);
        tintArrow();
        btnOpen.setClickListener(new OpenButton.ClickListener() {
            @Override
            public void clickedOpen() {
                // The listener is notified before showOpening subscribes to the bus and switches
                // the button to opening.
                handleClickedOpenButton();
                showOpening();
            }
        });
    }

    private void tintArrow() {
        int primaryColor = getContext().getResources().getColor(R.color.primary);
        imgArrow.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void fillData(ParkingLotViewModel parkingLotViewModel) {
        this.parkingLotViewModel = parkingLotViewModel;
        this.lblParkinglotName.setText(parkingLotViewModel.getName());
        imageLoader.loadImage(parkingLotViewModel.getURLMainImage(), imgParkinglot, getContext());
        // Exactly one of the button and the label is visible; GONE rather than INVISIBLE lets the
        // visible one take the freed space.
        if (parkingLotViewModel.showCommingSoonButton()){
            btnOpen.setVisibility(GONE);
            lblCommingSoon.setVisibility(VISIBLE);
            // Runs after parkingLotViewModel is stored, because fillCommingSoonText reads the open
            // date from it.
            fillCommingSoonText();
        } else {
            btnOpen.setVisibility(VISIBLE);
            lblCommingSoon.setVisibility(GONE);
        }
    }

    private void fillCommingSoonText() {
        // Date and time are formatted separately from the same value, as zero-padded
        // day/month/year and 24-hour hours:minutes in the default locale and time zone, and are
        // passed in that order to the comming_soon_text format.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy"), sdfHour = new SimpleDateFormat("HH:mm");
        String text = String.format(getContext().getString(R.string.comming_soon_text), sdf.format(parkingLotViewModel.getDateCanOpen()), sdfHour.format(parkingLotViewModel.getDateCanOpen()));

        lblCommingSoon.setText(text);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void handleClickedOpenButton() {
        if (this.onClickListener != null) {
            this.onClickListener.clickedOpenButton(parkingLotViewModel);
        }
    }

    public void showOpening() {
        // The cell stays subscribed until openResult receives an event.
        SharedBus.getInstance().register(this);
        btnOpen.setOpening();
    }

    @Subscribe
    public void openResult(OpenDoorResultEvent event) {
        SharedBus.getInstance().unregister(this);
        btnOpen.openingResult(event.isSuccess());
    }

    @OnClick(R.id.cell_parkinglot_viewTitle)
    public void clickedInfo() {
        if (this.onClickListener != null){
            this.onClickListener.clickedInfoButton(parkingLotViewModel);
        }
    }
}
