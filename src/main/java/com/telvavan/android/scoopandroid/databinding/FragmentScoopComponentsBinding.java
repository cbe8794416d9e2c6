/*
 * Holds typed references to the views of the fragment_scoop_components layout, whose root is a
 * LinearLayout. The fields are one ImageView, one MaterialToolbar and sixteen MaterialButtons.
 * Both inflate overloads inflate the layout and hand the root to bind. bind resolves every child
 * by id, in alphabetical order of field name, and either returns a fully populated instance or
 * throws a NullPointerException naming the first child it could not find. After that, callers
 * reach each view through a final field and the root through getRoot.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

/**
 * Instances exist only through bind, since the constructor is private, and every field is final,
 * so the set of views cannot change after binding.
 */
public final class FragmentScoopComponentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as ImageView, so the layout's view with id close must be an ImageView or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final ImageView close;

    /**
     * Fifteen of the sixteen button fields combine a filled, outlined or text prefix with an
     * Error, Neutral, Primary, Tertiary or Warning suffix; iconPrimaryButton is the only other
     * one. All are required, so dropping any of them from the layout makes bind throw.
     */
    @NonNull
    public final MaterialButton filledErrorButton;

    @NonNull
    public final MaterialButton filledNeutralButton;

    @NonNull
    public final MaterialButton filledPrimaryButton;

    @NonNull
    public final MaterialButton filledTertiaryButton;

    @NonNull
    public final MaterialButton filledWarningButton;

    /**
     * Looked up between the filled and outlined buttons because the lookup order is alphabetical,
     * not grouped by button style.
     */
    @NonNull
    public final MaterialButton iconPrimaryButton;

    @NonNull
    public final MaterialButton outlinedErrorButton;

    @NonNull
    public final MaterialButton outlinedNeutralButton;

    @NonNull
    public final MaterialButton outlinedPrimaryButton;

    @NonNull
    public final MaterialButton outlinedTertiaryButton;

    @NonNull
    public final MaterialButton outlinedWarningButton;

    @NonNull
    public final MaterialButton textErrorButton;

    @NonNull
    public final MaterialButton textNeutralButton;

    @NonNull
    public final MaterialButton textPrimaryButton;

    @NonNull
    public final MaterialButton textTertiaryButton;

    @NonNull
    public final MaterialButton textWarningButton;

    /**
     * Looked up last, so the exception names toolbar only when all seventeen other children were
     * found.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The parameter order must match the argument order in bind's return statement. Most
     * parameters share the MaterialButton type, so swapping two of them still compiles but
     * silently assigns a view to the wrong field.
     */
    private FragmentScoopComponentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
            @NonNull MaterialButton filledErrorButton,
            @NonNull MaterialButton filledNeutralButton,
            @NonNull MaterialButton filledPrimaryButton,
            @NonNull MaterialButton filledTertiaryButton,
            @NonNull MaterialButton filledWarningButton,
            @NonNull MaterialButton iconPrimaryButton,
            @NonNull MaterialButton outlinedErrorButton,
            @NonNull MaterialButton outlinedNeutralButton,
            @NonNull MaterialButton outlinedPrimaryButton,
            @NonNull MaterialButton outlinedTertiaryButton,
            @NonNull MaterialButton outlinedWarningButton,
            @NonNull MaterialButton textErrorButton, @NonNull MaterialButton textNeutralButton,
            @NonNull MaterialButton textPrimaryButton,
            @NonNull MaterialButton textTertiaryButton,
            @NonNull MaterialButton textWarningButton, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.close = close;
        this.filledErrorButton = filledErrorButton;
        this.filledNeutralButton = filledNeutralButton;
        this.filledPrimaryButton = filledPrimaryButton;
        this.filledTertiaryButton = filledTertiaryButton;
        this.filledWarningButton = filledWarningButton;
        this.iconPrimaryButton = iconPrimaryButton;
        this.outlinedErrorButton = outlinedErrorButton;
        this.outlinedNeutralButton = outlinedNeutralButton;
        this.outlinedPrimaryButton = outlinedPrimaryButton;
        this.outlinedTertiaryButton = outlinedTertiaryButton;
        this.outlinedWarningButton = outlinedWarningButton;
        this.textErrorButton = textErrorButton;
        this.textNeutralButton = textNeutralButton;
        this.textPrimaryButton = textPrimaryButton;
        this.textTertiaryButton = textTertiaryButton;
        this.textWarningButton = textWarningButton;
        this.toolbar = toolbar;
    }

    /**
     * Returns the view given to bind, typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Runs eighteen lookups against the descendants of rootView, never rootView itself. For
     * example, if the first six succeed and iconPrimaryButton is absent, the loop stops with id
     * equal to R.id.iconPrimaryButton. The six found views are discarded, and the remaining eleven
     * lookups never run.
     */
    @NonNull
    public static FragmentScoopComponentsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the exception names the first missing view.
        int id;
        // Only the return statement at the end of this labeled block exits normally; every break
        // falls through to the exception below.
        missingId: {
            id = R.id.close;
            // The result is cast to the declared type, so a child with the right id but a
            // different class throws ClassCastException instead of the missing-view error.
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.filledErrorButton;
            MaterialButton filledErrorButton = ViewBindings.findChildViewById(rootView, id);
            if (filledErrorButton == null) {
                break missingId;
            }

            id = R.id.filledNeutralButton;
            MaterialButton filledNeutralButton = ViewBindings.findChildViewById(rootView, id);
            if (filledNeutralButton == null) {
                break missingId;
            }

            id = R.id.filledPrimaryButton;
            MaterialButton filledPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (filledPrimaryButton == null) {
                break missingId;
            }

            id = R.id.filledTertiaryButton;
            MaterialButton filledTertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (filledTertiaryButton == null) {
                break missingId;
            }

            id = R.id.filledWarningButton;
            MaterialButton filledWarningButton = ViewBindings.findChildViewById(rootView, id);
            if (filledWarningButton == null) {
                break missingId;
            }

            id = R.id.iconPrimaryButton;
            MaterialButton iconPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (iconPrimaryButton == null) {
                break missingId;
            }

            id = R.id.outlinedErrorButton;
            MaterialButton outlinedErrorButton = ViewBindings.findChildViewById(rootView, id);
            if (outlinedErrorButton == null) {
                break missingId;
            }

            id = R.id.outlinedNeutralButton;
            MaterialButton outlinedNeutralButton = ViewBindings.findChildViewById(rootView, id);
            if (outlinedNeutralButton == null) {
                break missingId;
            }

            id = R.id.outlinedPrimaryButton;
            MaterialButton outlinedPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (outlinedPrimaryButton == null) {
                break missingId;
            }

            id = R.id.outlinedTertiaryButton;
            MaterialButton outlinedTertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (outlinedTertiaryButton == null) {
                break missingId;
            }

            id = R.id.outlinedWarningButton;
            MaterialButton outlinedWarningButton = ViewBindings.findChildViewById(rootView, id);
            if (outlinedWarningButton == null) {
                break missingId;
            }

            id = R.id.textErrorButton;
            MaterialButton textErrorButton = ViewBindings.findChildViewById(rootView, id);
            if (textErrorButton == null) {
                break missingId;
            }

            id = R.id.textNeutralButton;
            MaterialButton textNeutralButton = ViewBindings.findChildViewById(rootView, id);
            if (textNeutralButton == null) {
                break missingId;
            }

            id = R.id.textPrimaryButton;
            MaterialButton textPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (textPrimaryButton == null) {
                break missingId;
            }

            id = R.id.textTertiaryButton;
            MaterialButton textTertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (textTertiaryButton == null) {
                break missingId;
            }

            id = R.id.textWarningButton;
            MaterialButton textWarningButton = ViewBindings.findChildViewById(rootView, id);
            if (textWarningButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments are passed positionally, in the same order as the constructor's
            // parameters; the cast to LinearLayout happens only after all lookups pass, so a root
            // of another class throws ClassCastException here.
            return new FragmentScoopComponentsBinding((LinearLayout) rootView, close,
                    filledErrorButton, filledNeutralButton, filledPrimaryButton,
                    filledTertiaryButton, filledWarningButton, iconPrimaryButton,
                    outlinedErrorButton, outlinedNeutralButton, outlinedPrimaryButton,
                    outlinedTertiaryButton, outlinedWarningButton, textErrorButton,
                    textNeutralButton, textPrimaryButton, textTertiaryButton, textWarningButton,
                    toolbar);
        }
        // getResourceName converts the integer id into a package:type/entry name, so the message
        // names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root's layout_ attributes are not applied, and the root is left
     * detached for the caller to add.
     */
    @NonNull
    public static FragmentScoopComponentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScoopComponentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so parent only supplies layout params; attaching is
        // done below, so the same root reaches bind in both cases.
        View root = inflater.inflate(R.layout.fragment_scoop_components, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional addView, so a missing child throws even though the root may
        // already sit in parent.
        return bind(root);
    }
}
