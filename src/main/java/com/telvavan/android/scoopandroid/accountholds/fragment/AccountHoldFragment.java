/*
 * Displays one account hold taken from the arguments under the key "HOLD" and wires its buttons to
 * two view models. An activity-scoped model carries out the actions (close, update, contact
 * support, submit, completion acknowledgement). A fragment-scoped model turns the hold into
 * display state and reports progress through the activity model. Once the hold is validated and
 * passed to the fragment model's init, seven LiveData streams are observed, each driving one
 * widget through a small update method. onResume asks the activity model to check completion and
 * the fragment model to refresh the hold, and analytics events record the confirmation screen and
 * button presses.
 */
package com.telvavan.android.scoopandroid.accountholds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldInformationView;
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldStepsView;
import com.telvavan.android.scoopandroid.accountholds.viewmodel.AccountHoldActivityViewModel;
import com.telvavan.android.scoopandroid.accountholds.viewmodel.AccountHoldFragmentViewModel;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.response.AccountHold;

import java.io.Serializable;

public class AccountHoldFragment extends Fragment {

    /**
     * Both view models stay null until onViewCreated assigns them, which is why the click handlers
     * and onResume check them first.
     */
    @Nullable
    private AccountHoldFragmentViewModel holdFragmentViewModel;
    @Nullable
    private AccountHoldActivityViewModel holdActivityViewModel;
    /**
     * Assigned only after the argument checks in onViewCreated pass; the click handlers read it
     * without a null check.
     */
    @NonNull
    private AccountHold accountHold;

    // ButterKnife
    @BindView(R.id.account_hold_information_view) AccountHoldInformationView accountHoldInformationView;
    @BindView(R.id.btn_account_hold_accept) ScoopButton acceptButton;
    @BindView(R.id.layout_account_hold_steps) AccountHoldStepsView accountHoldSteps;
    @BindView(R.id.btn_account_hold_close) ScoopButton closeButton;
    @BindView(R.id.btn_account_hold_contact) ScoopButton contactButton;
    @BindView(R.id.btn_account_hold_update) ScoopButton updateButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_account_hold, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so every fragment of that activity asking for this class gets
        // the same instance, and it outlives this fragment.
        holdActivityViewModel = new ViewModelProvider(requireActivity()).get(AccountHoldActivityViewModel.class);
        holdFragmentViewModel = new ViewModelProvider(this).get(AccountHoldFragmentViewModel.class);
        // Progress for the fragment model's work is shown through the activity model.
        holdFragmentViewModel.setShowProgressListener(holdActivityViewModel);

        // Retrieve the hold from the arguments
        Bundle bundle = getArguments();
        // Each failed argument check logs, shows a toast and returns before init and
        // listenToViewModel, so no observers are registered and the widgets keep their layout
        // defaults.
        if (bundle == null) {
            ScoopLog.logError("Bundle is null in AccountHoldFragment");
            showErrorToast();
            return;
        }
        Serializable hold = bundle.getSerializable("HOLD");
        if (hold == null) {
            ScoopLog.logError("Serializable is null in AccountHoldFragment");
            showErrorToast();
            return;
        } else if (!(hold instanceof AccountHold)) {
            ScoopLog.logError("Serializable is not an instance of AccountHold in AccountHoldFragment");
            showErrorToast();
            return;
        }

        accountHold = (AccountHold) hold;
        // A hold that is already completed means the confirmation screen is showing; this is
        // tracked each time the view is created.
        if (accountHold.isCompleted()) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.holdAction.viewAction.viewConfirmationScreen(
                    accountHold.getReasonStringForAnalytics()
                )
            );
        }
        // init has to run before listenToViewModel so that the observed LiveData describe this
        // hold.
        holdFragmentViewModel.init(accountHold);
        listenToViewModel();
    }

    private void updateAccountHold(AccountHold accountHold) {
        if (accountHold == null) return;
        accountHoldInformationView.setAccountHold(accountHold);
    }

    private void updateAccountHoldSteps(AccountHoldFragmentViewModel.AccountHoldStepParameters accountHoldStepParameters) {
        // Null parameters hide the steps panel; otherwise the panel gets the hold, its completion
        // listener and the activity model's next-button listener before it is shown.
        if (accountHoldStepParameters == null) {
            accountHoldSteps.setVisibility(View.GONE);
        } else {
            accountHoldSteps.setAccountHold(
                accountHoldStepParameters.getAccountHold(),
                accountHoldStepParameters.getStepsCompletedListener(),
                holdActivityViewModel.getNextButtonClickedListener()
            );
            accountHoldSteps.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_account_hold_close)
    public void onCloseClicked() {
        // Only the close handler logs a missing model; the other click handlers return silently.
        if (holdActivityViewModel == null) {
            ScoopLog.logError("Close clicked for AccountHold but the ViewModel is null");
            return;
        }
        holdActivityViewModel.closeClicked();
    }

    @OnClick(R.id.btn_account_hold_update)
    public void onUpdateClicked() {
        if (holdActivityViewModel == null) return;
        // The reason is sent as the literal "unknown" and the action as "updateApp", unlike
        // onAcceptClicked, which sends the hold's own reason and resolve action.
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.holdAction.buttonPress.resolveAction("unknown", accountHold.getRestrictionsStringForAnalytics(), "updateApp",
                                                            accountHold.doesResolveAutomatically()));
        holdActivityViewModel.updateClicked();
    }

    private void updateUpdateButtonVisibility(Boolean shouldShow) {
        // Null leaves the button as it is; only a definite true or false changes its visibility.
        if (shouldShow == null) return;
        if (shouldShow) {
            updateButton.setVisibility(View.VISIBLE);
        } else {
            updateButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_account_hold_contact)
    public void onContactClicked() {
        if (holdActivityViewModel == null) return;
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.holdAction.buttonPress.resolveAction("unknown", accountHold.getRestrictionsStringForAnalytics(), "contactScoopCare",
                                                            accountHold.doesResolveAutomatically()));
        holdActivityViewModel.contactSupportClicked();
    }

    private void updateContactButtonVisibility(Boolean shouldShow) {
        if (shouldShow == null) return;
        if (shouldShow) {
            contactButton.setVisibility(View.VISIBLE);
        } else {
            contactButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_account_hold_accept)
    public void onAcceptClicked() {
        if (holdActivityViewModel == null) return;
        // An enabled-looking button on a completed hold acknowledges completion. Otherwise the
        // else branch runs: for example, a completed hold whose button looks disabled skips submit
        // but still sends the tap to analytics.
        if (accountHold.isCompleted() && acceptButton.appearsEnabled()) {
            holdActivityViewModel.okButtonClickedOnCompletionScreen();
        } else {
            if (acceptButton.appearsEnabled()) {
                holdActivityViewModel.submitClicked();
            }
            // Carpooler-policy holds record whether the button looked enabled; every other reason
            // records its reason, restrictions and resolve action.
            if (accountHold.getReason() == AccountHold.AccountHoldReason.CARPOOLER_POLICY_NOT_APPROVED) {
                // Because this handler checks the button's look, taps can arrive while it appears
                // disabled; the label records which state the user saw.
                String state = acceptButton.appearsEnabled() ? "appearsEnabled" : "appearsDisabled";
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.holdAction.buttonPress.submitCarpoolerPolicy(
                            accountHold.getRestrictionsStringForAnalytics(), state, accountHold.doesResolveAutomatically()));
            } else {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.holdAction.buttonPress.resolveAction(accountHold.getReasonStringForAnalytics(),
                                                                    accountHold.getRestrictionsStringForAnalytics(),
                                                                    accountHold.getResolveActionStringForAnalytics(),
                                                                    accountHold.doesResolveAutomatically()));
            }
        }
    }

    private void updateAcceptText(FormattableString buttonText) {
        // Null text hides the accept button entirely; any text shows it, formatted with this
        // fragment's resources.
        if (buttonText == null) {
            acceptButton.setVisibility(View.GONE);
            return;
        }
        acceptButton.setVisibility(View.VISIBLE);
        acceptButton.setText(buttonText.format(getResources()));
    }

    private void updateAcceptEnabled(Boolean shouldShow) {
        // Null keeps the button's current look.
        if (shouldShow == null) return;
        acceptButton.setAppearsEnabled(shouldShow);
    }

    private void updateCloseButtonVisibility(Boolean shouldShow) {
        // Unlike the contact and update updaters, this one treats null as hide.
        if (shouldShow == null || !shouldShow) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These observer fields are created once per fragment instance, so the same objects are passed
     * to observe on each registration.
     */
    private final Observer<AccountHold> accountHoldObserver =
        this::updateAccountHold;

    private final Observer<AccountHoldFragmentViewModel.AccountHoldStepParameters> accountHoldStepParametersObserver =
        this::updateAccountHoldSteps;

    private final Observer<Boolean> shouldShowCloseButton =
        this::updateCloseButtonVisibility;

    private final Observer<FormattableString> buttonTextObserver =
        this::updateAcceptText;

    private final Observer<Boolean> isButtonEnabledObserver =
        this::updateAcceptEnabled;

    private final Observer<Boolean> shouldShowContactButtonObserver =
        this::updateContactButtonVisibility;

    private final Observer<Boolean> shouldShowUpdateButtonObserver =
        this::updateUpdateButtonVisibility;

    /*
     * Entry points for AccountHoldFragmentObserver; each does what the matching observer field
     * above does.
     */

    static void updateAccountHold(AccountHoldFragment fragment, AccountHold accountHold) {
        fragment.updateAccountHold(accountHold);
    }

    static void updateAccountHoldSteps(AccountHoldFragment fragment,
            AccountHoldFragmentViewModel.AccountHoldStepParameters accountHoldStepParameters) {
        fragment.updateAccountHoldSteps(accountHoldStepParameters);
    }

    static void updateCloseButtonVisibility(AccountHoldFragment fragment, Boolean shouldShow) {
        fragment.updateCloseButtonVisibility(shouldShow);
    }

    static void updateAcceptText(AccountHoldFragment fragment, FormattableString buttonText) {
        fragment.updateAcceptText(buttonText);
    }

    static void updateAcceptEnabled(AccountHoldFragment fragment, Boolean shouldShow) {
        fragment.updateAcceptEnabled(shouldShow);
    }

    static void updateContactButtonVisibility(AccountHoldFragment fragment, Boolean shouldShow) {
        fragment.updateContactButtonVisibility(shouldShow);
    }

    static void updateUpdateButtonVisibility(AccountHoldFragment fragment, Boolean shouldShow) {
        fragment.updateUpdateButtonVisibility(shouldShow);
    }

    /**
     * Each observer is tied to the view lifecycle, so it stops with the view, and a recreated view
     * registers again through onViewCreated.
     */
    private void listenToViewModel() {
        if (holdActivityViewModel == null) {
            ScoopLog.logError("Attempting to listen to hold ViewModels but holdActivityViewModel is null");
            return;
        }
        if (holdFragmentViewModel == null) {
            ScoopLog.logError("Attempting to listen to hold ViewModels but holdFragmentViewModel is null");
            return;
        }
        holdFragmentViewModel.getShouldShowCloseButton().observe(getViewLifecycleOwner(), shouldShowCloseButton);
        holdFragmentViewModel.getButtonText().observe(getViewLifecycleOwner(), buttonTextObserver);
        holdFragmentViewModel.getIsAcceptButtonEnabled().observe(getViewLifecycleOwner(), isButtonEnabledObserver);
        holdFragmentViewModel.getAccountHold().observe(getViewLifecycleOwner(), accountHoldObserver);
        holdFragmentViewModel.getAccountHoldStepParameters().observe(getViewLifecycleOwner(), accountHoldStepParametersObserver);
        holdFragmentViewModel.getShouldShowContactUsButton().observe(getViewLifecycleOwner(), shouldShowContactButtonObserver);
        holdFragmentViewModel.getShouldShowUpdateButton().observe(getViewLifecycleOwner(), shouldShowUpdateButtonObserver);
    }

    private void showErrorToast() {
        Dialogs.cautionScoopToast(getContext(), getString(R.string.account_hold_unable_to_display_hold));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both models are assigned before the argument checks, so this continues even when the
        // hold could not be read from the arguments.
        if (holdFragmentViewModel == null || holdActivityViewModel == null) return;

        // Runs on every resume, not only the first, so the hold is checked again each time the
        // fragment returns to the foreground.
        holdActivityViewModel.checkHoldCompletedAndSubmit(false);
        // Run a check to see if updates to the hold are needed.
        holdFragmentViewModel.updateHold();
    }
}
