/*
 * Binds the bottom_sheet_cancel_carpool_section layout: a LinearLayout root with two
 * AppCompatButtons and a ProgressBar. Either inflate overload produces the tree and passes it to
 * bind, the single place where a binding is built. bind resolves the three children by id in order
 * and breaks out on the first null, so id still holds the failed id for the error message. On
 * success the root is cast and all four references are stored in final fields.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class BottomSheetCancelCarpoolSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton cancelCarpoolButton;

    /**
     * Although the name begins with get, this is a public final view field, not an accessor.
     */
    @NonNull
    public final AppCompatButton getHelpButton;

    @NonNull
    public final ProgressBar optionsLoadingIndicator;

    private BottomSheetCancelCarpoolSectionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton cancelCarpoolButton, @NonNull AppCompatButton getHelpButton,
            @NonNull ProgressBar optionsLoadingIndicator) {
        this.rootView = rootView;
        this.cancelCarpoolButton = cancelCarpoolButton;
        this.getHelpButton = getHelpButton;
        this.optionsLoadingIndicator = optionsLoadingIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCancelCarpoolSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCancelCarpoolSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below attaches the view and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_cancel_carpool_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCancelCarpoolSectionBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and its id is reported below.
        int id;
        // id is assigned before each lookup, so on a break it names that lookup. If
        // get_help_button is absent, the cancel button has already been found and the message
        // names get_help_button.
        missingId: {
            id = R.id.cancel_carpool_button;
            AppCompatButton cancelCarpoolButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelCarpoolButton == null) {
                break missingId;
            }

            id = R.id.get_help_button;
            AppCompatButton getHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (getHelpButton == null) {
                break missingId;
            }

            id = R.id.options_loading_indicator;
            ProgressBar optionsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (optionsLoadingIndicator == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three lookups have passed.
            return new BottomSheetCancelCarpoolSectionBinding((LinearLayout) rootView,
                    cancelCarpoolButton, getHelpButton, optionsLoadingIndicator);
        }
        // getResourceName gives the package-qualified name, of the form package:type/entry, which
        // makes the failure readable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
