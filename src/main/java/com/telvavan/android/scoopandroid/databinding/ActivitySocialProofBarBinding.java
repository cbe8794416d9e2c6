/*
 * Binds the activity_social_proof_bar layout, whose RelativeLayout root doubles as the
 * actionbar_social_proof view, so two fields refer to the same object. bind casts the root first,
 * then finds five required children in a fixed order. It returns a binding only when all five are
 * present and otherwise throws with the first missing id. The inflate overloads only build the
 * view tree and pass it to bind, and the binding does not change once built.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * A view binding for [R.layout.activity_social_proof_bar].
 */
public final class ActivitySocialProofBarBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The actionbar_social_proof [RelativeLayout].
     */
    @NonNull
    public final RelativeLayout actionbarSocialProof;

    /**
     * The community_layout_action_bar [LinearLayout].
     */
    @NonNull
    public final LinearLayout communityLayoutActionBar;

    /**
     * The favorites_layout_action_bar [ConstraintLayout].
     */
    @NonNull
    public final ConstraintLayout favoritesLayoutActionBar;

    /**
     * The favorites_layout_action_bar_right_button [TextView].
     */
    @NonNull
    public final TextView favoritesLayoutActionBarRightButton;

    /**
     * The favorites_layout_action_bar_title [TextView].
     */
    @NonNull
    public final TextView favoritesLayoutActionBarTitle;

    /**
     * The sp_people_button_text [TextView].
     */
    @NonNull
    public final TextView spPeopleButtonText;

    /**
     * Private and reached only from bind, which passes the same object as rootView and
     * actionbarSocialProof, so state set through either reference, such as visibility, applies to
     * one view.
     */
    private ActivitySocialProofBarBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout actionbarSocialProof,
            @NonNull LinearLayout communityLayoutActionBar,
            @NonNull ConstraintLayout favoritesLayoutActionBar,
            @NonNull TextView favoritesLayoutActionBarRightButton,
            @NonNull TextView favoritesLayoutActionBarTitle, @NonNull TextView spPeopleButtonText) {
        this.rootView = rootView;
        this.actionbarSocialProof = actionbarSocialProof;
        this.communityLayoutActionBar = communityLayoutActionBar;
        this.favoritesLayoutActionBar = favoritesLayoutActionBar;
        this.favoritesLayoutActionBarRightButton = favoritesLayoutActionBarRightButton;
        this.favoritesLayoutActionBarTitle = favoritesLayoutActionBarTitle;
        this.spPeopleButtonText = spPeopleButtonText;
    }

    /**
     * Returns the same object as the actionbarSocialProof field.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySocialProofBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySocialProofBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root. A non-null parent still
        // supplies layout params, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_social_proof_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings, this one casts the root before any child lookup, so a rootView of
     * the wrong type fails at once with ClassCastException, before any missing-view check.
     */
    @NonNull
    public static ActivitySocialProofBarBinding bind(@NonNull View rootView) {
        // The root view itself is the actionbar_social_proof layout.
        RelativeLayout actionbarSocialProof = (RelativeLayout) rootView;

        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each break leaves id holding the lookup that just failed; views found earlier are locals
        // and are dropped.
        missingId: {
            id = R.id.community_layout_action_bar;
            LinearLayout communityLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (communityLayoutActionBar == null) {
                break missingId;
            }

            id = R.id.favorites_layout_action_bar;
            // ConstraintLayout here is the androidx class, so a view of another type under this id
            // fails the implicit cast from the generic lookup instead of returning null.
            ConstraintLayout favoritesLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (favoritesLayoutActionBar == null) {
                break missingId;
            }

            id = R.id.favorites_layout_action_bar_right_button;
            TextView favoritesLayoutActionBarRightButton = ViewBindings.findChildViewById(rootView, id);
            if (favoritesLayoutActionBarRightButton == null) {
                break missingId;
            }

            // If both the title and the people text were absent, only the title would be reported,
            // since lookups stop at the first failure.
            id = R.id.favorites_layout_action_bar_title;
            TextView favoritesLayoutActionBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (favoritesLayoutActionBarTitle == null) {
                break missingId;
            }

            id = R.id.sp_people_button_text;
            TextView spPeopleButtonText = ViewBindings.findChildViewById(rootView, id);
            if (spPeopleButtonText == null) {
                break missingId;
            }

            // Passes the root twice, cast again as rootView and as actionbarSocialProof. The order
            // must match the constructor, where three TextView parameters sit side by side and
            // could be swapped without a compile error.
            return new ActivitySocialProofBarBinding((RelativeLayout) rootView,
                    actionbarSocialProof, communityLayoutActionBar, favoritesLayoutActionBar,
                    favoritesLayoutActionBarRightButton, favoritesLayoutActionBarTitle,
                    spPeopleButtonText);
        }
        // For example, if the right button is missing, id is
        // R.id.favorites_layout_action_bar_right_button and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
