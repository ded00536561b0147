/*
 * Shows an error dialog with a close button and a second action button, and passes each press to
 * an OnClickListener set by the host. onCreateView binds the layout, sizes the content container
 * to the screen width minus the dialog padding, and removes the window title. onDestroyView
 * releases the binding.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmerel.jalmerel.R;

public class ErrorCantOpenInternetDialogFragment extends DialogFragment  {

    @BindView(R.id.dialog_fragment_error_cant_open_internet_container)
    ViewGroup container;

    /**
     * Kept from onCreateView so onDestroyView releases that same binding. Each newly created view
     * gets a new unbinder.
     */
    private Unbinder viewUnbinder;

    private OnClickListener clickListener;

    public static ErrorCantOpenInternetDialogFragment newInstance() {
        ErrorCantOpenInternetDialogFragment fragment = new ErrorCantOpenInternetDialogFragment();

        return fragment;
    }

    public ErrorCantOpenInternetDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle);
        init();
    }

    private void init() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.dialog_fragment_error_cant_open_internet, container, false);

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        viewUnbinder = ButterKnife.bind(this, contentView);

        // Set the content width to the screen width minus padding on both sides
        int dialogPadding = (int) getResources().getDimension(R.dimen.padding_dialog_ble);
        int displayWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px wide display with 40 px padding gives 1080 - 80 = 1000 px, which
        // leaves equal margins on both sides; the height fills the parent.
        int dialogWidth = displayWidth - (dialogPadding * 2);
        // this.container is the bound field; inside this method the container parameter shadows
        // it.
        this.container.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        // Remove title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return contentView;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick(R.id.dialog_fragment_error_cant_open_internet_btnClose)
    public void clickedClose() {
        // Presses are ignored while no listener is set, and the dialog never closes on its own.
        if (clickListener != null) {
            clickListener.clickedClose();
        }
    }

    @OnClick(R.id.dialog_fragment_error_cant_open_internet_btnOpenBle)
    public void clickedOpenBle() {
        if (clickListener != null) {
            clickListener.clickedOpenBle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs once for each destroyed view, matching the bind in onCreateView. A second call on
        // the same unbinder would throw.
        viewUnbinder.unbind();
    }

    public interface OnClickListener {
        void clickedClose();
        void clickedOpenBle();
    }

}
