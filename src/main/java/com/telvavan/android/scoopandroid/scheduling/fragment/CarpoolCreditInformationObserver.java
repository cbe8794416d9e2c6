/*
 * Handles one-shot carpool credit dialog events. It reads the consumable's value once and builds a
 * dialog from the pricing quote and credit count. The dialog is stored on the fragment's field and
 * then shown. The dialog's dismiss callback goes back through that same field, so it acts on
 * whichever dialog the field holds when it fires.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingSummaryViewModel;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

class CarpoolCreditInformationObserver implements Observer<Consumable<ShiftWorkingSchedulingSummaryViewModel.CarpoolCreditDialogInformation>> {

    final ShiftWorkingSchedulingSummaryFragment fragment;

    public CarpoolCreditInformationObserver(ShiftWorkingSchedulingSummaryFragment shiftWorkingSchedulingSummaryFragment) {
        this.fragment = shiftWorkingSchedulingSummaryFragment;
    }

    /**
     * Reads the fragment field at callback time rather than a captured dialog. The null and
     * isShowing checks make a second call, or a call after the dialog has already closed, do
     * nothing.
     */
    private void dismissCarpoolCreditDialog(View view) {
        if (this.fragment.carpoolCreditInformationDialog != null && this.fragment.carpoolCreditInformationDialog.isShowing()) {
            this.fragment.carpoolCreditInformationDialog.dismiss();
        }
    }

    @Override
    public void onChanged(@Nullable Consumable<ShiftWorkingSchedulingSummaryViewModel.CarpoolCreditDialogInformation> carpoolCreditDialogInformationConsumable) {
        if (carpoolCreditDialogInformationConsumable == null) {
            return;
        }
        // Reading takes the value out of the consumable. A null here ends handling without
        // touching the current dialog.
        ShiftWorkingSchedulingSummaryViewModel.CarpoolCreditDialogInformation carpoolCreditDialogInformation = carpoolCreditDialogInformationConsumable.getValueAndConsume();
        if (carpoolCreditDialogInformation == null) {
            return;
        }
        // The field is assigned before show so that dismissCarpoolCreditDialog, passed as the
        // callback, finds this dialog through the fragment.
        this.fragment.carpoolCreditInformationDialog
                = Dialogs.carpoolCreditInformationDialog(
                        this.fragment.requireContext(),
                carpoolCreditDialogInformation.getPricingQuote(),
                carpoolCreditDialogInformation.getNumberOfCredits(),
                this::dismissCarpoolCreditDialog);
        this.fragment.carpoolCreditInformationDialog.show();
    }
}
