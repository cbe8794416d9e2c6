/*
 * Chooses which full-screen content the view shows from the Intent's "key" extra (a
 * TripActivity.Screen) and its deep-link action. Password-reset requests go straight to
 * determineViewToDisplay. Every other request first waits for an asynchronous account lookup and
 * continues only when an account arrives. The constructor registers the presenter with the view,
 * and destroy disposes any pending lookup and drops the view, so no view call may follow destroy.
 */
package com.telvavan.android.scoopandroid.activity.mvp.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.mvp.FullScreenActivityContract;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.utility.DeepLinkParser;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;

public class FullScreenActivityPresenter implements FullScreenActivityContract.Presenter {

    /**
     * Set in the constructor and nulled by destroy.
     */
    private FullScreenActivityContract.View view;
    private CardManager cardManager;
    /**
     * Null until validateAccount subscribes; kept so destroy can dispose the lookup and stop its
     * callbacks from reaching a released view.
     */
    private DisposableSingleObserver<Account> accountCheck;

    private
    @Nullable
    OneWayTrip oneWayTrip;

    public FullScreenActivityPresenter(FullScreenActivityContract.View view, @Nullable OneWayTrip oneWayTrip) {
        this.view = view;
        cardManager = CardManager.Instance;
        this.oneWayTrip = oneWayTrip;
        view.setPresenter(this); // bidirectional communication
    }

    /**
     * Compares the deep-link action with the password-reset action string looked up through the
     * view; a null action returns false before any resource lookup.
     */
    private boolean shouldShowPasswordReset(String action) {
        // may be launched through a link
        return action != null && action.equals(view.getStringForId(R.string.deep_link_complete_password_reset));
    }

    private void validateAccount(@NonNull Intent intent) {
        // A lookup error and a success with a null account both route to the intent handler
        // activity; only a non-null account continues to determineViewToDisplay with the same
        // Intent.
        accountCheck = AccountShortcuts.account(Injector.appContainer, true).subscribeWith(
                new DisposableSingleObserver<Account>() {
                    @Override
                    public void onError(Throwable e) {
                        view.startIntentHandlerActivity();
                    }

                    @Override
                    public void onSuccess(Account account) {
                        if (account != null) {
                            determineViewToDisplay(intent);
                        } else { // the user is not authenticated
                            view.startIntentHandlerActivity();
                        }
                    }
                });
    }

    /*
    Determines if the user is authenticated on the server.
    If not, start the intent handler activity.
    Otherwise, determine which screen to display.
     */
    @Override
    public void checkIfAccountIsValidAndDetermineViewToDisplay(@NonNull Intent intent) {
        String action = DeepLinkParser.getAction(intent);

        // Allow password reset without network call.
        if ((TripActivity.Screen) intent.getSerializableExtra("key") ==
                TripActivity.Screen.PasswordReset || shouldShowPasswordReset(action)) {
            determineViewToDisplay(intent);
        } else {
            validateAccount(intent);
        }
    }

    @Override
    public void destroy() {
        // Needed because destroy can run before validateAccount ever subscribed, as on the
        // password-reset path.
        if (accountCheck != null) {
            accountCheck.dispose();
        }
        view = null;
    }

    @Override
    public void determineViewToDisplay(Intent intent) {
        String action = DeepLinkParser.getAction(intent);

        // Scheduling and EditRequest both choose their screen by the card manager's scoop mode. In
        // Classic mode the key is passed on so the flat-card view knows which of the two was asked
        // for. Any mode other than Classic or ShiftWorking shows nothing.
        TripActivity.Screen key = (TripActivity.Screen) intent.getSerializableExtra("key");
        if (key == TripActivity.Screen.Scheduling) {
            switch (cardManager.getScoopMode()) {
                case Classic:
                    view.showScheduleForFlatCard(key);
                    break;
                case ShiftWorking:
                    view.showScheduleForShiftWorkingCard();
                    break;
                default:
                    break;
            }
        } else if (key == TripActivity.Screen.EditRequest) {
            switch (cardManager.getScoopMode()) {
                case Classic:
                    view.showScheduleForFlatCard(key);
                    break;
                case ShiftWorking:
                    view.showEditShiftWorkingRequest();
                    break;
                default:
                    break;
            }
        } else if (key == TripActivity.Screen.PasswordReset || shouldShowPasswordReset(action)) {
            // A missing email extra passes null on to the view.
            String emailAddress = intent.getStringExtra("Email_key");
            view.showPasswordReset(emailAddress);
            view.setTitle(view.getStringForId(R.string.password_reset_nav_title));
        } else {
            // Example: no "key" extra and an unrelated action log "Invalid TR Back option" with
            // screen "No screen", then end the activity.
            HashMap<String, String> additionalData = new HashMap<>();
            if (key != null) {
                additionalData.put("screen", key.toString());
            } else {
                additionalData.put("screen", "No screen");
            }
            ScoopLog.logError("Invalid TR Back option", additionalData);
            view.endActivity();
        }
    }

    @Override
    @Nullable
    public OneWayTrip getOneWayTrip() {
        return this.oneWayTrip;
    }
}
