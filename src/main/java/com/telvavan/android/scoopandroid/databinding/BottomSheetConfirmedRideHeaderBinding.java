/*
 * Binds the bottom_sheet_confirmed_ride_header layout: a LinearLayout root holding a ScoopButton,
 * a nested LinearLayout and a TextView. inflate creates the tree and, when asked, attaches it to a
 * parent. bind then resolves the three children by id and builds the binding, or throws a
 * NullPointerException with the resource name of the first child it could not find. Each field is
 * final and set only from views that were found, so callers can use them without null checks.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class BottomSheetConfirmedRideHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScoopButton buttonCompleteTrip;

    /**
     * A LinearLayout like the root but a different object: a child found by id, not the root
     * itself.
     */
    @NonNull
    public final LinearLayout containerConfirmationInfo;

    @NonNull
    public final TextView textviewConfirmationInfo;

    private BottomSheetConfirmedRideHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ScoopButton buttonCompleteTrip,
            @NonNull LinearLayout containerConfirmationInfo,
            @NonNull TextView textviewConfirmationInfo) {
        this.rootView = rootView;
        this.buttonCompleteTrip = buttonCompleteTrip;
        this.containerConfirmationInfo = containerConfirmationInfo;
        this.textviewConfirmationInfo = textviewConfirmationInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetConfirmedRideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetConfirmedRideHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView below attaches it and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_confirmed_ride_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetConfirmedRideHeaderBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and its id is reported below.
        int id;
        // Leaving this block by break skips the return and falls through to the throw, with id
        // naming the lookup that failed.
        missingId: {
            id = R.id.button_complete_trip;
            // The found view is assigned as a ScoopButton, so a view with this id of another class
            // throws ClassCastException at this assignment rather than breaking out.
            ScoopButton buttonCompleteTrip = ViewBindings.findChildViewById(rootView, id);
            if (buttonCompleteTrip == null) {
                break missingId;
            }

            id = R.id.container_confirmation_info;
            LinearLayout containerConfirmationInfo = ViewBindings.findChildViewById(rootView, id);
            if (containerConfirmationInfo == null) {
                break missingId;
            }

            id = R.id.textview_confirmation_info;
            TextView textviewConfirmationInfo = ViewBindings.findChildViewById(rootView, id);
            if (textviewConfirmationInfo == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type throws here even though
            // every child was found.
            return new BottomSheetConfirmedRideHeaderBinding((LinearLayout) rootView,
                    buttonCompleteTrip, containerConfirmationInfo, textviewConfirmationInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
