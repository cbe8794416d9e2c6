/*
 * Holds typed references to the views of the activity_second_seating_passenger layout, so callers
 * reach them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already-inflated view straight to bind. bind
 * resolves twenty-four child views by id in a fixed order and stops at the first one that is
 * absent, throwing with its resource name. Only when every lookup succeeds does it call the
 * private constructor, which stores each reference in a final field, so a built binding never
 * changes and getRoot returns the same root that bind received.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.secondseating.view.ButtonBanner;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * A view binding for [R.layout.activity_second_seating_passenger].
 */
public final class ActivitySecondSeatingPassengerBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The backup_commute_banner_ss_passenger [ButtonBanner].
     */
    @NonNull
    public final ButtonBanner backupCommuteBannerSsPassenger;

    /**
     * The ss_passenger_divider_line view.
     */
    @NonNull
    public final View ssPassengerDividerLine;

    /**
     * The ss_passenger_edit_button [LinearLayout].
     */
    @NonNull
    public final LinearLayout ssPassengerEditButton;

    /**
     * The ss_passenger_edit_container [FrameLayout].
     */
    @NonNull
    public final FrameLayout ssPassengerEditContainer;

    /**
     * The ss_passenger_edit_image [ImageView].
     */
    @NonNull
    public final ImageView ssPassengerEditImage;

    /**
     * The ss_passenger_edit_text [TextView].
     */
    @NonNull
    public final TextView ssPassengerEditText;

    /**
     * The ss_passenger_requested_time [TextView].
     */
    @NonNull
    public final TextView ssPassengerRequestedTime;

    /**
     * The ss_passenger_requested_time_edit [ImageView].
     */
    @NonNull
    public final ImageView ssPassengerRequestedTimeEdit;

    /**
     * The ss_passenger_requested_time_layout [RelativeLayout].
     */
    @NonNull
    public final RelativeLayout ssPassengerRequestedTimeLayout;

    /**
     * The ss_passenger_requested_time_title [TextView].
     */
    @NonNull
    public final TextView ssPassengerRequestedTimeTitle;

    /**
     * The ss_passenger_step_one_detail_text [TextView].
     */
    @NonNull
    public final TextView ssPassengerStepOneDetailText;

    /**
     * The ss_passenger_step_one_text [TextView].
     */
    @NonNull
    public final TextView ssPassengerStepOneText;

    /**
     * The ss_passenger_step_three_text [TextView].
     */
    @NonNull
    public final TextView ssPassengerStepThreeText;

    /**
     * The ss_passenger_step_two_text [TextView].
     */
    @NonNull
    public final TextView ssPassengerStepTwoText;

    /**
     * The ss_passenger_stepper_line_one [ImageView].
     */
    @NonNull
    public final ImageView ssPassengerStepperLineOne;

    /**
     * The ss_passenger_stepper_line_two [ImageView].
     */
    @NonNull
    public final ImageView ssPassengerStepperLineTwo;

    /**
     * The ss_passenger_stepper_one [ImageView].
     */
    @NonNull
    public final ImageView ssPassengerStepperOne;

    /**
     * The ss_passenger_stepper_three [ImageView].
     */
    @NonNull
    public final ImageView ssPassengerStepperThree;

    /**
     * The ss_passenger_stepper_two [ImageView].
     */
    @NonNull
    public final ImageView ssPassengerStepperTwo;

    /**
     * The ss_passenger_stepper_two_progress [ProgressBar].
     */
    @NonNull
    public final ProgressBar ssPassengerStepperTwoProgress;

    /**
     * The ss_passenger_time_selection_container [FrameLayout].
     */
    @NonNull
    public final FrameLayout ssPassengerTimeSelectionContainer;

    /**
     * The ss_passenger_trip_request_details_button [ScoopButton].
     */
    @NonNull
    public final ScoopButton ssPassengerTripRequestDetailsButton;

    /**
     * The ss_passenger_trip_request_details_layout [LinearLayout].
     */
    @NonNull
    public final LinearLayout ssPassengerTripRequestDetailsLayout;

    /**
     * The ss_passenger_view_details_button [ScoopButton].
     */
    @NonNull
    public final ScoopButton ssPassengerViewDetailsButton;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor performs no checks and just stores what it is given. The parameter
     * order must match the argument order in bind's return statement, so adding or removing a view
     * means editing the field list, this signature, the assignments and that call together.
     */
    private ActivitySecondSeatingPassengerBinding(@NonNull RelativeLayout rootView,
            @NonNull ButtonBanner backupCommuteBannerSsPassenger,
            @NonNull View ssPassengerDividerLine, @NonNull LinearLayout ssPassengerEditButton,
            @NonNull FrameLayout ssPassengerEditContainer, @NonNull ImageView ssPassengerEditImage,
            @NonNull TextView ssPassengerEditText, @NonNull TextView ssPassengerRequestedTime,
            @NonNull ImageView ssPassengerRequestedTimeEdit,
            @NonNull RelativeLayout ssPassengerRequestedTimeLayout,
            @NonNull TextView ssPassengerRequestedTimeTitle,
            @NonNull TextView ssPassengerStepOneDetailText,
            @NonNull TextView ssPassengerStepOneText,
            @NonNull TextView ssPassengerStepThreeText,
            @NonNull TextView ssPassengerStepTwoText,
            @NonNull ImageView ssPassengerStepperLineOne,
            @NonNull ImageView ssPassengerStepperLineTwo,
            @NonNull ImageView ssPassengerStepperOne, @NonNull ImageView ssPassengerStepperThree,
            @NonNull ImageView ssPassengerStepperTwo,
            @NonNull ProgressBar ssPassengerStepperTwoProgress,
            @NonNull FrameLayout ssPassengerTimeSelectionContainer,
            @NonNull ScoopButton ssPassengerTripRequestDetailsButton,
            @NonNull LinearLayout ssPassengerTripRequestDetailsLayout,
            @NonNull ScoopButton ssPassengerViewDetailsButton) {
        // Kept as a RelativeLayout, matching the cast in bind, so getRoot can return the narrower
        // type without casting again.
        this.rootView = rootView;
        this.backupCommuteBannerSsPassenger = backupCommuteBannerSsPassenger;
        this.ssPassengerDividerLine = ssPassengerDividerLine;
        this.ssPassengerEditButton = ssPassengerEditButton;
        this.ssPassengerEditContainer = ssPassengerEditContainer;
        this.ssPassengerEditImage = ssPassengerEditImage;
        this.ssPassengerEditText = ssPassengerEditText;
        this.ssPassengerRequestedTime = ssPassengerRequestedTime;
        this.ssPassengerRequestedTimeEdit = ssPassengerRequestedTimeEdit;
        this.ssPassengerRequestedTimeLayout = ssPassengerRequestedTimeLayout;
        this.ssPassengerRequestedTimeTitle = ssPassengerRequestedTimeTitle;
        this.ssPassengerStepOneDetailText = ssPassengerStepOneDetailText;
        this.ssPassengerStepOneText = ssPassengerStepOneText;
        this.ssPassengerStepThreeText = ssPassengerStepThreeText;
        this.ssPassengerStepTwoText = ssPassengerStepTwoText;
        this.ssPassengerStepperLineOne = ssPassengerStepperLineOne;
        this.ssPassengerStepperLineTwo = ssPassengerStepperLineTwo;
        this.ssPassengerStepperOne = ssPassengerStepperOne;
        this.ssPassengerStepperThree = ssPassengerStepperThree;
        this.ssPassengerStepperTwo = ssPassengerStepperTwo;
        this.ssPassengerStepperTwoProgress = ssPassengerStepperTwoProgress;
        this.ssPassengerTimeSelectionContainer = ssPassengerTimeSelectionContainer;
        this.ssPassengerTripRequestDetailsButton = ssPassengerTripRequestDetailsButton;
        this.ssPassengerTripRequestDetailsLayout = ssPassengerTripRequestDetailsLayout;
        this.ssPassengerViewDetailsButton = ssPassengerViewDetailsButton;
    }

    /**
     * Implements ViewBinding with a covariant RelativeLayout return type, so callers can use
     * RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Overload for a standalone view tree; it is the same as calling the three-argument inflate
     * with a null parent and false.
     */
    @NonNull
    public static ActivitySecondSeatingPassengerBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true, parent must be non-null
     * because it is dereferenced to add the root; when attachToParent is false, parent may be null
     * and is used only during inflation.
     */
    @NonNull
    public static ActivitySecondSeatingPassengerBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false even when attachment is requested, so LayoutInflater returns the
        // layout's own root rather than parent, and a non-null parent still supplies matching
        // layout params for that root.
        final View root = inflater.inflate(R.layout.activity_second_seating_passenger, parent, false);
        // When this is false, this method never dereferences parent, so a null parent is allowed.
        if (attachToParent) {
            // Attaches after inflation, appending the root as the last child of parent.
            parent.addView(root);
        }
        // Both inflate paths bind the same way, so a missing child view surfaces here as the
        // exception thrown by bind.
        return bind(root);
    }

    /**
     * Binds an already-inflated view whose root must be a RelativeLayout, or the cast when the
     * binding is built throws ClassCastException. Each lookup searches beneath rootView. A view
     * that exists under an id but has a different class than its local variable fails the implicit
     * cast from the generic lookup with ClassCastException, instead of taking the missing-view
     * path.
     */
    @NonNull
    public static ActivitySecondSeatingPassengerBinding bind(
            @NonNull final View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The labeled block stands in for a chain of nested ifs: each failed lookup jumps past the
        // constructor call to the code after the block, and id still holds the id that was just
        // tried.
        missingId: {
            // The id is written to the shared variable before each lookup, because after a break
            // it is the only record of which view was missing.
            id = R.id.backup_commute_banner_ss_passenger;
            // findChildViewById returns null rather than throwing when no matching view exists,
            // which the null checks below rely on.
            final ButtonBanner backupCommuteBannerSsPassenger = ViewBindings.findChildViewById(rootView, id);
            if (backupCommuteBannerSsPassenger == null) {
                // For example, if this banner is absent, control leaves the block at once, none of
                // the later twenty-three lookups run, and the message names
                // backup_commute_banner_ss_passenger.
                break missingId;
            }

            id = R.id.ss_passenger_divider_line;
            final View ssPassengerDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerDividerLine == null) {
                break missingId;
            }

            id = R.id.ss_passenger_edit_button;
            final LinearLayout ssPassengerEditButton = ViewBindings.findChildViewById(rootView, id);
            // If this lookup fails, the banner and divider found above are dropped, because they
            // are only locals inside the block; a partly filled binding is never returned.
            if (ssPassengerEditButton == null) {
                break missingId;
            }

            id = R.id.ss_passenger_edit_container;
            final FrameLayout ssPassengerEditContainer = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerEditContainer == null) {
                break missingId;
            }

            id = R.id.ss_passenger_edit_image;
            final ImageView ssPassengerEditImage = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerEditImage == null) {
                break missingId;
            }

            id = R.id.ss_passenger_edit_text;
            final TextView ssPassengerEditText = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerEditText == null) {
                break missingId;
            }

            id = R.id.ss_passenger_requested_time;
            final TextView ssPassengerRequestedTime = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerRequestedTime == null) {
                break missingId;
            }

            id = R.id.ss_passenger_requested_time_edit;
            final ImageView ssPassengerRequestedTimeEdit = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerRequestedTimeEdit == null) {
                break missingId;
            }

            id = R.id.ss_passenger_requested_time_layout;
            final RelativeLayout ssPassengerRequestedTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerRequestedTimeLayout == null) {
                break missingId;
            }

            id = R.id.ss_passenger_requested_time_title;
            final TextView ssPassengerRequestedTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerRequestedTimeTitle == null) {
                break missingId;
            }

            id = R.id.ss_passenger_step_one_detail_text;
            final TextView ssPassengerStepOneDetailText = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerStepOneDetailText == null) {
                break missingId;
            }

            id = R.id.ss_passenger_step_one_text;
            final TextView ssPassengerStepOneText = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerStepOneText == null) {
                break missingId;
            }

            id = R.id.ss_passenger_step_three_text;
            final TextView ssPassengerStepThreeText = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerStepThreeText == null) {
                break missingId;
            }

            id = R.id.ss_passenger_step_two_text;
            final TextView ssPassengerStepTwoText = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerStepTwoText == null) {
                break missingId;
            }

            id = R.id.ss_passenger_stepper_line_one;
            final ImageView ssPassengerStepperLineOne = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerStepperLineOne == null) {
                break missingId;
            }

            id = R.id.ss_passenger_stepper_line_two;
            final ImageView ssPassengerStepperLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerStepperLineTwo == null) {
                break missingId;
            }

            id = R.id.ss_passenger_stepper_one;
            final ImageView ssPassengerStepperOne = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerStepperOne == null) {
                break missingId;
            }

            id = R.id.ss_passenger_stepper_three;
            final ImageView ssPassengerStepperThree = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerStepperThree == null) {
                break missingId;
            }

            id = R.id.ss_passenger_stepper_two;
            final ImageView ssPassengerStepperTwo = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerStepperTwo == null) {
                break missingId;
            }

            id = R.id.ss_passenger_stepper_two_progress;
            // bind checks only that the view exists in the tree; visibility plays no part, so
            // views declared gone still bind.
            final ProgressBar ssPassengerStepperTwoProgress = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerStepperTwoProgress == null) {
                break missingId;
            }

            id = R.id.ss_passenger_time_selection_container;
            final FrameLayout ssPassengerTimeSelectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerTimeSelectionContainer == null) {
                break missingId;
            }

            // Both ScoopButton lookups, this one and the view-details button, need that exact
            // class or a subclass; a plain Button under either id fails the cast.
            id = R.id.ss_passenger_trip_request_details_button;
            final ScoopButton ssPassengerTripRequestDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerTripRequestDetailsButton == null) {
                break missingId;
            }

            id = R.id.ss_passenger_trip_request_details_layout;
            final LinearLayout ssPassengerTripRequestDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerTripRequestDetailsLayout == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all twenty-four views were
            // found.
            id = R.id.ss_passenger_view_details_button;
            final ScoopButton ssPassengerViewDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (ssPassengerViewDetailsButton == null) {
                break missingId;
            }

            // The root cast runs only after every lookup has succeeded. Many neighbouring
            // parameters share a type (TextView, ImageView), so a swapped argument here would
            // still compile but would bind the wrong view to a field.
            return new ActivitySecondSeatingPassengerBinding((RelativeLayout) rootView,
                    backupCommuteBannerSsPassenger, ssPassengerDividerLine, ssPassengerEditButton,
                    ssPassengerEditContainer, ssPassengerEditImage, ssPassengerEditText,
                    ssPassengerRequestedTime, ssPassengerRequestedTimeEdit,
                    ssPassengerRequestedTimeLayout, ssPassengerRequestedTimeTitle,
                    ssPassengerStepOneDetailText, ssPassengerStepOneText, ssPassengerStepThreeText,
                    ssPassengerStepTwoText, ssPassengerStepperLineOne, ssPassengerStepperLineTwo,
                    ssPassengerStepperOne, ssPassengerStepperThree, ssPassengerStepperTwo,
                    ssPassengerStepperTwoProgress, ssPassengerTimeSelectionContainer,
                    ssPassengerTripRequestDetailsButton, ssPassengerTripRequestDetailsLayout,
                    ssPassengerViewDetailsButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // of the form package:type/entry, so a missing edit button is reported with entry
        // ss_passenger_edit_button.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name; for example, when only the
        // divider line is missing, it ends with the full name of ss_passenger_divider_line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
