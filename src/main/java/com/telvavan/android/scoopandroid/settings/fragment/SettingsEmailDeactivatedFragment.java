/*
 * Shows a full-screen notice about a deactivated email, with a heading, a message, an action
 * button and a close link, and hides the activity's action bar while it is shown. newInstance puts
 * one flag in the arguments Bundle and passes the shared email view model and the email through
 * plain fields. onViewCreated then builds this fragment's own view model, initialises it with the
 * email and the flag, and observes its LiveData. The observed state chooses what the two buttons
 * do: delete and update leave through the activity's back press, while add pops the back stack.
 * Each observed text hides its view when the value is null.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsEmailDeactivatedFragmentViewModel;
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsEmailViewModel;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.BackHandler;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Email;

public class SettingsEmailDeactivatedFragment extends Fragment implements BackHandler {

    /**
     * Created in onViewCreated, so it is null until the view exists; onBackPressed relies on that
     * null check.
     */
    @Nullable
    private SettingsEmailDeactivatedFragmentViewModel settingsEmailDeactivatedFragmentViewModel;
    /**
     * Set only through newInstance and not saved in the arguments, so it is null in a fragment the
     * system rebuilds itself.
     */
    @Nullable
    private SettingsEmailViewModel settingsEmailViewModel;
    @Nullable
    private Email deactivatedEmail;

    private static final String KEY_IS_PREVIOUS_FRAGMENT_EMAIL_SETTINGS = "key_is_previous_fragment_email_settings";
    /**
     * Read from the arguments in onCreate, then passed to the view model, whose copy is what
     * onBackPressed checks.
     */
    private boolean isPreviousFragmentEmailSettings;

    /**
     * The observed state picks one of these values, and that value decides which click listeners
     * the button and the close link get.
     */
    public enum DeactivatedEmailFragmentState {
        DELETE_EMAIL,
        ADD_EMAIL,
        UPDATE_EMAIL
    }

    /**
     * Each of these view fields is assigned when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.email_deactivated_heading)
    TextView heading;

    @BindView(R.id.email_deactivated_message)
    TextView message;

    @BindView(R.id.email_deactivated_action_button)
    ScoopButton button;

    @BindView(R.id.email_deactivated_close)
    TextView close;

    @Override
    public BackEventResult onBackPressed() {
        // When the previous screen was not the email settings, the fragment pops itself and
        // reports the back press as handled. It also falls through when the view model is still
        // null.
        if (settingsEmailDeactivatedFragmentViewModel != null
                && !settingsEmailDeactivatedFragmentViewModel.isPreviousFragmentEmailSettings()) {
            getParentFragmentManager().popBackStack();
            return BackEventResult.Handled;
        }

        // Brings back the action bar that onViewCreated hid before letting the host process the
        // back press.
        setActionBarVisible(true);
        return BackEventResult.NotHandled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle model = getArguments();

        // Missing arguments count as false.
        isPreviousFragmentEmailSettings = model != null
                && model.getBoolean(KEY_IS_PREVIOUS_FRAGMENT_EMAIL_SETTINGS, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt by the system, it has neither the email nor the view model newInstance hands
        // over: its back stack entry is popped, back to the screen beneath.
        if (settingsEmailViewModel == null) {
            getParentFragmentManager().popBackStack();
            // With no view returned, onViewCreated does not run, so no view model or observers are
            // set up for this instance.
            return null;
        }
        View rootView = inflater.inflate(R.layout.fragment_settings_email_deactivated, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden before anything is observed. Every path that leaves the screen, apart from
        // popBackStack, shows the bar again.
        setActionBarVisible(false);
        // Scoped to this fragment, so the same instance is returned after a configuration change.
        settingsEmailDeactivatedFragmentViewModel = new ViewModelProvider(this).get(SettingsEmailDeactivatedFragmentViewModel.class);

        // deactivatedEmail is set only through newInstance; a fragment that the system rebuilt
        // without it has left in onCreateView.
        settingsEmailDeactivatedFragmentViewModel.init(deactivatedEmail, isPreviousFragmentEmailSettings);
        listenToSettingsEmailDeactivatedFragmentViewModel();
    }

    /**
     * The flag passed as shouldTrackLostDeletedEmailSettingsAr is stored under
     * KEY_IS_PREVIOUS_FRAGMENT_EMAIL_SETTINGS and read back in onCreate as
     * isPreviousFragmentEmailSettings.
     */
    public static SettingsEmailDeactivatedFragment newInstance(@NonNull SettingsEmailViewModel settingsEmailViewModel,
                                                               boolean shouldTrackLostDeletedEmailSettingsAr,
                                                               @NonNull Email deactivatedEmail) {

        Bundle bundle = new Bundle(1);
        bundle.putBoolean(KEY_IS_PREVIOUS_FRAGMENT_EMAIL_SETTINGS, shouldTrackLostDeletedEmailSettingsAr);

        SettingsEmailDeactivatedFragment settingsEmailDeactivatedFragment = new SettingsEmailDeactivatedFragment();
        settingsEmailDeactivatedFragment.setArguments(bundle);
        // This overload is the private setter below, not Fragment.setArguments, so the view model
        // and the email live only in memory.
        settingsEmailDeactivatedFragment.setArguments(settingsEmailViewModel, deactivatedEmail);

        return settingsEmailDeactivatedFragment;
    }

    @SuppressLint("RestrictedApi")
    private void setActionBarVisible(boolean visible) {
        // Throws if the fragment is detached or the host is not an AppCompatActivity; with no
        // action bar it does nothing.
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setShowHideAnimationEnabled(false);
            if (visible) {
                ((AppCompatActivity) requireActivity()).getSupportActionBar().show();
            } else {
                ((AppCompatActivity) requireActivity()).getSupportActionBar().hide();
            }
        }
    }

    private void setArguments(@NonNull SettingsEmailViewModel settingsEmailViewModel,
                              @NonNull Email deactivatedEmail) {
        this.settingsEmailViewModel = settingsEmailViewModel;
        this.deactivatedEmail = deactivatedEmail;
    }

    /**
     * Replaces the button's listener each time the state changes, so only the behaviour of the
     * latest state stays active.
     */
    private void setButtonOnClickListener(@NonNull DeactivatedEmailFragmentState deactivatedEmailFragmentState) {
        switch (deactivatedEmailFragmentState) {
            case DELETE_EMAIL:
                button.setOnClickListener(v -> {
                    setActionBarVisible(true);

                    // The back press comes before the delete call; the lambda still reaches both
                    // view models through this fragment's fields after it leaves the screen.
                    requireActivity().onBackPressed();

                    settingsEmailViewModel.deleteEmail(settingsEmailDeactivatedFragmentViewModel.getDeactivatedEmail());

                    // Send track event.
                    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.deleteEmailCta);
                });
                break;
            case UPDATE_EMAIL:
                button.setOnClickListener(v -> {
                    setActionBarVisible(true);

                    requireActivity().onBackPressed();

                    settingsEmailViewModel.showAddEmailInput(new Consumable<>(true));

                    // Send track event.
                    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.updateEmailCta);
                });
                break;
            case ADD_EMAIL:
                // Adding does not go through the activity's back press: it marks a change request,
                // asks for the email input, sends the event and then pops only this fragment.
                button.setOnClickListener(v -> {
                    settingsEmailViewModel.changeEmailRequested(true);
                    settingsEmailViewModel.showAddEmailInput(new Consumable<>(true));
                    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.addEmailCta);

                    getParentFragmentManager().popBackStack();
                });
                break;
        }
    }

    /**
     * Delete and update share one close behaviour that restores the action bar. Add just pops the
     * back stack and leaves the bar hidden.
     */
    private void setCloseButtonOnClickListener(@NonNull DeactivatedEmailFragmentState deactivatedEmailFragmentState) {
        switch (deactivatedEmailFragmentState) {
            case DELETE_EMAIL:
            case UPDATE_EMAIL:
                close.setOnClickListener(v -> {
                    setActionBarVisible(true);

                    requireActivity().onBackPressed();
                });
                break;
            case ADD_EMAIL:
                close.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        }
    }

    /*
     * Entry points for SettingsEmailDeactivatedClickListener; each does what the matching click
     * listener set above does.
     */

    static void onDeleteEmailClick(SettingsEmailDeactivatedFragment fragment, View view) {
        // Needs a fragment made by newInstance whose view has been created, since both view models
        // are dereferenced.
        fragment.setActionBarVisible(true);
        fragment.requireActivity().onBackPressed();
        fragment.settingsEmailViewModel.deleteEmail(fragment.settingsEmailDeactivatedFragmentViewModel.getDeactivatedEmail());
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.deleteEmailCta);
    }

    static void onUpdateEmailClick(SettingsEmailDeactivatedFragment fragment, View view) {
        fragment.setActionBarVisible(true);
        fragment.requireActivity().onBackPressed();
        fragment.settingsEmailViewModel.showAddEmailInput(new Consumable<>(true));
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.updateEmailCta);
    }

    static void onAddEmailClick(SettingsEmailDeactivatedFragment fragment, View view) {
        fragment.settingsEmailViewModel.changeEmailRequested(true);
        fragment.settingsEmailViewModel.showAddEmailInput(new Consumable<>(true));
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.addEmailCta);
        fragment.getParentFragmentManager().popBackStack();
    }

    /**
     * Same as the delete and update close behaviour.
     */
    static void onCloseDeactivatedClick(SettingsEmailDeactivatedFragment fragment, View view) {
        fragment.setActionBarVisible(true);
        fragment.requireActivity().onBackPressed();
    }

    /**
     * Same as the add close behaviour.
     */
    static void onCloseFragmentClick(SettingsEmailDeactivatedFragment fragment, View view) {
        fragment.getParentFragmentManager().popBackStack();
    }

    private void listenToSettingsEmailDeactivatedFragmentViewModel() {
        // Guards against use before onViewCreated has created the view model.
        if (settingsEmailDeactivatedFragmentViewModel == null) {
            return;
        }

        // Bound to the view's lifecycle, so the observers stop when the view is destroyed and
        // never touch view fields that are no longer bound.
        settingsEmailDeactivatedFragmentViewModel.getDeactivatedEmailFragmentState().observe(getViewLifecycleOwner(), deactivatedEmailFragmentStateObserver);
        settingsEmailDeactivatedFragmentViewModel.getHeadingText().observe(getViewLifecycleOwner(), headingTextObserver);
        settingsEmailDeactivatedFragmentViewModel.getMessageText().observe(getViewLifecycleOwner(), messageTextObserver);
        settingsEmailDeactivatedFragmentViewModel.getButtonText().observe(getViewLifecycleOwner(), buttonTextObserver);
        settingsEmailDeactivatedFragmentViewModel.getButtonStyle().observe(getViewLifecycleOwner(), buttonStyleObserver);
        settingsEmailDeactivatedFragmentViewModel.getShouldCenterAlignMessageText().observe(getViewLifecycleOwner(), shouldCenterAlignMessageTextObserver);
        settingsEmailDeactivatedFragmentViewModel.getSendTrackEvent().observe(getViewLifecycleOwner(), sendTrackEventObserver);
    }

    /**
     * Held as a field so the same observer object is passed on every call to observe.
     */
    private final Observer<DeactivatedEmailFragmentState> deactivatedEmailFragmentStateObserver = this::bindState;

    private void bindState(DeactivatedEmailFragmentState deactivatedEmailFragmentState) {
        // A null state keeps whatever listeners were set before.
        if (deactivatedEmailFragmentState == null) {
            return;
        }

        setButtonOnClickListener(deactivatedEmailFragmentState);
        setCloseButtonOnClickListener(deactivatedEmailFragmentState);
    }

    private final Observer<FormattableString> headingTextObserver = this::bindHeading;

    /**
     * Null hides the heading; otherwise the text is resolved against the current resources and the
     * heading is made visible again.
     */
    private void bindHeading(FormattableString headingText) {
        if (headingText == null) {
            heading.setVisibility(View.GONE);
        } else {
            heading.setVisibility(View.VISIBLE);
            heading.setText(headingText.format(getResources()));
        }
    }

    private final Observer<FormattableString> messageTextObserver = this::bindMessage;

    private void bindMessage(FormattableString messageText) {
        if (messageText == null) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setText(messageText.format(getResources()));
        }
    }

    private final Observer<FormattableString> buttonTextObserver = this::bindButtonText;

    private void bindButtonText(FormattableString buttonText) {
        if (buttonText == null) {
            // A null text hides the whole action button, not just its label.
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(buttonText.format(getResources()));
        }
    }

    private final Observer<ScoopButton.ButtonStyle> buttonStyleObserver = this::bindButtonStyle;

    private void bindButtonStyle(ScoopButton.ButtonStyle buttonStyle) {
        // A null style leaves the current style in place.
        if (buttonStyle == null) {
            return;
        }

        button.setButtonStyle(buttonStyle);
    }

    private final Observer<Boolean> shouldCenterAlignMessageTextObserver = this::bindMessageAlignment;

    private void bindMessageAlignment(Boolean toCenterAlign) {
        if (toCenterAlign == null) {
            return;
        }

        // Unboxing is safe after the null check; false aligns the message to the start of the text
        // instead of centring it.
        if (toCenterAlign) {
            message.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            message.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }
    }

    /*
     * Entry points for SettingsEmailDeactivatedObserver and GlobalConsumableObserver; each does
     * what the matching observer field does.
     */

    static void applyState(SettingsEmailDeactivatedFragment fragment, DeactivatedEmailFragmentState state) {
        fragment.bindState(state);
    }

    static void applyHeading(SettingsEmailDeactivatedFragment fragment, FormattableString headingText) {
        fragment.bindHeading(headingText);
    }

    static void applyMessage(SettingsEmailDeactivatedFragment fragment, FormattableString messageText) {
        fragment.bindMessage(messageText);
    }

    static void applyButtonText(SettingsEmailDeactivatedFragment fragment, FormattableString buttonText) {
        fragment.bindButtonText(buttonText);
    }

    static void applyButtonStyle(SettingsEmailDeactivatedFragment fragment, ScoopButton.ButtonStyle buttonStyle) {
        fragment.bindButtonStyle(buttonStyle);
    }

    static void applyMessageAlignment(SettingsEmailDeactivatedFragment fragment, Boolean toCenterAlign) {
        fragment.bindMessageAlignment(toCenterAlign);
    }

    /**
     * Public wrapper that lets code outside the fragment reuse the same send-once logic.
     */
    public static void handleTrackEvent(Consumable<TrackEvent> trackEvent) {
        sendTrackEvent(trackEvent);
    }

    /**
     * A static method reference, so this observer keeps no reference to the fragment instance.
     */
    private final Observer<Consumable<TrackEvent>> sendTrackEventObserver = SettingsEmailDeactivatedFragment::sendTrackEvent;

    // Sends the pending track event once, if there is one.
    private static void sendTrackEvent(Consumable<TrackEvent> trackEvent) {
        if (trackEvent == null) {
            return;
        }

        TrackEvent event = trackEvent.getValueAndConsume();
        // A null event is skipped, so nothing is sent.
        if (event != null) {
            ScoopAnalytics.getInstance().sendTrackEvent(event);
        }
    }
}
