/*
 * Shows the secondary detail text for a missing carpooler, chosen from the match given at
 * construction. The constructor stores the match before inflating and calling init. init binds the
 * text view and then picks one string: a three-person match gets different wording for the driver
 * and for a rider, and any other match gets the two-person wording.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.scoopapi.api.Match;

public class CancellationsCarpoolerMissingBottomView extends LinearLayout {

    @BindView(R.id.txt_carpooler_missing_secondary_details)
    TextView carpoolerMissingDetails;

    @NonNull
    private Match match;

    public CancellationsCarpoolerMissingBottomView(@NonNull Context context, @NonNull Match match) {
        super(context);
        this.match = match;
        LayoutInflater.from(context).inflate(R.layout.view_cancel_carpooler_missing_bottom, this);

        init();
    }

    private void init() {
        ButterKnife.bind(this);
        // Binding has to come before setText, because carpoolerMissingDetails is null until
        // ButterKnife assigns it.
        if (match.isThreePerson()) {
            if (match.isDriver()) {
                carpoolerMissingDetails
                        .setText(R.string.carpooler_missing_secondary_detail_three_person_driver);
            } else {
                carpoolerMissingDetails
                        .setText(R.string.carpooler_missing_secondary_detail_three_person_rider);
            }
        } else {
            carpoolerMissingDetails.setText(R.string.carpooler_missing_secondary_detail_two_person);
        }
    }
}
