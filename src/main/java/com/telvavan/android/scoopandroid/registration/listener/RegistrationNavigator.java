/*
 * Steps a sign-up flow through its screens and ends it by creating an account. A stack of
 * ViewState values records the screens shown, and its top is the current one. goToNext asks the
 * successor table for the current FlowOrder for the next state; goToViewState then either pushes
 * and shows that state or, for End, starts account creation instead. goBack pops the stack and
 * shows the previous entry again. A busy flag blocks forward moves while creation runs, and a
 * status-409 failure opens a dialog whose buttons route back here through the static entry points.
 */
package com.telvavan.android.scoopandroid.registration.listener;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.model.singletons.MultiTargetConsumer;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;
import com.telvavan.android.scoopandroid.registration.view.RegistrationContainerView;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.Account;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Stack;

public class RegistrationNavigator implements RegistrationNavigationListener {
    private static final String TAG = RegistrationNavigator.class.getSimpleName();
    /**
     * The top is the screen on display; End is never pushed, because goToViewState returns before
     * pushing it.
     */
    private Stack<ViewState> backstack = new Stack<ViewState>();
    /**
     * Set when creation starts and cleared only on failure, so after a successful creation
     * goToNext stays a no-op.
     */
    private boolean isCheckingForNextScreen = false;
    /**
     * Chooses the successor table used by getNextScreen; it stays Regular unless setFlowOrder
     * changes it.
     */
    private FlowOrder flowOrder = FlowOrder.Regular;
    private RegistrationParentListener parentListener;
    private RegistrationContainerView signupContainer;

    public RegistrationNavigator(RegistrationContainerView signupContainer, RegistrationParentListener parentListener) {
        this.signupContainer = signupContainer;
        this.parentListener = parentListener;
    }

    /**
     * These static entry points let listener objects that hold only a navigator reference reach
     * the private handlers below; the View argument is passed along, but the handlers do not read
     * it.
     */
    public static void goToScoopCareFromDialog(RegistrationNavigator navigator, View view) {
        navigator.onScoopCareFromDialog(view);
    }

    public static void signInFromDialog(RegistrationNavigator navigator, RegistrationManager registrationManager,
            View view) {
        navigator.onSigninFromDialog(registrationManager, view);
    }

    public static void updateEmailFromDialog(RegistrationNavigator navigator, View view) {
        navigator.onUpdateEmailFromDialog(view);
    }

    /**
     * Forwards a creation failure to onCreateAccountError, which notifies the given listener
     * before classifying the error.
     */
    public static void handleCreateAccountError(RegistrationNavigator navigator,
            CreateAccountListener createAccountListener, Throwable throwable) {
        navigator.onCreateAccountError(createAccountListener, throwable);
    }

    /**
     * Moves forward to the screen that follows the given view state in the current flow order.
     *
     * @param currentViewState The view state the user is viewing right now.
     */
    private void checkViewStateAndGoForwardIfPossible(ViewState currentViewState) {
        goToViewState(getNextScreen(currentViewState), true);
    }

    /**
     * An empty stack, as before start is called or after every entry is popped, reads as
     * AccountInfo.
     */
    private ViewState getCurrentViewState() {
        if (backstack.empty()) {
            return ViewState.AccountInfo;
        } else {
            return backstack.peek();
        }
    }

    /**
     * Logs and returns null for a flow order with no successor table; the tables themselves also
     * return null for states they do not list.
     */
    private ViewState getNextScreen(@Nullable ViewState currentViewState) {
        switch (flowOrder) {
            case Facebook:
                return getNextViewStateFacebookOrdering(currentViewState);
            case Regular:
                return getNextViewStateRegularOrdering(currentViewState);
            default:
                ScoopLog.logError("Invalid Flow Order!");
        }

        return null;
    }

    /**
     * The Facebook flow skips the password screen, so AccountInfo leads straight to End. A null
     * current state starts at AccountInfo, and End maps to itself with a logged error.
     */
    private ViewState getNextViewStateFacebookOrdering(@Nullable ViewState currentViewState) {
        if (currentViewState == null) {
            return ViewState.AccountInfo;
        }

        switch (currentViewState) {
            case AccountInfo:
                return ViewState.End;
            case End:
                ScoopLog.logError("Should not navigate from end");
                return ViewState.End;
            default:
                ScoopLog.logError("Invalid Case!");
                return null;
        }
    }

    /**
     * Regular flow: AccountInfo, then AccountPassword, then End. For example, goToNext on
     * AccountPassword requests End and so triggers account creation. EmailAlreadyUsed is not
     * listed and yields null.
     */
    private ViewState getNextViewStateRegularOrdering(@Nullable ViewState currentViewState) {
        if (currentViewState == null) {
            return ViewState.AccountInfo;
        }

        switch (currentViewState) {
            case AccountInfo:
                return ViewState.AccountPassword;
            case AccountPassword:
                return ViewState.End;
            case End:
                ScoopLog.logError("Should not navigate from end");
                return ViewState.End;
            default:
                ScoopLog.logError("Invalid Case!");
                return null;
        }
    }

    /**
     * Pops the current screen and shows the one now on top. It returns null without changing the
     * view when the stack was empty, or held a single entry that the pop leaves empty, which tells
     * goBack to report the press as unhandled. For example, [AccountInfo, AccountPassword] shows
     * AccountInfo and returns it.
     */
    private ViewState goToLastViewState() {
        if (backstack.empty()) {
            return null;
        }

        backstack.pop();
        if (backstack.empty()) {
            return null;
        }

        ViewState state = getCurrentViewState();

        signupContainer.goBackToView(state);

        sendAnalyticsForViewState(state);
        return state;
    }

    /**
     * swipeLeft is passed straight to the container for the forward transition; start passes false
     * for the first screen, and the other moves pass true.
     */
    private ViewState goToViewState(ViewState desiredViewState, boolean swipeLeft) {
        // End is a signal rather than a screen, so it is never pushed. The busy flag is raised
        // before the request so that a second goToNext cannot start another one.
        if (desiredViewState == ViewState.End) {
            isCheckingForNextScreen = true;
            createAccount(new CreateAccountListener() {
                @Override
                public void accountCreated(Account account) {
                    parentListener.onACComplete();
                }

                @Override
                public void accountCreationFailed(Throwable error) {
                    // An IllegalStateException exits the flow as an error; every failure clears
                    // the busy flag so goToNext can try again.
                    if (error instanceof IllegalStateException) {
                        parentListener.onACExit(true);
                    }

                    isCheckingForNextScreen = false;
                }
            });
            return ViewState.End;
        }

        backstack.push(desiredViewState);
        signupContainer.goForwardToView(desiredViewState, swipeLeft);

        sendAnalyticsForViewState(desiredViewState);
        return desiredViewState;
    }

    /**
     * Notifies the listener first, so its busy-flag reset happens on every path. It then sorts the
     * error: non-SCOOP errors are logged as the raw throwable, a SCOOP status 409 opens the
     * return-to-email dialog without logging, and other SCOOP errors are logged as the parsed
     * ScoopApiError.
     */
    private void onCreateAccountError(CreateAccountListener createAccountListener, Throwable throwable) {
        createAccountListener.accountCreationFailed(throwable);

        ScoopApiError error = ScoopApiError.fromThrowable(throwable);
        if (error.getType() != ScoopApiError.Type.SCOOP) {
            ErrorHandler.logError(throwable);
        } else if (error.getStatus() == 409) {
            showReturnToEmailDialog();
        } else {
            ErrorHandler.logError(error);
        }
    }

    /**
     * Hides the dialog before leaving, then hands the email held by the manager to the parent.
     */
    private void onSigninFromDialog(RegistrationManager registrationManager, View view) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.signInEmailAlreadyExists);

        signupContainer.hideReturnToEmailDialog();
        goToSigninWithEmail(registrationManager.getEmail());
    }

    /**
     * Logs the button press, hides the dialog and sends the user back to the email screen.
     */
    private void onUpdateEmailFromDialog(View view) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.updateEmailAlreadyExists);

        signupContainer.hideReturnToEmailDialog();
        returnToEmail();
    }

    private void onScoopCareFromDialog(View view) {
        signupContainer.hideReturnToEmailDialog();
        parentListener.goToContactScoopCare();
    }

    /**
     * AccountInfo and EmailAlreadyUsed both report the profile-info screen; End and any unlisted
     * state send nothing.
     */
    private void sendAnalyticsForViewState(ViewState desiredViewState) {
        switch (desiredViewState) {
            case AccountInfo:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ACProfileInfo);
                break;
            case EmailAlreadyUsed:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ACProfileInfo);
                break;
            case AccountPassword:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ACAccountPasswordPrompt);
                break;
        }
    }

    /**
     * Subscribes at once; on success it notifies the listener and then hides the keyboard, while
     * failure handling is left to the doOnError consumer built from this navigator and the
     * listener.
     */
    @Override
    public void createAccount(CreateAccountListener createAccountListener) {
        RegistrationManager.Instance.createAccount()
                .doOnError(new MultiTargetConsumer(this, createAccountListener, 2))
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        createAccountListener.accountCreated(account);
                        signupContainer.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Ignore, the error will be passed on to the listener.
                    }
                });
    }

    /**
     * Returns true when the back press was handled here: during a view transition it is swallowed,
     * and otherwise a screen is popped. False leaves the press to the caller, for example on the
     * first screen.
     */
    @Override
    public Boolean goBack() {
        if (getCurrentViewState() == ViewState.End) {
            return false;
        } else if (signupContainer.isInTransitionBetweenViews()) {
            return true;
        } else {
            if (goToLastViewState() == null) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void goToAddProfilePhoto() {
        parentListener.goToProfilePhotoActivity();
    }

    @Override
    public void goToNext() {
        // Don't do anything when transitioning between views.
        if (signupContainer.isInTransitionBetweenViews() || isCheckingForNextScreen) {
            return;
        }

        ViewState currentViewState = getCurrentViewState();
        checkViewStateAndGoForwardIfPossible(currentViewState);
    }

    @Override
    public void goToSigninWithEmail(String email) {
        parentListener.goToSigninWithEmail(email);
    }

    /**
     * Gives the same result as goBack; goBack always returns a non-null Boolean, so the unboxing
     * here cannot meet null.
     */
    public boolean onSystemBack() {
        return goBack();
    }

    public void refreshProfileView() {
        signupContainer.refreshProfilePhoto();
    }

    /**
     * Pushes AccountInfo again rather than popping back to it, so the stack grows, e.g.
     * [AccountInfo, AccountPassword, AccountInfo].
     */
    @Override
    public void returnToEmail() {
        goToViewState(ViewState.AccountInfo, true);
    }

    /**
     * Takes effect at the next goToNext; screens already on the stack are kept.
     */
    public void setFlowOrder(FlowOrder newFlowOrder) {
        flowOrder = newFlowOrder;
    }

    /**
     * Each button gets its own listener: sign-in gets one built with this navigator and the shared
     * manager, update-email uses action 0 and ScoopCare uses action 1 of NavigatorClickListener.
     */
    public void showReturnToEmailDialog() {
        RegistrationManager registrationManager = RegistrationManager.Instance;
        View.OnClickListener signInListener = new ReturnToEmailSignInClickListener(this, registrationManager);
        View.OnClickListener updateEmailListener = new NavigatorClickListener(this, 0);
        View.OnClickListener scoopCareListener = new NavigatorClickListener(this, 1);
        signupContainer.showReturnToEmailDialog(
                signInListener,
                updateEmailListener,
                scoopCareListener
        );
    }

    /**
     * Clears the stack so AccountInfo becomes its only entry, and shows it without the left swipe
     * used for later moves.
     */
    public void start() {
        backstack.clear();
        goToViewState(ViewState.AccountInfo, false);
    }

    /**
     * Parcelled as its ordinal, so reordering or inserting constants changes how stored values
     * read back. An out-of-range int makes createFromParcel throw ArrayIndexOutOfBoundsException.
     */
    public enum FlowOrder implements Parcelable {
        Facebook,
        Regular;

        public static final Parcelable.Creator<FlowOrder> CREATOR = new Parcelable.Creator<FlowOrder>() {
            @Override
            public FlowOrder createFromParcel(Parcel in) {
                return FlowOrder.values()[in.readInt()];
            }

            @Override
            public FlowOrder[] newArray(int size) {
                return new FlowOrder[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * The flow's screens plus End, which goToViewState treats as a request to create the account
     * rather than as a screen.
     */
    public enum ViewState {
        AccountInfo,
        AccountPassword,
        EmailAlreadyUsed,
        End
    }
}
