/*
 * Binds the bottom_sheet_ericka_content layout, whose root is a ScrollView, and exposes its chat
 * area, several post_signup cells, a title TextView and a divider as typed fields. Both inflate
 * overloads create the tree and defer to bind, where all the checks happen. bind resolves seven
 * children by id in a fixed order, stops at the first one missing and reports its resource name in
 * a NullPointerException. Only when all seven are found does it cast the root to ScrollView and
 * call the private constructor, so a returned binding has no null fields.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class BottomSheetErickaContentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout chatLayout;

    @NonNull
    public final LinearLayout postSignupFaqCell;

    @NonNull
    public final LinearLayout postSignupReferralCell;

    @NonNull
    public final LinearLayout postSignupReferralCompleteCell;

    @NonNull
    public final TextView postSignupSpeechTitle;

    @NonNull
    public final LinearLayout postSignupVerifyCell;

    /**
     * Typed as plain View, so any view with this id satisfies the lookup whatever its class.
     */
    @NonNull
    public final View postSignupVerifyDivider;

    /**
     * Takes the root and the seven children in the same order that bind resolves them; only bind
     * calls it.
     */
    private BottomSheetErickaContentBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout chatLayout, @NonNull LinearLayout postSignupFaqCell,
            @NonNull LinearLayout postSignupReferralCell,
            @NonNull LinearLayout postSignupReferralCompleteCell,
            @NonNull TextView postSignupSpeechTitle, @NonNull LinearLayout postSignupVerifyCell,
            @NonNull View postSignupVerifyDivider) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
        this.postSignupFaqCell = postSignupFaqCell;
        this.postSignupReferralCell = postSignupReferralCell;
        this.postSignupReferralCompleteCell = postSignupReferralCompleteCell;
        this.postSignupSpeechTitle = postSignupSpeechTitle;
        this.postSignupVerifyCell = postSignupVerifyCell;
        this.postSignupVerifyDivider = postSignupVerifyDivider;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetErickaContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetErickaContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true, addView below attaches the view
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_ericka_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetErickaContentBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and its id is reported below.
        int id;
        // The seven lookups run in field order. If post_signup_referral_cell and
        // post_signup_verify_cell are both missing, only post_signup_referral_cell is named,
        // because the block is left at its check and the later lookups never run.
        missingId: {
            id = R.id.chat_layout;
            LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }

            id = R.id.post_signup_faq_cell;
            LinearLayout postSignupFaqCell = ViewBindings.findChildViewById(rootView, id);
            if (postSignupFaqCell == null) {
                break missingId;
            }

            id = R.id.post_signup_referral_cell;
            LinearLayout postSignupReferralCell = ViewBindings.findChildViewById(rootView, id);
            if (postSignupReferralCell == null) {
                break missingId;
            }

            id = R.id.post_signup_referral_complete_cell;
            LinearLayout postSignupReferralCompleteCell = ViewBindings.findChildViewById(rootView, id);
            if (postSignupReferralCompleteCell == null) {
                break missingId;
            }

            id = R.id.post_signup_speech_title;
            TextView postSignupSpeechTitle = ViewBindings.findChildViewById(rootView, id);
            if (postSignupSpeechTitle == null) {
                break missingId;
            }

            id = R.id.post_signup_verify_cell;
            LinearLayout postSignupVerifyCell = ViewBindings.findChildViewById(rootView, id);
            if (postSignupVerifyCell == null) {
                break missingId;
            }

            id = R.id.post_signup_verify_divider;
            View postSignupVerifyDivider = ViewBindings.findChildViewById(rootView, id);
            if (postSignupVerifyDivider == null) {
                break missingId;
            }

            // The root must be a ScrollView, or this cast throws ClassCastException after all
            // seven children have been found.
            return new BottomSheetErickaContentBinding((ScrollView) rootView, chatLayout,
                    postSignupFaqCell, postSignupReferralCell, postSignupReferralCompleteCell,
                    postSignupSpeechTitle, postSignupVerifyCell, postSignupVerifyDivider);
        }
        // The numeric id is turned into its resource name, so the exception names the missing view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
