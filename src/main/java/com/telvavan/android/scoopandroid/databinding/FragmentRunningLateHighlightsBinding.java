/*
 * Holds typed references to the views of the fragment_running_late_highlights layout, whose root
 * is a RelativeLayout. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated root to bind, and both paths end in bind. bind looks up every required
 * child by id and builds the instance through the private constructor. The included event-details
 * block is exposed as its own binding object, and a missing child aborts binding with a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telvavan.android.scoopandroid.R;

/**
 * Every public field is final and set once by the private constructor, so an instance holds the
 * views found in a single bind call.
 */
public final class FragmentRunningLateHighlightsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialAutoCompleteTextView autocompleteRunningLate;

    @NonNull
    public final MaterialButton btnOpenInSlack;

    @NonNull
    public final MaterialButton btnSendRunningLate;

    @NonNull
    public final View calendarEventColorBar;

    @NonNull
    public final TextInputLayout inputLayoutRunningLate;

    /**
     * Holds the binding built from the included event-details view, so that block's children are
     * reached through this object rather than through a plain View.
     */
    @NonNull
    public final CellHighlightsEventDetailsBinding layoutEventInfo;

    @NonNull
    public final LinearLayout layoutRunningLate;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtLetGuestsKnowHowLate;

    @NonNull
    public final MaterialTextView txtMessageFailed;

    @NonNull
    public final MaterialTextView txtMessageSent;

    /**
     * Private, so instances come only from bind; it stores its arguments as given and relies on
     * bind having already rejected any null lookup.
     */
    private FragmentRunningLateHighlightsBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull MaterialAutoCompleteTextView autocompleteRunningLate,
                                                 @NonNull MaterialButton btnOpenInSlack,
                                                 @NonNull MaterialButton btnSendRunningLate,
                                                 @NonNull View calendarEventColorBar,
                                                 @NonNull TextInputLayout inputLayoutRunningLate,
                                                 @NonNull CellHighlightsEventDetailsBinding layoutEventInfo,
                                                 @NonNull LinearLayout layoutRunningLate,
                                                 @NonNull TextView txtHeader,
                                                 @NonNull TextView txtLetGuestsKnowHowLate,
                                                 @NonNull MaterialTextView txtMessageFailed,
                                                 @NonNull MaterialTextView txtMessageSent) {
        this.rootView = rootView;
        this.autocompleteRunningLate = autocompleteRunningLate;
        this.btnOpenInSlack = btnOpenInSlack;
        this.btnSendRunningLate = btnSendRunningLate;
        this.calendarEventColorBar = calendarEventColorBar;
        this.inputLayoutRunningLate = inputLayoutRunningLate;
        this.layoutEventInfo = layoutEventInfo;
        this.layoutRunningLate = layoutRunningLate;
        this.txtHeader = txtHeader;
        this.txtLetGuestsKnowHowLate = txtLetGuestsKnowHowLate;
        this.txtMessageFailed = txtMessageFailed;
        this.txtMessageSent = txtMessageSent;
    }

    /**
     * Returns the view given to bind, typed as RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Searches only the descendants of rootView, never rootView itself, in alphabetical order of
     * field name. For example, if autocompleteRunningLate and btnOpenInSlack are found but
     * btnSendRunningLate is not, id still holds R.id.btnSendRunningLate at the break. The two
     * views already found are dropped, and the exception names btnSendRunningLate.
     */
    @NonNull
    public static FragmentRunningLateHighlightsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the exception names the first missing view.
        int id;
        // Reaching the return at the end of this block means every lookup succeeded; any break
        // skips it and falls through to the error path below.
        missingId: {
            id = R.id.autocompleteRunningLate;
            // The lookup result is cast to the declared type, so a view with this id but another
            // class fails with ClassCastException rather than the missing-view error.
            MaterialAutoCompleteTextView autocompleteRunningLate = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteRunningLate == null) {
                break missingId;
            }

            id = R.id.btnOpenInSlack;
            MaterialButton btnOpenInSlack = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenInSlack == null) {
                break missingId;
            }

            id = R.id.btnSendRunningLate;
            MaterialButton btnSendRunningLate = ViewBindings.findChildViewById(rootView, id);
            if (btnSendRunningLate == null) {
                break missingId;
            }

            id = R.id.calendarEventColorBar;
            View calendarEventColorBar = ViewBindings.findChildViewById(rootView, id);
            if (calendarEventColorBar == null) {
                break missingId;
            }

            id = R.id.inputLayoutRunningLate;
            TextInputLayout inputLayoutRunningLate = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutRunningLate == null) {
                break missingId;
            }

            id = R.id.layoutEventInfo;
            View layoutEventInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutEventInfo == null) {
                break missingId;
            }
            // The included view is wrapped in its own binding before the remaining lookups run, so
            // anything that nested bind throws surfaces before layoutRunningLate is checked.
            CellHighlightsEventDetailsBinding binding_layoutEventInfo = CellHighlightsEventDetailsBinding.bind(layoutEventInfo);

            id = R.id.layoutRunningLate;
            LinearLayout layoutRunningLate = ViewBindings.findChildViewById(rootView, id);
            if (layoutRunningLate == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtLetGuestsKnowHowLate;
            TextView txtLetGuestsKnowHowLate = ViewBindings.findChildViewById(rootView, id);
            if (txtLetGuestsKnowHowLate == null) {
                break missingId;
            }

            id = R.id.txtMessageFailed;
            MaterialTextView txtMessageFailed = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageFailed == null) {
                break missingId;
            }

            id = R.id.txtMessageSent;
            MaterialTextView txtMessageSent = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageSent == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root of another class
            // throws ClassCastException here.
            return new FragmentRunningLateHighlightsBinding((RelativeLayout) rootView,
                    autocompleteRunningLate, btnOpenInSlack, btnSendRunningLate,
                    calendarEventColorBar, inputLayoutRunningLate, binding_layoutEventInfo,
                    layoutRunningLate, txtHeader, txtLetGuestsKnowHowLate, txtMessageFailed,
                    txtMessageSent);
        }
        // getResourceName turns the integer id into a package:type/entry name; the local variable
        // may reuse the label's name because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root's layout_ attributes have nothing to resolve against, and the
     * caller must add the root to a container itself.
     */
    @NonNull
    public static FragmentRunningLateHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRunningLateHighlightsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params;
        // attaching happens below, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.fragment_running_late_highlights, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
