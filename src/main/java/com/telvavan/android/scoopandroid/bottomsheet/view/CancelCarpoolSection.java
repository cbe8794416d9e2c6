/*
 * A compound LinearLayout that inflates the cancel-carpool section layout into itself, binds its
 * loading indicator and its two buttons, and switches between showing the buttons and showing the
 * indicator. Every constructor goes through init, so the bound views exist before setLoading or
 * the listener setters run.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;

public class CancelCarpoolSection extends LinearLayout {

    //region vars

    @BindView(R.id.options_loading_indicator)
    protected ProgressBar optionsLoadingIndicator;

    @BindView(R.id.get_help_button)
    protected AppCompatButton getHelpButton;

    @BindView(R.id.cancel_carpool_button)
    protected AppCompatButton cancelCarpoolButton;

    //endregion

    //region constructor

    public CancelCarpoolSection(final Context context) {
        super(context);
        init(context);
    }

    public CancelCarpoolSection(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CancelCarpoolSection(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view, and
     * binding must come after inflation because the views are looked up by id inside this view.
     */
    private void init(@NonNull final Context context) {
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_cancel_carpool_section, this, true);
        ButterKnife.bind(this);
    }

    //endregion

    public void setLoading(boolean isLoading) {
        // On a ViewGroup, setEnabled does not cascade to its children, so the buttons are kept
        // from taps by hiding them below rather than by this call alone.
        setEnabled(!isLoading);

        if (isLoading) {
            // INVISIBLE keeps the buttons' layout space, so the section keeps its size while the
            // indicator takes their place; an INVISIBLE view also receives no touches.
            cancelCarpoolButton.setVisibility(INVISIBLE);
            getHelpButton.setVisibility(INVISIBLE);
            optionsLoadingIndicator.setVisibility(VISIBLE);
        } else {
            cancelCarpoolButton.setVisibility(VISIBLE);
            getHelpButton.setVisibility(VISIBLE);
            optionsLoadingIndicator.setVisibility(INVISIBLE);
        }
    }

    /**
     * Each setter replaces any listener set earlier on that button.
     */
    public void setOnCancelClickListener(@NonNull final View.OnClickListener listener) {
        cancelCarpoolButton.setOnClickListener(listener);
    }

    public void setOnGetHelpClickListener(@NonNull final View.OnClickListener listener) {
        getHelpButton.setOnClickListener(listener);
    }
}
