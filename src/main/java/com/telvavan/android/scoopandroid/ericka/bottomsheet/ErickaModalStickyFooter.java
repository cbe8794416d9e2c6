/*
 * Shows the bottom sheet's main action button and a carpool credits row, driven by an
 * ErickaModalStickyFooterViewModel. setViewModel observes the view model's credits, button-mode
 * and credit-failure streams with the view lifecycle owner. It then registers this view as a
 * lifecycle observer and requests a refresh, and it must run before the lifecycle callbacks, which
 * use the view model. Resume and pause ask the view model to subscribe and dispose its observers,
 * and destroy unregisters this view. A click sends the last recorded mode to the listener, and the
 * static apply methods let outside callers reach the private handlers.
 */
package com.telvavan.android.scoopandroid.ericka.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.BaseTripBottomSheetFragment;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Sticky footer for the Ericka modal bottom sheet.
 */
public class ErickaModalStickyFooter extends LinearLayout implements BaseTripBottomSheetFragment.RefreshableContent,
        LifecycleObserver {

    @BindView(R.id.button_main_action)
    ScoopButton mainActionButton;
    @BindView(R.id.carpool_credits)
    LinearLayout carpoolCreditsContainer;
    @BindView(R.id.carpool_credits_textview)
    TextView carpoolCreditsTextView;

    @Nullable
    private ErickaModalContent.PostSignupErickaContainerListener listener;

    private ErickaModalStickyFooterViewModel viewModel;
    private Lifecycle lifecycle;

    @NonNull
    private MainActionButtonMode mainActionButtonMode = MainActionButtonMode.DISABLED;

    private final Observer<Integer> carpoolCreditsObserver = this::showCarpoolCredits;
    private final Observer<Consumable<Boolean>> failedCarpoolCreditsRetrievalObserver = this::onCarpoolCreditsFailed;
    private final Observer<MainActionButtonMode> mainActionButtonModeObserver;

    public ErickaModalStickyFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ericka_modal_sticky_footer, this);
        ButterKnife.bind(this);

        mainActionButtonModeObserver = this::setMainActionButtonMode;
    }

    public ErickaModalStickyFooter(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ericka_modal_sticky_footer, this);
        ButterKnife.bind(this);

        mainActionButtonModeObserver = this::setMainActionButtonMode;
    }

    // Entry points for FooterObserver.
    public static void applyCarpoolCredits(ErickaModalStickyFooter footer, @Nullable Integer credits) {
        footer.showCarpoolCredits(credits);
    }

    public static void onCarpoolCreditsFailed(ErickaModalStickyFooter footer, Consumable<Boolean> consumedFailedRetrievalEvent) {
        footer.onCarpoolCreditsFailed(consumedFailedRetrievalEvent);
    }

    public static void applyMainActionButtonMode(ErickaModalStickyFooter footer, @Nullable MainActionButtonMode mainActionButtonMode) {
        footer.setMainActionButtonMode(mainActionButtonMode);
    }

    private void showCarpoolCredits(@Nullable Integer credits) {
        AccountManager accountManager = AccountManager.Instance;
        // Credits are shown unless Scoop is known to be unavailable
        if (credits != null && credits != 0
                && (accountManager.isScoopAvailable() == null || accountManager.isScoopAvailable())) {
            // Example: credits 3 with availability null picks the plural form for 3, inserts it
            // into the you-have-credit message and shows the row. Credits 0 or null, or
            // availability false, hide the row instead, while negative counts pass the check and
            // are shown.
            final String carpoolCreditsBold = getResources().getQuantityString(R.plurals.carpool_credits, credits, credits);
            String message = String.format(
                    getContext().getString(R.string.post_signup_carpool_credits_you_have_credit),
                    carpoolCreditsBold);
            carpoolCreditsTextView.setText(message);
            carpoolCreditsContainer.setVisibility(VISIBLE);
            return;
        }
        carpoolCreditsContainer.setVisibility(GONE);
    }

    private void onCarpoolCreditsFailed(Consumable<Boolean> consumedFailedRetrievalEvent) {
        if (consumedFailedRetrievalEvent == null) {
            return;
        }
        // The event is consumed on read, so the toast appears once per failure even if the same
        // event is delivered again.
        Boolean hasFailed = consumedFailedRetrievalEvent.getValueAndConsume();
        if (hasFailed == null || !hasFailed) {
            return;
        }
        Dialogs.toast(getContext().getString(R.string.error_getting_credits));
        carpoolCreditsContainer.setVisibility(GONE);
    }

    private void setMainActionButtonMode(@Nullable MainActionButtonMode mainActionButtonMode) {
        // A null mode hides the button but leaves mainActionButtonMode as it was.
        if (mainActionButtonMode == null) {
            mainActionButton.setVisibility(GONE);
            return;
        }

        this.mainActionButtonMode = mainActionButtonMode;
        // DISABLED and INVITE hide the credits row, while SCHEDULE leaves it as showCarpoolCredits
        // last set it. showCarpoolCredits does not read the mode, so credits delivered later can
        // make the row visible again in any mode.
        switch (mainActionButtonMode) {
            case DISABLED:
                mainActionButton.setVisibility(GONE);
                carpoolCreditsContainer.setVisibility(GONE);
                break;
            case SCHEDULE:
                mainActionButton.setText(R.string.post_signup_schedule);
                mainActionButton.setVisibility(VISIBLE);
                break;
            case INVITE:
                mainActionButton.setText(R.string.post_signup_invite_button);
                mainActionButton.setVisibility(VISIBLE);
                carpoolCreditsContainer.setVisibility(GONE);
                break;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void deregisterLifecycle() {
        // The null check and reset make this safe to call repeatedly, which lets registerLifecycle
        // call it unconditionally before switching lifecycles.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void disposeObservers() {
        // Lifecycle events reach this view only after setViewModel registers it, and by then
        // viewModel is set. Pausing disposes what subscribeObservers set up on resume.
        viewModel.disposeObservers();
    }

    @OnClick(R.id.button_main_action)
    public void onMainActionButtonClicked() {
        if (listener == null) {
            ScoopLog.logError("Listener not set on R.id.button_main_action in ErickaModalStickyFooter");
            return;
        }
        // DISABLED has no case, so a click in that mode does nothing.
        switch (mainActionButtonMode) {
            case INVITE:
                listener.onInviteUsersClicked();
                break;
            case SCHEDULE:
                listener.onScheduleClicked();
                break;
        }
    }

    @Override
    public void refreshContent() {
        // Calls made before setViewModel do nothing.
        if (viewModel != null) {
            viewModel.refreshContent();
        }
    }

    public void registerLifecycle(@NonNull Lifecycle lifecycle) {
        // Deregistering first keeps this view attached to at most one lifecycle. addObserver
        // brings a new observer up to the lifecycle's current state, so registering with an
        // already resumed lifecycle calls subscribeObservers at once.
        deregisterLifecycle();
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public ErickaModalStickyFooter setListener(@Nullable ErickaModalContent.PostSignupErickaContainerListener listener) {
        this.listener = listener;
        return this;
    }

    public ErickaModalStickyFooter setViewModel(
            @NonNull ErickaModalStickyFooterViewModel viewModel,
            @NonNull LifecycleOwner viewLifecycleOwner) {
        // The view model is stored before registerLifecycle because registration can dispatch
        // ON_RESUME immediately, and that callback uses viewModel. The observer objects are
        // reused, so LiveData ignores a repeat observe with the same owner but throws for a
        // different owner.
        this.viewModel = viewModel;
        viewModel.getCarpoolCredits().observe(viewLifecycleOwner, carpoolCreditsObserver);
        viewModel.getMainActionButtonMode().observe(viewLifecycleOwner, mainActionButtonModeObserver);
        viewModel.getCarpoolCreditsRetrievalFailureEvent().observe(viewLifecycleOwner, failedCarpoolCreditsRetrievalObserver);
        registerLifecycle(viewLifecycleOwner.getLifecycle());

        // Requests fresh credits and button state as soon as the view model is attached.
        viewModel.refreshContent();
        return this;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void subscribeObservers() {
        viewModel.subscribeObservers();
    }

    /**
     * Describes the state of the main action button in the view.
     */
    public enum MainActionButtonMode {
        /**
         * Let the user schedule
         */
        SCHEDULE,

        /**
         * Let the user invite other users
         */
        INVITE,

        /**
         * Button is hidden
         */
        DISABLED
    }
}
