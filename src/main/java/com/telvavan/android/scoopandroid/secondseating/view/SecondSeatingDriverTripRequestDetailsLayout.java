package com.telvavan.android.scoopandroid.secondseating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * A LinearLayout holding one trip-request-details button. Each constructor inflates the same
 * layout into this view and binds the button. Click listeners set on this view go only to that
 * button.
 */
public class SecondSeatingDriverTripRequestDetailsLayout extends LinearLayout {

    @BindView(R.id.ss_prospect_trip_request_details_button)
    ScoopButton tripRequestDetailsButton;

    /**
     * Every constructor inflates and then binds, in that order, because binding looks up the
     * button among the inflated children. A new constructor must keep this order.
     */
    public SecondSeatingDriverTripRequestDetailsLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_second_seating_driver_trip_request_details, this);
        ButterKnife.bind(this);
    }

    /**
     * The listener goes to the button rather than to this layout, so taps elsewhere in the layout
     * do nothing. The button must already be bound, which each constructor does before it returns.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        tripRequestDetailsButton.setOnClickListener(onClickListener);
    }

    public SecondSeatingDriverTripRequestDetailsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cell_second_seating_driver_trip_request_details, this);
        ButterKnife.bind(this);
    }

    public SecondSeatingDriverTripRequestDetailsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.cell_second_seating_driver_trip_request_details, this);
        ButterKnife.bind(this);
    }

    public SecondSeatingDriverTripRequestDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.cell_second_seating_driver_trip_request_details, this);
        ButterKnife.bind(this);
    }
}
