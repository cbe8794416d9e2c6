/*
 * Gives typed access to the billing settings layout: a LinearLayout root with a tab row, a row of
 * highlight views and a frame container. The inflate methods build view_settings_billing and pass
 * its root to bind. bind finds seven required views by id in a fixed order and builds the binding
 * only when every one is present. Otherwise it throws a NullPointerException naming the first
 * missing id. getRoot returns the root so callers can place it in a window or parent.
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

import com.telvavan.android.scoopandroid.R;

public final class ViewSettingsBillingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Declared as a plain View, so a view of any class with this id satisfies the lookup. The
     * typed fields instead need a matching class at assignment.
     */
    @NonNull
    public final View stBillingAccountsHighlight;

    @NonNull
    public final LinearLayout stBillingHighlights;

    /**
     * Also a plain View, like the accounts highlight, so any view class with this id will do.
     */
    @NonNull
    public final View stBillingHistoryHighlight;

    @NonNull
    public final TextView stBillingHistoryTab;

    @NonNull
    public final TextView stBillingPaymentsTab;

    @NonNull
    public final LinearLayout stBillingTabs;

    private ViewSettingsBillingBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull View stBillingAccountsHighlight,
            @NonNull LinearLayout stBillingHighlights, @NonNull View stBillingHistoryHighlight,
            @NonNull TextView stBillingHistoryTab, @NonNull TextView stBillingPaymentsTab,
            @NonNull LinearLayout stBillingTabs) {
        this.rootView = rootView;
        this.container = container;
        this.stBillingAccountsHighlight = stBillingAccountsHighlight;
        this.stBillingHighlights = stBillingHighlights;
        this.stBillingHistoryHighlight = stBillingHistoryHighlight;
        this.stBillingHistoryTab = stBillingHistoryTab;
        this.stBillingPaymentsTab = stBillingPaymentsTab;
        this.stBillingTabs = stBillingTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingsBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate: no parent supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingsBillingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root with layout params of
        // the parent's type. Attaching happens only below, through addView, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.view_settings_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingsBillingBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // The lookups run in a fixed order, and each one records its id before searching. A break
        // leaves id at the first view not found, and that id is what the message after the block
        // reports.
        missingId: {
            id = R.id.container;
            // findChildViewById is generic, so assigning to FrameLayout adds a checked cast. A
            // view with this id but of another class throws ClassCastException rather than
            // breaking out.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.st_billing_accounts_highlight;
            View stBillingAccountsHighlight = ViewBindings.findChildViewById(rootView, id);
            if (stBillingAccountsHighlight == null) {
                break missingId;
            }

            id = R.id.st_billing_highlights;
            LinearLayout stBillingHighlights = ViewBindings.findChildViewById(rootView, id);
            if (stBillingHighlights == null) {
                break missingId;
            }

            id = R.id.st_billing_history_highlight;
            View stBillingHistoryHighlight = ViewBindings.findChildViewById(rootView, id);
            if (stBillingHistoryHighlight == null) {
                break missingId;
            }

            id = R.id.st_billing_history_tab;
            TextView stBillingHistoryTab = ViewBindings.findChildViewById(rootView, id);
            if (stBillingHistoryTab == null) {
                break missingId;
            }

            id = R.id.st_billing_payments_tab;
            TextView stBillingPaymentsTab = ViewBindings.findChildViewById(rootView, id);
            if (stBillingPaymentsTab == null) {
                break missingId;
            }

            id = R.id.st_billing_tabs;
            LinearLayout stBillingTabs = ViewBindings.findChildViewById(rootView, id);
            if (stBillingTabs == null) {
                break missingId;
            }

            // Only reached when all seven lookups returned non-null views; the root cast fails if
            // rootView is not a LinearLayout.
            return new ViewSettingsBillingBinding((LinearLayout) rootView, container,
                    stBillingAccountsHighlight, stBillingHighlights, stBillingHistoryHighlight,
                    stBillingHistoryTab, stBillingPaymentsTab, stBillingTabs);
        }
        // Looks up the resource name of the failing id, for example the st_billing_tabs entry, and
        // turns it into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
