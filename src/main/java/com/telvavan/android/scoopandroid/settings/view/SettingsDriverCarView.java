/*
 * Shows one child view at a time in a FrameLayout under a driver tab and a car tab, and builds a
 * new child view on every state change. A Stack of ViewState records navigation: showViewState
 * pushes the state, reports analytics and displays it. onBackPressed pops and rebuilds the
 * previous state, and reports the back press as unhandled once the stack runs out. The driver tab
 * shows either the driver form or the background-check result, depending on whether the account
 * still needs driver info. The view listens to the forms, the check dialog and the result view,
 * and passes close and state-change events to a DriverCarListener.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingDriverView;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingVehicleView;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.SettingsCheckrDialog;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.BackHandler;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.DriverInfo;

import java.util.Stack;

public class SettingsDriverCarView extends LinearLayout implements OnboardingDriverView.CancelOrNextListener,
        SettingsCheckrDialog.CheckrDialogListener, AccountBaseFragment.CancelOrNextListener, SettingsCheckrResultView.CheckrResultListener,
        BackHandler {

    @BindView(R.id.st_driver_tab)
    TextView driverTab;
    @BindView(R.id.st_car_tab)
    TextView carTab;
    @BindView(R.id.st_driver_highlight)
    View driverHighlight;
    @BindView(R.id.st_car_highlight)
    View carHighlight;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * The top entry is the current state. showViewState pushes without checking for duplicates, so
     * the same state can appear more than once.
     */
    private Stack<ViewState> backstack = new Stack<>();
    /**
     * Static, so it is obtained once when the class is initialised and shared by every instance.
     */
    private static final AccountManager accountManager = ScoopProvider.Instance.accountManager();
    private DriverCarListener listener;

    /**
     * Read on each state change for the driver-info need and the check status, so changes to this
     * object affect which screen the driver tab picks.
     */
    @NonNull
    Account account;

    /**
     * account is assigned before inflating, because onFinishInflate immediately shows the driver
     * tab, which reads it.
     */
    public SettingsDriverCarView(Context context, @NonNull Account account) {
        super(context);
        this.account = account;
        LayoutInflater.from(context).inflate(R.layout.view_settings_driver_car, this);
        onFinishInflate();
    }

    private void display(ViewState viewState, View view) {
        updateTabUI(viewState);
        // Removing the old child discards its state; revisiting a state builds a new view.
        container.removeAllViews();
        container.addView(view);
    }

    /**
     * Builds a new view on every call with this view as its listener; a ViewState value without a
     * case returns null.
     */
    private View getViewForState(ViewState viewState) {
        ViewGroup view = null;
        switch (viewState) {
            case Car:
                view = new OnboardingVehicleView(getContext(), account, this, true);
                break;
            case Driver:
                view = new OnboardingDriverView(getContext(), account, this);
                break;
            case CheckrResult:
                view = new SettingsCheckrResultView(getContext(), account.getCheckrStatus());
                ((SettingsCheckrResultView) view).setListener(this);
                break;
            default:
        }
        return view;
    }

    private ViewState getViewState() {
        // Returns null before anything has been shown; null never matches a real state in the
        // tab-click checks.
        if (backstack.empty()) {
            return null;
        }
        return backstack.peek();
    }

    /**
     * Pops the current state and returns the one below it, skipping Driver entries once the check
     * has been submitted. Example: with the stack [Driver, Car] and a pending check, Car is popped
     * and Driver is on top, so the method recurses. Driver is then popped, the stack is empty,
     * null is returned and the back press goes unhandled.
     */
    private ViewState goToLastViewState() {
        backstack.pop();
        if (backstack.empty()) {
            return null;
        } else {
            ViewState nextState = backstack.peek();
            // Compares the driving status's check string with the name of the notsubmitted
            // constant.
            boolean checkrSubtmitted = !account.getDrivingStatus().getCheckStatus().equals(Account.CheckrStatus.notsubmitted.toString());

            // if the next viewstate is driver pick last viewState if checkr was submitted
            // since we never want the user to end up on driver if they've already
            // submitted and the only others states are car and checkr results
            if (nextState == ViewState.Driver && checkrSubtmitted) {
                return goToLastViewState();
            }
            // Analytics is sent only for the state that is finally returned, not for skipped
            // entries.
            sendAnalyticsForViewState(nextState);
            return nextState;
        }
    }

    private void initController() {
        // Show the driver tab by default
        showDriverTab();
    }

    private void sendAnalyticsForViewState(ViewState viewState) {
        switch (viewState) {
            case Driver:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.OnboardingDriver);
                break;
            case Car:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.OnboardingVehicle);
                break;
            case CheckrResult:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.CheckrResult);
                break;
        }
    }

    /**
     * Every state shown through showViewState is pushed, so back presses return through them in
     * reverse order.
     */
    private void setViewState(ViewState viewState) {
        backstack.push(viewState);
        sendAnalyticsForViewState(viewState);
    }

    /**
     * Example: an account that still needs driver info gets the Driver form; any other account
     * gets the check result screen.
     */
    private void showDriverTab() {
        if (account.needsDriverInfo()) {
            showViewState(ViewState.Driver);
        } else {
            showViewState(ViewState.CheckrResult);
        }
    }

    /**
     * Driver and CheckrResult both highlight the driver tab. Unselected highlights use INVISIBLE
     * so the tab row keeps its layout.
     */
    private void updateTabUI(ViewState viewState) {
        if (viewState == ViewState.Driver || viewState == ViewState.CheckrResult) {
            driverTab.setSelected(true);
            driverHighlight.setVisibility(VISIBLE);
        } else {
            driverTab.setSelected(false);
            driverHighlight.setVisibility(View.INVISIBLE);
        }
        if (viewState == ViewState.Car) {
            carTab.setSelected(true);
            carHighlight.setVisibility(VISIBLE);
        } else {
            carTab.setSelected(false);
            carHighlight.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.st_car_tab)
    public void carPressed() {
        // Ignoring a tap on the car tab while it is already shown keeps duplicate Car entries off
        // the back stack.
        if (getViewState() == ViewState.Car) {
            return;
        }
        showViewState(ViewState.Car);
    }

    @Override
    public void closeAndContinue() {
        // Moves to the result screen only once the account no longer needs driver info; otherwise
        // nothing changes.
        if (!account.needsDriverInfo()) {
            showViewState(ViewState.CheckrResult);
        }
    }

    @OnClick(R.id.st_driver_tab)
    public void driverPressed() {
        // Either driver-tab state counts as already being on that tab, so a tap then does nothing.
        if (getViewState() == ViewState.Driver || getViewState() == ViewState.CheckrResult) {
            return;
        }
        showDriverTab();
    }

    @Override
    public BackEventResult onBackPressed() {
        // The returned state is already on top of the stack, so it is rebuilt and displayed
        // without another push. NotHandled leaves the back press to the caller.
        ViewState newState = goToLastViewState();
        if (newState == null) {
            return BackEventResult.NotHandled;
        } else {
            View view = getViewForState(newState);
            display(newState, view);
            return BackEventResult.Handled;
        }
    }

    @Override
    public void onCancelSelected() {
        // Without a listener the cancel is dropped.
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        initController();
    }

    @Override
    public void onNextSelected(DriverInfo info) {
        // A null info moves straight to the car tab; otherwise the check dialog opens for the
        // entered info, with this view as its listener.
        if (info == null) {
            showViewState(ViewState.Car);
        } else {
            SettingsCheckrDialog dialog = new SettingsCheckrDialog(getContext(), account, info);
            dialog.setListener(this);
            dialog.show();
        }
    }

    /**
     * Dismissing the check dialog leaves the current screen and the stack unchanged.
     */
    @Override
    public void cancelDialog() {
    }

    @Override
    public void onNextSelected() {
        // Does nothing while the car view is on top; from any other state it asks the owner to
        // close.
        if (getViewState() == ViewState.Car) {
            return;
        }
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onScheduleClicked() {
        // Casts the context, so this view must be hosted in an Activity.
        FullScreenActivity.showScheduleForNextAvailableCard((Activity) getContext());
    }

    public void setListener(DriverCarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSupportClicked() {
        SCIntent.goToSupport(getContext(), getResources().getString(R.string.settings_support_email_address));
    }

    public void showViewState(ViewState viewState) {
        // Car sends the vehicle-settings track event, and every other state sends the
        // driver-settings one.
        if (viewState == ViewState.Car) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.vehicleSettingsView);
        } else {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.driverSettingsView);
        }
        // The listener is told before the stack and container change. Back navigation does not go
        // through here, so it does not fire onViewStateChange.
        if (listener != null) {
            listener.onViewStateChange();
        }
        setViewState(viewState);
        View view = getViewForState(viewState);
        display(viewState, view);
    }

    public enum ViewState {
        Driver,
        CheckrResult,
        Car
    }

    /**
     * Implemented by the owner: onClose asks to leave this screen, and onViewStateChange fires at
     * the start of each showViewState call.
     */
    public interface DriverCarListener {

        void onClose();

        void onViewStateChange();
    }
}
