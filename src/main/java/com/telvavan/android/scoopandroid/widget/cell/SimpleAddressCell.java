/*
 * Two-line address row inflated from cell_autocomplete. It is filled either from a saved Address
 * (street, then city and state) or from a place-autocomplete result's display lines. It also
 * exposes a progress wheel, a divider that can be hidden, and an update button that shares the
 * row's click listener. setCellEnabled greys the text and turns off row clicks when disabled, and
 * restores theme colours and clicks when enabled.
 */
package com.telvavan.android.scoopandroid.widget.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.utility.ScoopColorUtils;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.placesautocomplete.PlaceAutocomplete;

import java.util.List;

public class SimpleAddressCell extends LinearLayout {

    @BindView(R.id.address_line1)
    TextView addressLine1;
    @BindView(R.id.address_line2)
    TextView addressLine2;
    @BindView(R.id.progressWheel)
    ProgressBar progressWheel;
    @BindView(R.id.cell_autocomplete_divider_line)
    View dividerLine;
    @BindView(R.id.address_update)
    ScoopButton updateText;

    public SimpleAddressCell(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_autocomplete, this);
        // Building in code does not trigger this view's own onFinishInflate, so it is called here
        // to bind the fields; the XML constructor leaves that to the inflater.
        onFinishInflate();
    }

    public SimpleAddressCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_autocomplete, this);
    }

    public void display(@Nullable Address address) {
        if (address == null) {
            return;
        }
        addressLine1.setText(address.getStreetAddress().trim());
        // City "Springfield" with state "IL " shows as "Springfield, IL". Only the state is
        // trimmed; the city is used as given.
        addressLine2.setText(address.getCity() + ", " + address.getState().trim());
    }

    public void display(@Nullable PlaceAutocomplete placeAutocomplete) {
        // Null input or null lines leave the current text unchanged. With only one line, the
        // second text view keeps its old text.
        if (placeAutocomplete == null || placeAutocomplete.getDisplayLines() == null) {
            return;
        }

        List<String> displayLines = placeAutocomplete.getDisplayLines();
        if (displayLines.size() > 0) {
            addressLine1.setText(displayLines.get(0));
        }
        if (displayLines.size() > 1) {
            addressLine2.setText(displayLines.get(1));
        }
    }

    public ProgressBar getProgressWheel() {
        return progressWheel;
    }

    public void hideDividerLine() {
        dividerLine.setVisibility(GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Enabled rows use colorOnBackground. Disabled rows use colorOnSurface with
     * ScoopColorUtils.ALPHA_HALF applied, so the two states start from different theme colours.
     */
    public void setCellEnabled(boolean isEnabled) {
        if (isEnabled) {
            addressLine1.setTextColor(MaterialColors.getColor(addressLine1, R.attr.colorOnBackground));
            addressLine2.setTextColor(MaterialColors.getColor(addressLine2, R.attr.colorOnBackground));
            setClickable(true);
        } else {
            int alpha = ScoopColorUtils.ALPHA_HALF;
            addressLine1.setTextColor(ScoopColorUtils.toAlphaAdjustedColor(MaterialColors.getColor(addressLine1, R.attr.colorOnSurface), alpha));
            addressLine2.setTextColor(ScoopColorUtils.toAlphaAdjustedColor(MaterialColors.getColor(addressLine2, R.attr.colorOnSurface), alpha));
            setClickable(false);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The same listener goes to the row and to the update button, so tapping either runs it.
        // This must run after binding, since updateText is null until then.
        super.setOnClickListener(onClickListener);
        updateText.setOnClickListener(onClickListener);
    }

    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            progressWheel.setVisibility(VISIBLE);
        } else {
            progressWheel.setVisibility(GONE);
        }
    }

    public void showUpdateText(boolean shouldShow) {
        if (shouldShow) {
            updateText.setVisibility(VISIBLE);
        } else {
            updateText.setVisibility(GONE);
        }
    }
}
