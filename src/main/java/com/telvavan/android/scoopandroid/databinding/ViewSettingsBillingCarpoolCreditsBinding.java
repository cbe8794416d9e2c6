/*
 * Gives typed access to the carpool credits screen of billing settings. Its FrameLayout root holds
 * two buttons, two layouts named for having or lacking credits, two text views for the credit
 * count, a ViewPager and an error container. The inflate methods build
 * view_settings_billing_carpool_credits and pass the root to bind. bind resolves all eight
 * children by id before constructing anything. A missing view aborts with a NullPointerException
 * naming its id, so a returned binding never holds a null field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewSettingsBillingCarpoolCreditsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ScoopButton carpoolCreditsGetMoreButton;

    /**
     * Both this layout and the no-credits layout are required, so the layout resource must contain
     * both of them, whichever one a caller shows.
     */
    @NonNull
    public final LinearLayout carpoolCreditsHaveCreditsLayout;

    @NonNull
    public final ScoopButton carpoolCreditsInviteButton;

    @NonNull
    public final LinearLayout carpoolCreditsNoCreditsLayout;

    @NonNull
    public final TextView carpoolCreditsNumberOfCredits;

    @NonNull
    public final TextView carpoolCreditsNumberOfCreditsLabel;

    /**
     * This is the androidx ViewPager, not a platform widget, so a view of another class under this
     * id fails the assignment cast.
     */
    @NonNull
    public final ViewPager carpoolCreditsViewPager;

    /**
     * Required like every other child; bind fails if the layout lacks a view with this id.
     */
    @NonNull
    public final FrameLayout errorContainer;

    private ViewSettingsBillingCarpoolCreditsBinding(@NonNull FrameLayout rootView,
            @NonNull ScoopButton carpoolCreditsGetMoreButton,
            @NonNull LinearLayout carpoolCreditsHaveCreditsLayout,
            @NonNull ScoopButton carpoolCreditsInviteButton,
            @NonNull LinearLayout carpoolCreditsNoCreditsLayout,
            @NonNull TextView carpoolCreditsNumberOfCredits,
            @NonNull TextView carpoolCreditsNumberOfCreditsLabel,
            @NonNull ViewPager carpoolCreditsViewPager, @NonNull FrameLayout errorContainer) {
        this.rootView = rootView;
        this.carpoolCreditsGetMoreButton = carpoolCreditsGetMoreButton;
        this.carpoolCreditsHaveCreditsLayout = carpoolCreditsHaveCreditsLayout;
        this.carpoolCreditsInviteButton = carpoolCreditsInviteButton;
        this.carpoolCreditsNoCreditsLayout = carpoolCreditsNoCreditsLayout;
        this.carpoolCreditsNumberOfCredits = carpoolCreditsNumberOfCredits;
        this.carpoolCreditsNumberOfCreditsLabel = carpoolCreditsNumberOfCreditsLabel;
        this.carpoolCreditsViewPager = carpoolCreditsViewPager;
        this.errorContainer = errorContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingsBillingCarpoolCreditsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets default layout params and is left unattached
        // for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingsBillingCarpoolCreditsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is wanted. The parent only supplies
        // matching layout params, and the explicit addView below does the attaching, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_settings_billing_carpool_credits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingsBillingCarpoolCreditsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // Each step sets id before the lookup so that a break leaves it naming the view that was
        // not found. Example: if carpool_credits_invite_button is missing, the two buttons'
        // earlier steps succeed, the block exits at the third step, and the five later ids are
        // never checked.
        missingId: {
            id = R.id.carpool_credits_get_more_button;
            // The generic lookup is cast to the declared field type on assignment. A view with the
            // right id but a different class throws ClassCastException, not the missing-view
            // error.
            ScoopButton carpoolCreditsGetMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (carpoolCreditsGetMoreButton == null) {
                break missingId;
            }

            id = R.id.carpool_credits_have_credits_layout;
            LinearLayout carpoolCreditsHaveCreditsLayout = ViewBindings.findChildViewById(rootView, id);
            if (carpoolCreditsHaveCreditsLayout == null) {
                break missingId;
            }

            id = R.id.carpool_credits_invite_button;
            ScoopButton carpoolCreditsInviteButton = ViewBindings.findChildViewById(rootView, id);
            if (carpoolCreditsInviteButton == null) {
                break missingId;
            }

            id = R.id.carpool_credits_no_credits_layout;
            LinearLayout carpoolCreditsNoCreditsLayout = ViewBindings.findChildViewById(rootView, id);
            if (carpoolCreditsNoCreditsLayout == null) {
                break missingId;
            }

            id = R.id.carpool_credits_number_of_credits;
            TextView carpoolCreditsNumberOfCredits = ViewBindings.findChildViewById(rootView, id);
            if (carpoolCreditsNumberOfCredits == null) {
                break missingId;
            }

            id = R.id.carpool_credits_number_of_credits_label;
            TextView carpoolCreditsNumberOfCreditsLabel = ViewBindings.findChildViewById(rootView, id);
            if (carpoolCreditsNumberOfCreditsLabel == null) {
                break missingId;
            }

            id = R.id.carpool_credits_view_pager;
            ViewPager carpoolCreditsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (carpoolCreditsViewPager == null) {
                break missingId;
            }

            id = R.id.error_container;
            FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            // All eight lookups passed. The root cast throws ClassCastException unless bind was
            // given a FrameLayout.
            return new ViewSettingsBillingCarpoolCreditsBinding((FrameLayout) rootView,
                    carpoolCreditsGetMoreButton, carpoolCreditsHaveCreditsLayout,
                    carpoolCreditsInviteButton, carpoolCreditsNoCreditsLayout,
                    carpoolCreditsNumberOfCredits, carpoolCreditsNumberOfCreditsLabel,
                    carpoolCreditsViewPager, errorContainer);
        }
        // getResourceName maps the failing id to its full resource name. It throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
