/*
 * Gives typed access to the views of the bank-account settings layout, a RelativeLayout holding
 * two text fields, two buttons and a progress bar. Either inflate method builds view_settings_bank
 * and hands its root to bind. bind looks up five required children by id and stores them in final
 * public fields. A binding exists only when all five were found, so no field is ever null;
 * otherwise bind throws, naming the first id it could not find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewSettingsBankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText addBankAccountNumber;

    @NonNull
    public final ScoopButton addBankCancelButton;

    @NonNull
    public final ScoopButton addBankNextButton;

    @NonNull
    public final EditText addBankRoutingNumber;

    @NonNull
    public final ProgressBar progress;

    private ViewSettingsBankBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText addBankAccountNumber, @NonNull ScoopButton addBankCancelButton,
            @NonNull ScoopButton addBankNextButton, @NonNull EditText addBankRoutingNumber,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.addBankAccountNumber = addBankAccountNumber;
        this.addBankCancelButton = addBankCancelButton;
        this.addBankNextButton = addBankNextButton;
        this.addBankRoutingNumber = addBankRoutingNumber;
        this.progress = progress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingsBankBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from any container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingsBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, but passing parent still lets it give the root
        // layout params of the parent's type; addView below attaches only on request, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_settings_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingsBankBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // The labeled block lets a failed lookup jump past the return straight to the error path,
        // with id still holding the failing value. For example, if add_bank_cancel_button is
        // absent, id stays at that value, the three later lookups never run, and the message names
        // it.
        missingId: {
            id = R.id.add_bank_account_number;
            EditText addBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (addBankAccountNumber == null) {
                break missingId;
            }

            id = R.id.add_bank_cancel_button;
            ScoopButton addBankCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (addBankCancelButton == null) {
                break missingId;
            }

            id = R.id.add_bank_next_button;
            ScoopButton addBankNextButton = ViewBindings.findChildViewById(rootView, id);
            if (addBankNextButton == null) {
                break missingId;
            }

            id = R.id.add_bank_routing_number;
            EditText addBankRoutingNumber = ViewBindings.findChildViewById(rootView, id);
            if (addBankRoutingNumber == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Reaching this line means all five lookups succeeded; the cast throws
            // ClassCastException unless rootView is a RelativeLayout.
            return new ViewSettingsBankBinding((RelativeLayout) rootView, addBankAccountNumber,
                    addBankCancelButton, addBankNextButton, addBankRoutingNumber, progress);
        }
        // Converts the numeric id into its package:type/entry name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
