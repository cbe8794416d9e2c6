/*
 * Drives the shift-working turn-off confirmation. setAction picks the icon and detail text, and
 * the confirm button is enabled only while the checkbox is ticked. Confirming sends a settings
 * patch that disables shift working. On success it notifies the listener, switches the card mode
 * to Classic and navigates back. On failure it posts a toast with the most specific message
 * available. setAction must run before confirm, because onSuccess calls the stored listener.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsShiftWorkingTurnoffFragment;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.request.AccountSettingsPatch;
import com.telvavan.scoopapi.api.response.AccountSettings;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * View model for the confirmation dialog that is displayed to turnoff shift working (displayed when
 * changing address or deleting an email used for shift working)
 */

public class SettingsShiftWorkingTurnoffViewModel extends ViewModel {

    /**
     * Holds a drawable resource id. It is set only for the two known actions.
     */
    private MutableLiveData<Integer> iconDrawable = new MutableLiveData<>();
    private MutableLiveData<FormattableString> detailText = new MutableLiveData<>();
    private MutableLiveData<Boolean> isConfirmButtonEnabled = new MutableLiveData<>();
    private MutableLiveData<Consumable<FormattableString>> cautionScoopToast
            = new MutableLiveData<>();
    private MutableLiveData<Consumable<Boolean>> shouldNavigateBack = new MutableLiveData<>();

    private Action action;
    private SettingsShiftWorkingTurnoffFragment.STShiftWorkingTurnoffFragmentListener listener;

    /**
     * Default detail text is applied only when none is present yet. A custom text passed to
     * setAction, or one set earlier on this retained ViewModel, is kept. A null action matches
     * neither branch and only disables the button.
     */
    private void initialize() {
        if (action == Action.DeleteEmail) {
            iconDrawable.setValue(R.drawable.ilo_delete_email_120);
            if (detailText.getValue() == null) {
                detailText.setValue(new FormattableString(
                        R.string.st_shift_scheduling_turn_off_email_detail));
            }
        } else if (action == Action.EditAddress) {
            iconDrawable.setValue(R.drawable.ilo_edit_address_120);
            if (detailText.getValue() == null) {
                detailText.setValue(new FormattableString(
                        R.string.st_shift_scheduling_turn_off_address_detail));
            }
        }
        // The button is reset on every call, so calling setAction again means the checkbox must be
        // ticked again.
        isConfirmButtonEnabled.setValue(false);
    }

    private void updateSettings() {
        AccountManager accountManager = AccountManager.Instance;

        AccountSettingsPatch accountSettingsPatch = new AccountSettingsPatch();
        // The patch sets a single flag, shift working enabled, to false.
        accountSettingsPatch.getScheduling().getShiftWorking().setEnabled(false);

        accountManager.patchAccountSettingsInBackground(accountSettingsPatch)
                .subscribe(
                        new DisposableSingleObserver<AccountSettings>() {
                            @Override
                            public void onError(Throwable e) {
                                ScoopApiError scoopApiError = ScoopApiError.fromThrowable(e);
                                String message;
                                // The message falls back in this order: SCOOP detail, then SCOOP
                                // title, then the throwable's localized message. For example, a
                                // SCOOP error with an empty detail and a title "T" shows "T". A
                                // non-SCOOP error always uses the localized message.
                                if (scoopApiError.getType() == ScoopApiError.Type.SCOOP
                                        && !TextUtils.isEmpty(scoopApiError.getDetail())) {
                                    message = scoopApiError.getDetail();
                                } else if (scoopApiError.getType() == ScoopApiError.Type.SCOOP
                                        && !TextUtils.isEmpty(scoopApiError.getTitle())) {
                                    message = scoopApiError.getTitle();
                                } else {
                                    message = e.getLocalizedMessage();
                                }
                                cautionScoopToast.setValue(new Consumable<>(
                                        new FormattableString(message)
                                ));
                            }

                            @Override
                            public void onSuccess(AccountSettings accountSettings) {
                                // The listener is notified first, for example so an email deletion
                                // can retry. Only then does the card mode change and the dialog
                                // close.
                                listener.onConfirmTurnOffShiftWorking();
                                CardManager.Instance.setScoopMode(CardManager.ScoopMode.Classic);
                                shouldNavigateBack.setValue(new Consumable<>(true));
                            }
                        });
    }

    public LiveData<Consumable<FormattableString>> getCautionScoopToast() {
        return cautionScoopToast;
    }

    public LiveData<FormattableString> getDetailText() {
        return detailText;
    }

    public LiveData<Integer> getIconDrawable() {
        return iconDrawable;
    }

    public LiveData<Boolean> getIsConfirmButtonEnabled() {
        return isConfirmButtonEnabled;
    }

    public LiveData<Consumable<Boolean>> getShouldNavigateBack() {
        return shouldNavigateBack;
    }

    /**
     * Closes without sending any request and without notifying the listener.
     */
    public void onCancelClicked() {
        shouldNavigateBack.setValue(new Consumable<>(true));
    }

    public void onCheckedChanged(boolean checked) {
        if (checked) {
            isConfirmButtonEnabled.setValue(true);
        } else {
            isConfirmButtonEnabled.setValue(false);
        }
    }

    /**
     * Each click issues its own patch request, and the button state is not changed here.
     */
    public void onConfirmClicked() {
        updateSettings();
    }

    public void setAction(Action action,
            SettingsShiftWorkingTurnoffFragment.STShiftWorkingTurnoffFragmentListener listener,
            @Nullable String detailText) {
        this.action = action;
        this.listener = listener;
        // The custom text is stored before initialize runs, so initialize's null check keeps it
        // instead of using the default.
        if (detailText != null) {
            this.detailText.setValue(new FormattableString(detailText));
        }
        initialize();
    }

    public enum Action {
        EditAddress,
        DeleteEmail,
    }
}
