/*
 * Drives the screen shown for a deactivated email address. init stores its arguments, picks one of
 * three states, fills the heading, message, button text and button style LiveData for that state,
 * and posts one tracking event. A non-primary address always gets the delete state. A primary
 * address gets the update state when the previous screen was email settings, and the add state
 * otherwise. The fragment observes the LiveData through the getters and can read back both
 * arguments.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsEmailDeactivatedFragment;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Email;

public class SettingsEmailDeactivatedFragmentViewModel extends ViewModel {

    /**
     * Set by each show method to the state matching the texts published alongside it.
     */
    @NonNull
    @VisibleForTesting
    private final MutableLiveData<SettingsEmailDeactivatedFragment.DeactivatedEmailFragmentState> deactivatedEmailFragmentState = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    private final MutableLiveData<FormattableString> headingText = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    private final MutableLiveData<FormattableString> messageText = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    private final MutableLiveData<FormattableString> buttonText = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    private final MutableLiveData<ScoopButton.ButtonStyle> buttonStyle = new MutableLiveData<>();

    /**
     * Only the add state sets this. The delete and update states leave its previous value, which
     * is null if add was never shown.
     */
    @NonNull
    @VisibleForTesting
    private final MutableLiveData<Boolean> shouldCenterAlignMessageText = new MutableLiveData<>();

    /**
     * Receives one event per init call, naming the screen variant that was shown.
     */
    @NonNull
    @VisibleForTesting
    private MutableLiveData<Consumable<TrackEvent>> sendTrackEvent = new MutableLiveData<>();

    /**
     * Stored by init through setArguments; false until init runs.
     */
    private boolean isPreviousFragmentEmailSettings;

    /**
     * Null until init stores the address passed to it.
     */
    @Nullable
    private Email deactivatedEmail;

    private void setArguments(@NonNull Email deactivatedEmail, boolean isPreviousFragmentEmailSettings) {
        this.deactivatedEmail = deactivatedEmail;
        this.isPreviousFragmentEmailSettings = isPreviousFragmentEmailSettings;
    }

    /**
     * Used for a primary address when the previous screen was not email settings. The message
     * takes the address as its one format argument and is centered, and the button uses the
     * Primary style.
     */
    private void showAddEmailFragmentState(@NonNull Email deactivatedEmail) {
        deactivatedEmailFragmentState.setValue(SettingsEmailDeactivatedFragment.DeactivatedEmailFragmentState.ADD_EMAIL);
        headingText.setValue(new FormattableString(R.string.settings_email_please_add));
        messageText.setValue(new FormattableString(R.string.settings_email_deactivated_please_add,
                new FormattableString.FormatArgument(deactivatedEmail.getEmailAddress())));
        shouldCenterAlignMessageText.setValue(true);
        buttonStyle.setValue(ScoopButton.ButtonStyle.Primary);
        buttonText.setValue(new FormattableString(R.string.settings_email_add_email));
    }

    private void showDeleteEmailFragmentState(@NonNull Email deactivatedEmail) {
        deactivatedEmailFragmentState.setValue(SettingsEmailDeactivatedFragment.DeactivatedEmailFragmentState.DELETE_EMAIL);
        headingText.setValue(new FormattableString(R.string.settings_email_deactivated));
        // The delete message string takes the address in two format arguments, so it is passed
        // twice.
        messageText.setValue(new FormattableString(R.string.settings_email_deactivated_delete,
                new FormattableString.FormatArgument(deactivatedEmail.getEmailAddress()),
                new FormattableString.FormatArgument(deactivatedEmail.getEmailAddress())));
        // Delete is the only state that uses the Danger button style.
        buttonStyle.setValue(ScoopButton.ButtonStyle.Danger);
        buttonText.setValue(new FormattableString(R.string.settings_email_delete_email));
    }

    /**
     * Used for a primary address when the previous screen was email settings. The message takes
     * the address once, and the button uses the Primary style.
     */
    private void showUpdateEmailFragmentState(@NonNull Email deactivatedEmail) {
        deactivatedEmailFragmentState.setValue(SettingsEmailDeactivatedFragment.DeactivatedEmailFragmentState.UPDATE_EMAIL);
        headingText.setValue(new FormattableString(R.string.settings_email_deactivated));
        messageText.setValue(new FormattableString(R.string.settings_email_deactivated_update,
                new FormattableString.FormatArgument(deactivatedEmail.getEmailAddress())));
        buttonStyle.setValue(ScoopButton.ButtonStyle.Primary);
        buttonText.setValue(new FormattableString(R.string.settings_email_update_email));
    }

    @NonNull
    public LiveData<ScoopButton.ButtonStyle> getButtonStyle() {
        return buttonStyle;
    }

    @NonNull
    public LiveData<FormattableString> getButtonText() {
        return buttonText;
    }

    @Nullable
    public Email getDeactivatedEmail() {
        return deactivatedEmail;
    }

    @NonNull
    public LiveData<SettingsEmailDeactivatedFragment.DeactivatedEmailFragmentState> getDeactivatedEmailFragmentState() {
        return deactivatedEmailFragmentState;
    }

    @NonNull
    public LiveData<FormattableString> getHeadingText() {
        return headingText;
    }

    @NonNull
    public LiveData<FormattableString> getMessageText() {
        return messageText;
    }

    @NonNull
    public LiveData<Consumable<TrackEvent>> getSendTrackEvent() {
        return sendTrackEvent;
    }

    @NonNull
    public LiveData<Boolean> getShouldCenterAlignMessageText() {
        return shouldCenterAlignMessageText;
    }

    /**
     * Must be called before the LiveData getters hold values. Example: a primary address with
     * isPreviousFragmentEmailSettings false goes through both checks to the add state and posts
     * the addEmailScreen event.
     */
    public void init(@NonNull Email deactivatedEmail, boolean isPreviousFragmentEmailSettings) {
        setArguments(deactivatedEmail, isPreviousFragmentEmailSettings);

        // isPrimary is checked first, so the previous-screen flag has no effect for a non-primary
        // address.
        if (!deactivatedEmail.isPrimary()) {
            showDeleteEmailFragmentState(deactivatedEmail);
            sendTrackEvent.setValue(new Consumable<>(TrackEvent.profileAction.viewAction
                    .deleteEmailScreen));
        } else if (isPreviousFragmentEmailSettings) {
            showUpdateEmailFragmentState(deactivatedEmail);
            sendTrackEvent.setValue(new Consumable<>(TrackEvent.profileAction.viewAction
                    .updateEmailScreen));
        } else {
            showAddEmailFragmentState(deactivatedEmail);
            sendTrackEvent.setValue(new Consumable<>(TrackEvent.profileAction.viewAction
                    .addEmailScreen));
        }
    }

    /**
     * Returns the flag that init stored, or false if init has not been called.
     */
    public boolean isPreviousFragmentEmailSettings() {
        return isPreviousFragmentEmailSettings;
    }
}
