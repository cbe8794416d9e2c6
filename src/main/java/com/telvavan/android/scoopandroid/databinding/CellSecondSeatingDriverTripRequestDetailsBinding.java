/*
 * Gives typed access to the cell_second_seating_driver_trip_request_details layout, which has one
 * required child, a ScoopButton. inflate builds the tree and passes the root to bind. bind looks
 * up the button by id, throws a NullPointerException naming its resource if the button is absent,
 * and reuses the root LinearLayout as the second field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class CellSecondSeatingDriverTripRequestDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScoopButton ssProspectTripRequestDetailsButton;

    /**
     * Refers to the same object as getRoot, because bind assigns the root itself to this field.
     */
    @NonNull
    public final LinearLayout ssProspectTripRequestDetailsLayout;

    private CellSecondSeatingDriverTripRequestDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ScoopButton ssProspectTripRequestDetailsButton,
            @NonNull LinearLayout ssProspectTripRequestDetailsLayout) {
        this.rootView = rootView;
        this.ssProspectTripRequestDetailsButton = ssProspectTripRequestDetailsButton;
        this.ssProspectTripRequestDetailsLayout = ssProspectTripRequestDetailsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellSecondSeatingDriverTripRequestDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent returns a detached tree whose root has no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellSecondSeatingDriverTripRequestDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's LinearLayout root, which
        // bind casts, rather than the parent.
        View root = inflater.inflate(R.layout.cell_second_seating_driver_trip_request_details, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellSecondSeatingDriverTripRequestDetailsBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The button is the only lookup, so its id is the only one that can appear in the
            // exception.
            id = R.id.ss_prospect_trip_request_details_button;
            ScoopButton ssProspectTripRequestDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (ssProspectTripRequestDetailsButton == null) {
                break missingId;
            }

            // No lookup or null check is needed here, since the root cannot be missing. A root
            // that is not a LinearLayout throws ClassCastException at this cast.
            LinearLayout ssProspectTripRequestDetailsLayout = (LinearLayout) rootView;

            return new CellSecondSeatingDriverTripRequestDetailsBinding((LinearLayout) rootView,
                    ssProspectTripRequestDetailsButton, ssProspectTripRequestDetailsLayout);
        }
        // Reached only when the button was not found among the root's descendants.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
