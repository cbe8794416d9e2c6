/*
 * Shows a rider's matched route as a section title, a pickup time label and a clickable area.
 * Unlike the driver view it has no map or view model; the caller sets the time text and the click
 * listener directly.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;

/**
 * This view is similar to MatchedBottomSheetDriverRouteInfoView, except it's used for riders.
 */
public class MatchedBottomSheetPassengerRouteInfoView extends LinearLayout {
    @BindView(R2.id.textview_section_title)
    protected TextView sectionTitleTextView;
    @BindView(R2.id.textview_pickup_time)
    protected TextView pickupTimeTextView;
    @BindView(R2.id.view_route_clickable_area)
    protected LinearLayout clickableArea;

    public MatchedBottomSheetPassengerRouteInfoView(Context context) {
        super(context);
        // Every constructor follows the same order: inflate into this layout, bind the fields,
        // then init, which reads the bound title field.
        LayoutInflater.from(context).inflate(R.layout.matched_bottom_sheet_route_info_view_rider, this, true);
        ButterKnife.bind(this);
        init();
    }

    public MatchedBottomSheetPassengerRouteInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.matched_bottom_sheet_route_info_view_rider, this, true);
        ButterKnife.bind(this);
        init();
    }

    public MatchedBottomSheetPassengerRouteInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.matched_bottom_sheet_route_info_view_rider, this, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        sectionTitleTextView.setText(R.string.bottom_sheet_route_details_section_title);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Overridden so the listener goes to the inner clickable area rather than this layout;
        // taps outside that area do nothing, and the root never gets a listener of its own.
        clickableArea.setOnClickListener(listener);
    }

    public void setPickupTimeString(@NonNull String pickupTimeString) {
        // The given text fills the label string's format argument, so passing "8:15" shows the
        // label with "8:15" in place of its placeholder.
        pickupTimeTextView.setText(getContext().getString(R.string.bottom_sheet_rider_pickup_time_label, pickupTimeString));
    }
}
