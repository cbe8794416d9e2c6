/*
 * Gives typed, non-null access to the children of the cell_second_seating_driver_details_prospect
 * layout, whose root is a ScrollView. inflate builds the view tree and hands its root to bind.
 * bind finds eight required children by id, one after another, and calls the private constructor
 * only once all are present. The first missing child ends the search and raises a
 * NullPointerException carrying that child's resource name.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CellSecondSeatingDriverDetailsProspectBinding implements ViewBinding {
    /**
     * The ScrollView passed to bind, cast to that type and returned by getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView ssDetailDistanceOne;

    @NonNull
    public final TextView ssDetailDistanceTwo;

    @NonNull
    public final TextView ssDetailNameOne;

    @NonNull
    public final TextView ssDetailNameTwo;

    @NonNull
    public final ImageView ssDetailProfileImageOne;

    @NonNull
    public final ImageView ssDetailProfileImageTwo;

    /**
     * Declared as plain View, so its lookup accepts any view class under this id. A class mismatch
     * on the other fields throws ClassCastException instead.
     */
    @NonNull
    public final View ssDetailWaypointDivider;

    @NonNull
    public final LinearLayout ssDetailWaypointTwo;

    /**
     * Only bind calls this, and only after all eight lookups returned non-null views.
     */
    private CellSecondSeatingDriverDetailsProspectBinding(@NonNull ScrollView rootView,
            @NonNull TextView ssDetailDistanceOne, @NonNull TextView ssDetailDistanceTwo,
            @NonNull TextView ssDetailNameOne, @NonNull TextView ssDetailNameTwo,
            @NonNull ImageView ssDetailProfileImageOne, @NonNull ImageView ssDetailProfileImageTwo,
            @NonNull View ssDetailWaypointDivider, @NonNull LinearLayout ssDetailWaypointTwo) {
        this.rootView = rootView;
        this.ssDetailDistanceOne = ssDetailDistanceOne;
        this.ssDetailDistanceTwo = ssDetailDistanceTwo;
        this.ssDetailNameOne = ssDetailNameOne;
        this.ssDetailNameTwo = ssDetailNameTwo;
        this.ssDetailProfileImageOne = ssDetailProfileImageOne;
        this.ssDetailProfileImageTwo = ssDetailProfileImageTwo;
        this.ssDetailWaypointDivider = ssDetailWaypointDivider;
        this.ssDetailWaypointTwo = ssDetailWaypointTwo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView that bind was given, not a new view.
        return rootView;
    }

    @NonNull
    public static CellSecondSeatingDriverDetailsProspectBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated tree detached, with no LayoutParams taken from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellSecondSeatingDriverDetailsProspectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the ScrollView root, which bind
        // needs, rather than the parent.
        View root = inflater.inflate(R.layout.cell_second_seating_driver_details_prospect, parent, false);
        if (attachToParent) {
            // Manual attachment needs parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellSecondSeatingDriverDetailsProspectBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id, which is then reported.
        int id;
        // Example: if ss_detail_name_one, the third of eight lookups, is absent, the fourth
        // through eighth are never tried, and that id is the one reported.
        missingId: {
            id = R.id.ss_detail_distance_one;
            TextView ssDetailDistanceOne = ViewBindings.findChildViewById(rootView, id);
            if (ssDetailDistanceOne == null) {
                break missingId;
            }

            id = R.id.ss_detail_distance_two;
            TextView ssDetailDistanceTwo = ViewBindings.findChildViewById(rootView, id);
            if (ssDetailDistanceTwo == null) {
                break missingId;
            }

            id = R.id.ss_detail_name_one;
            TextView ssDetailNameOne = ViewBindings.findChildViewById(rootView, id);
            if (ssDetailNameOne == null) {
                break missingId;
            }

            id = R.id.ss_detail_name_two;
            TextView ssDetailNameTwo = ViewBindings.findChildViewById(rootView, id);
            if (ssDetailNameTwo == null) {
                break missingId;
            }

            id = R.id.ss_detail_profile_image_one;
            ImageView ssDetailProfileImageOne = ViewBindings.findChildViewById(rootView, id);
            if (ssDetailProfileImageOne == null) {
                break missingId;
            }

            id = R.id.ss_detail_profile_image_two;
            ImageView ssDetailProfileImageTwo = ViewBindings.findChildViewById(rootView, id);
            if (ssDetailProfileImageTwo == null) {
                break missingId;
            }

            id = R.id.ss_detail_waypoint_divider;
            View ssDetailWaypointDivider = ViewBindings.findChildViewById(rootView, id);
            if (ssDetailWaypointDivider == null) {
                break missingId;
            }

            id = R.id.ss_detail_waypoint_two;
            LinearLayout ssDetailWaypointTwo = ViewBindings.findChildViewById(rootView, id);
            if (ssDetailWaypointTwo == null) {
                break missingId;
            }

            // The cast requires the root to be a ScrollView. Any other root type fails here with
            // ClassCastException after every child was found.
            return new CellSecondSeatingDriverDetailsProspectBinding((ScrollView) rootView,
                    ssDetailDistanceOne, ssDetailDistanceTwo, ssDetailNameOne, ssDetailNameTwo,
                    ssDetailProfileImageOne, ssDetailProfileImageTwo, ssDetailWaypointDivider,
                    ssDetailWaypointTwo);
        }
        // Reached only after a break. It converts the failing numeric id into its resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
