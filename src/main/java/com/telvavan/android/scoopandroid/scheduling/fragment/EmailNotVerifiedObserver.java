/*
 * Shows a single-button dialog when a one-shot email-not-verified event carries true. The dialog
 * is stored on the fragment's emailNotVerifiedDialog field. Its button callback dismisses the
 * dialog through that field.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

class EmailNotVerifiedObserver implements Observer<Consumable<Boolean>> {

    final ShiftWorkingSchedulingSummaryFragment fragment;

    public EmailNotVerifiedObserver(ShiftWorkingSchedulingSummaryFragment shiftWorkingSchedulingSummaryFragment) {
        this.fragment = shiftWorkingSchedulingSummaryFragment;
    }

    /**
     * The field is non-null here because onChanged assigns it before show, and the button can only
     * be pressed once the dialog is showing.
     */
    private void onEmailNotVerifiedAcknowledged(Object unused) {
        fragment.emailNotVerifiedDialog.dismiss();
    }

    @Override
    public void onChanged(@Nullable Consumable<Boolean> booleanConsumable) {
        if (booleanConsumable == null) {
            return;
        }
        // The consumable yields its value once. A null or false value leaves any dialog state
        // unchanged.
        Boolean shouldShowEmailNotVerified = booleanConsumable.getValueAndConsume();
        if (shouldShowEmailNotVerified == null) {
            return;
        }
        if (shouldShowEmailNotVerified) {
            // The message, title and button text all come from the fragment's resources, so the
            // fragment must be attached when this runs.
            fragment.emailNotVerifiedDialog = Dialogs.singleButtonDialog(
                    fragment.getContext(),
                    fragment.getResources().getString(R.string.tr_schedule_email_not_verified),
                    fragment.getResources().getString(R.string.tr_schedule_sw_verify_email_title),
                    fragment.getString(R.string.got_it),
                    this::onEmailNotVerifiedAcknowledged);
            fragment.emailNotVerifiedDialog.show();
        }
    }
}
