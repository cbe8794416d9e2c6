/*
 * Binds the fragment_set_guidelines layout, whose root is a RelativeLayout, to its switch, helper
 * text, weekday text cells, two ListItemCell rows and a button. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves every child by id and builds the instance
 * through the private constructor, or throws a NullPointerException naming the first child it
 * could not find. Callers then read the views through final fields and the root through getRoot.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;

/**
 * Every field is final and set only by the private constructor, so each instance reflects a single
 * successful bind.
 */
public final class FragmentSetGuidelinesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwitchMaterial enableGuidelinesSwitch;

    @NonNull
    public final TextView enableTextHelper;

    /**
     * The weekday fields are plain TextViews, not ListItemCell, so the layout must declare them as
     * TextView or a subclass for the typed lookup to pass.
     */
    @NonNull
    public final TextView fridayCell;

    /**
     * Typed as the app's ListItemCell widget, so the view with id maxDaysCell must be that class
     * or a subclass; anything else fails with ClassCastException during bind.
     */
    @NonNull
    public final ListItemCell maxDaysCell;

    @NonNull
    public final ListItemCell minDaysCell;

    @NonNull
    public final TextView mondayCell;

    @NonNull
    public final MaterialButton setGuidelines;

    @NonNull
    public final TextView thursdayCell;

    @NonNull
    public final TextView tuesdayCell;

    @NonNull
    public final TextView wednesdayCell;

    /**
     * Six parameters share the TextView type, so the argument order in bind must match this
     * parameter order exactly; swapping two of them still compiles but assigns the wrong weekday
     * cell.
     */
    private FragmentSetGuidelinesBinding(@NonNull RelativeLayout rootView,
                                         @NonNull SwitchMaterial enableGuidelinesSwitch,
                                         @NonNull TextView enableTextHelper,
                                         @NonNull TextView fridayCell,
                                         @NonNull ListItemCell maxDaysCell,
                                         @NonNull ListItemCell minDaysCell,
                                         @NonNull TextView mondayCell,
                                         @NonNull MaterialButton setGuidelines,
                                         @NonNull TextView thursdayCell,
                                         @NonNull TextView tuesdayCell,
                                         @NonNull TextView wednesdayCell) {
        this.rootView = rootView;
        this.enableGuidelinesSwitch = enableGuidelinesSwitch;
        this.enableTextHelper = enableTextHelper;
        this.fridayCell = fridayCell;
        this.maxDaysCell = maxDaysCell;
        this.minDaysCell = minDaysCell;
        this.mondayCell = mondayCell;
        this.setGuidelines = setGuidelines;
        this.thursdayCell = thursdayCell;
        this.tuesdayCell = tuesdayCell;
        this.wednesdayCell = wednesdayCell;
    }

    /**
     * Returns the view given to bind, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Searches only the descendants of rootView, in alphabetical order of field name rather than
     * weekday order. For example, if both mondayCell and fridayCell are missing, fridayCell is
     * reached first, so the exception names fridayCell. maxDaysCell and minDaysCell are also
     * checked before mondayCell.
     */
    @NonNull
    public static FragmentSetGuidelinesBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the exception names the first missing view.
        int id;
        // Only the return at the end of this labeled block completes normally; each null lookup
        // breaks to the error path below.
        missingId: {
            id = R.id.enableGuidelinesSwitch;
            SwitchMaterial enableGuidelinesSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableGuidelinesSwitch == null) {
                break missingId;
            }

            id = R.id.enableTextHelper;
            TextView enableTextHelper = ViewBindings.findChildViewById(rootView, id);
            if (enableTextHelper == null) {
                break missingId;
            }

            id = R.id.fridayCell;
            TextView fridayCell = ViewBindings.findChildViewById(rootView, id);
            if (fridayCell == null) {
                break missingId;
            }

            id = R.id.maxDaysCell;
            // The lookup result is cast to ListItemCell here, which is where a view of the wrong
            // class would be rejected.
            ListItemCell maxDaysCell = ViewBindings.findChildViewById(rootView, id);
            if (maxDaysCell == null) {
                break missingId;
            }

            id = R.id.minDaysCell;
            ListItemCell minDaysCell = ViewBindings.findChildViewById(rootView, id);
            if (minDaysCell == null) {
                break missingId;
            }

            id = R.id.mondayCell;
            TextView mondayCell = ViewBindings.findChildViewById(rootView, id);
            if (mondayCell == null) {
                break missingId;
            }

            id = R.id.setGuidelines;
            MaterialButton setGuidelines = ViewBindings.findChildViewById(rootView, id);
            if (setGuidelines == null) {
                break missingId;
            }

            id = R.id.thursdayCell;
            TextView thursdayCell = ViewBindings.findChildViewById(rootView, id);
            if (thursdayCell == null) {
                break missingId;
            }

            id = R.id.tuesdayCell;
            TextView tuesdayCell = ViewBindings.findChildViewById(rootView, id);
            if (tuesdayCell == null) {
                break missingId;
            }

            id = R.id.wednesdayCell;
            TextView wednesdayCell = ViewBindings.findChildViewById(rootView, id);
            if (wednesdayCell == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only once all ten children are found, so a root of
            // another class throws ClassCastException at this point.
            return new FragmentSetGuidelinesBinding((RelativeLayout) rootView,
                    enableGuidelinesSwitch, enableTextHelper, fridayCell, maxDaysCell, minDaysCell,
                    mondayCell, setGuidelines, thursdayCell, tuesdayCell, wednesdayCell);
        }
        // getResourceName turns the id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSetGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not applied, and the caller must
        // add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so parent only supplies layout params; attaching is
        // done below, and then bind runs on the same root.
        View root = inflater.inflate(R.layout.fragment_set_guidelines, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
