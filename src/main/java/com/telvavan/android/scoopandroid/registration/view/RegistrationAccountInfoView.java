/*
 * Hosts one sign-up step view at a time inside container and drives the Next button for it.
 * showInfo or showPassword picks a Mode and builds the step view and its presenter in viewForMode.
 * updateModeAndShow then swaps the view into the container, animated forward or back by comparing
 * Mode indices, and updateViewForMode adjusts the button and keyboard. A Next click runs onNext:
 * the current child is validated if it implements ACAccountInfoListener, checkValidation turns an
 * Invalid result into an exception, processMode copies the entered values into the
 * RegistrationManager and asks the navigation listener to advance, and showNextError reports
 * failures. The flags isHandlingOnNext and inTransitionBetweenViews block repeated Next presses
 * until a step or an animation finishes.
 */
package com.telvavan.android.scoopandroid.registration.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.phoneverification.view.PhoneVerificationView;
import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigationListener;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;
import com.telvavan.android.scoopandroid.registration.mvp.RegistrationProfileInfoContract;
import com.telvavan.android.scoopandroid.registration.mvp.presenter.RegistrationAccountPasswordPresenter;
import com.telvavan.android.scoopandroid.registration.mvp.presenter.RegistrationProfilePresenter;
import com.telvavan.android.scoopandroid.registration.mvp.view.RegistrationAccountPasswordView;
import com.telvavan.android.scoopandroid.registration.mvp.view.RegistrationProfileView;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.exception.PasswordValidationException;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.AnimationUtils;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.ValidationResult;
import com.telvavan.android.scooputils.utility.TrackEvent;

import io.reactivex.Single;

/**
 * This view controls the account info process for signing up - it consists of:
 * <p/>
 * <ul>
 * <li>Creating a profile</li>
 * <li>Verifying a phone number</li>
 * <li>Creating a password</li>
 * </ul>
 */
public class RegistrationAccountInfoView extends LinearLayout {

    /**
     * The type of sub view being shown
     */
    public enum Mode {
        /**
         * The index orders the steps for animation direction (Info 0, Phone 1, VerifyPhone 2,
         * Password 3), so going from Info to Password (0 to 3) animates forward. updateModeAndShow
         * compares these indices, not the declaration order.
         */
        Info(0),
        Password(3),
        Phone(1),
        VerifyPhone(2);
        private int index;

        Mode(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Holds the current step view, which onNext, refreshPhoto and updateViewForMode all read as
     * child 0.
     */
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Clicks are routed to onNext by the binding. Its enabled look is set by the presenters
     * through the ParentListener callbacks and setNextButtonEnabled.
     */
    @BindView(R.id.st_add_address_next_button)
    ScoopButton nextButton;

    /**
     * Shown while validation runs. hideProgress uses INVISIBLE, so the wheel keeps its layout
     * space.
     */
    @BindView(R.id.progressWheel)
    ProgressBar progressWheel;

    /**
     * Shared store that processMode writes the email, first name and password into; it is also
     * handed to each presenter built in viewForMode.
     */
    private RegistrationManager signupManager;

    /**
     * Whether or not the screen is already in the process of going to the Next
     * View
     */
    private boolean isHandlingOnNext;
    /**
     * Set true when updateModeAndShow starts a forward or back animation, and cleared by
     * endTransition through screenTransitionAnimationListener. onNext ignores clicks while it is
     * true.
     */
    private boolean inTransitionBetweenViews;

    /**
     * The sub view currently shown on the screen.
     */
    private Mode mode;

    private Listener screenTransitionAnimationListener;

    private RegistrationNavigationListener navigationListener;

    /**
     * Inflates the layout into this view and calls onFinishInflate directly, because a view built
     * in code is not finished by XML inflation; that is where the ButterKnife fields get bound.
     * mode stays null until showInfo or showPassword is called.
     */
    public RegistrationAccountInfoView(Context context,
                                       RegistrationManager signupManager, RegistrationNavigationListener navigationListener) {
        super(context);
        this.signupManager = signupManager;
        this.navigationListener = navigationListener;
        // Passed to AnimationUtils, so a page animation can clear inTransitionBetweenViews when it
        // finishes.
        screenTransitionAnimationListener = this::endTransition;
        LayoutInflater.from(context).inflate(R.layout.view_registration_account_info, this);
        onFinishInflate();
    }

    public boolean isInTransitionBetweenViews() {
        return inTransitionBetweenViews;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.st_add_address_next_button)
    public void onNext() {
        // Drops a second press while a step is being handled or a page is animating.
        // isHandlingOnNext is cleared only by processMode (Info and Password) or by showNextError.
        if (isInTransitionBetweenViews() || isHandlingOnNext) {
            return;
        }
        isHandlingOnNext = true;
        View view = container.getChildAt(0);

        if (view instanceof RegistrationAccountPasswordView) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.passwordContinue);
        }

        // A step implementing ACAccountInfoListener supplies a Single of ValidationResult.
        // checkValidation maps Invalid to an exception, so the subscriber goes to showNextError
        // instead of processMode. Other views are wrapped in Single.just so that both paths share
        // the same success and error handlers.
        if (view instanceof ACAccountInfoListener) {
            // do validation, then display
            showProgress();
            ((ACAccountInfoListener) view).validate()
                    .map(validationResult -> checkValidation(view, validationResult))
                    .subscribe(view1 -> processMode(view1), e -> showNextError(e));
        } else {
            // there is no validation necessary, proceed
            Single.just(view).subscribe(view12 -> processMode(view12), e -> showNextError(e));
        }
    }

    /**
     * Hides the progress wheel in both outcomes and passes the view through for any result other
     * than Invalid. An Invalid result becomes a PasswordValidationException on the password step,
     * which showNextError tracks as a failed password. On any other step it becomes an Error
     * carrying the result message, and a PhoneVerificationView first has its entered code cleared.
     */
    private View checkValidation(View view, ValidationResult validationResult) throws Exception {
        if (validationResult == ValidationResult.Invalid) {
            hideProgress();

            if (view instanceof PhoneVerificationView) {
                ((PhoneVerificationView) view).clearVerificationCode();
                throw new Error(validationResult.getMessage());
            } else if (view instanceof RegistrationAccountPasswordView) {
                throw new PasswordValidationException(validationResult.getMessage());
            } else {
                throw new Error(validationResult.getMessage());
            }

        }
        hideProgress();
        return view;
    }

    /**
     * Runs after validation passes. For Info it stores the email and first name, and for Password
     * it stores the password; it then asks the navigation listener to advance and clears
     * isHandlingOnNext so Next works again. Phone and VerifyPhone do nothing here. view is cast to
     * the type that viewForMode built for the current mode.
     */
    public void processMode(View view) {
        switch (mode) {
            case Info:
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.createProfileContinue);
                RegistrationProfileView profileView = (RegistrationProfileView) view;
                String personalEmail = profileView.getEmail();
                signupManager.setPersonalEmail(personalEmail);
                String firstName = profileView.getName();
                signupManager.setFirstName(firstName);
                navigationListener.goToNext();
                isHandlingOnNext = false;
                break;
            case Phone:
                break;
            case VerifyPhone:
                break;
            case Password:
                RegistrationAccountPasswordView passwordView = (RegistrationAccountPasswordView) view;
                String password = passwordView.getPassword();
                signupManager.setPassword(password);
                navigationListener.goToNext();
                isHandlingOnNext = false;
                ((RegistrationAccountPasswordView) view).hideKeyboard();
                break;
        }
    }

    /**
     * Both branches toast the message, and only a PasswordValidationException also sends the
     * passwordFailed track event. Clearing isHandlingOnNext re-enables Next, and hiding the wheel
     * covers errors raised before checkValidation ran, such as a failing validate().
     */
    private void showNextError(Throwable e) {
        if (e instanceof PasswordValidationException) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.viewAction.passwordFailed);
            Dialogs.cautionScoopToast(getContext(), e.getMessage());
        } else {
            Dialogs.cautionScoopToast(getContext(), e.getMessage());
        }
        isHandlingOnNext = false;
        hideProgress();
    }

    /**
     * The argument only fits the Listener callback shape and is ignored.
     */
    private void endTransition(Object view) {
        inTransitionBetweenViews = false;
    }

    /*
     * Steps of AccountInfoActionConsumer and AccountInfoPasswordListener; each does what the
     * matching lambda above does.
     */

    static void handleNextError(RegistrationAccountInfoView view, Throwable e) {
        view.showNextError(e);
    }

    static void setNextButtonEnabled(RegistrationAccountInfoView view, boolean enabled) {
        view.setNextButtonEnabled(enabled);
    }

    static void onTransitionEnded(RegistrationAccountInfoView view, Object transitionedView) {
        view.endTransition(transitionedView);
    }

    /**
     * Step of MultiTargetFunction (case 3); does what checkValidation does.
     */
    public static View onInputValidated(RegistrationAccountInfoView infoView, View view, ValidationResult validationResult) throws Exception {
        return infoView.checkValidation(view, validationResult);
    }

    /**
     * Acts only when the current child is the profile step and signupManager already has a profile
     * file; on any other step the call changes nothing.
     */
    public void refreshPhoto() {
        View view = container.getChildAt(0);
        if (view instanceof RegistrationProfileView) {
            if (signupManager.getProfileFile() != null) {
                ((RegistrationProfileView) view).setProfilePhotoFromFile(signupManager.getProfileFile());
            }
        }
    }

    /**
     * Target of the Facebook photo download started in viewForMode; a null presenter is skipped.
     */
    private static void refreshPresenterPhoto(final RegistrationProfilePresenter presenter) {
        if (presenter != null) {
            presenter.refreshProfilePhoto();
        }
    }

    /**
     * The step is swapped in first, so updateViewForMode applies button and keyboard settings for
     * the new mode.
     */
    public void showInfo() {
        updateModeAndShow(Mode.Info);
        updateViewForMode(mode);
    }

    public void showPassword() {
        updateModeAndShow(Mode.Password);
        updateViewForMode(mode);
    }

    // this is only for keyboard and other view specific updates, not
    // actual functionality updates
    private void updateViewForMode(Mode mode) {
        View contentView = container.getChildAt(0);
        switch (mode) {
            case Info:
                nextButton.setText(R.string.next);
                nextButton.setVisibility(View.VISIBLE);
                break;
            case Phone:
                nextButton.setText(R.string.next);
                nextButton.setVisibility(View.VISIBLE);
                // Only the Phone step forces the enabled look here. Info and Password start
                // disabled from viewForMode until their presenters report filled input.
                showNextButtonEnabled();
                // contentView is null when the container is empty. The cast expects the step view
                // to implement ACAccountInfoListener.
                if (contentView != null) {
                    ((ACAccountInfoListener) contentView).showKeyboard();
                }
                break;
            case VerifyPhone:
                nextButton.setText(R.string.next);
                nextButton.setVisibility(View.VISIBLE);
                if (contentView != null) {
                    ((ACAccountInfoListener) contentView).showKeyboard();
                }
                break;
            case Password:
                nextButton.setText(R.string.next);
                nextButton.setVisibility(View.VISIBLE);
                if (contentView != null) {
                    ((ACAccountInfoListener) contentView).showKeyboard();
                }
                break;
        }
    }

    /**
     * On the first show (mode still null) or at the same index, the container is cleared and the
     * view is added without animation. A higher index animates forward and a lower one animates
     * back, so Password(3) to Info(0) goes back. mode is assigned last because the comparison
     * needs the old value.
     */
    private void updateModeAndShow(Mode mode) {
        View view = viewForMode(mode);
        if (this.mode == null) {
            container.removeAllViews();
            container.addView(view);
        } else {
            if (this.mode.getIndex() < mode.getIndex()) {
                // Set before the animation starts, so onNext ignores clicks until endTransition
                // runs.
                inTransitionBetweenViews = true;
                AnimationUtils.animatePageForward(container, view,
                        screenTransitionAnimationListener);
            } else if (this.mode.getIndex() > mode.getIndex()) {
                inTransitionBetweenViews = true;
                AnimationUtils.animatePageBack(container, view,
                        screenTransitionAnimationListener);
            } else {
                container.removeAllViews();
                container.addView(view);
            }
        }
        this.mode = mode;
    }

    /**
     * Takes the view for the mode and returns a view. This takes the union of
     * setting up the views and setting up the presenters
     */
    public View viewForMode(Mode mode) {
        // Builds a new view and presenter on every call, so nothing is reused from an earlier
        // visit to the step. Phone and VerifyPhone return null.
        View view = null;
        switch (mode) {
            case Info:
                // Starts disabled. The ParentListener below turns the button on when all fields
                // are filled and off again when a field empties.
                showNextButtonDisabled();
                RegistrationProfileView profileView = new RegistrationProfileView(getContext());
                RegistrationProfileInfoContract.ParentListener infoTyperListener = new RegistrationProfileInfoContract.ParentListener() {
                    @Override
                    public void onAllFieldsFilled() {
                        showNextButtonEnabled();
                    }

                    @Override
                    public void onFieldEmpty() {
                        showNextButtonDisabled();
                    }

                    @Override
                    public void onACProfilePresenterDidPressAddProfilePhoto() {
                        navigationListener.goToAddProfilePhoto();
                    }
                };
                RegistrationProfilePresenter profilePresenter = new RegistrationProfilePresenter(infoTyperListener,
                        profileView, signupManager);
                profileView.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
                profilePresenter.display();
                // A Facebook photo is fetched only when a Facebook profile URL is known and no
                // profile file exists yet, so a photo that is already set is not replaced. When
                // the download completes, the presenter refreshes its photo.
                if (!TextUtils.isEmpty(signupManager.getFacebookProfileUrl()) && signupManager.getProfileFile() == null) {
                    signupManager.downloadProfilePhotoFromFacebook(getContext(), () -> refreshPresenterPhoto(profilePresenter));
                }
                view = profileView;
                break;
            case Phone:
                break;
            case VerifyPhone:
                break;
            case Password:
                showNextButtonDisabled();
                RegistrationAccountPasswordView passwordView = new RegistrationAccountPasswordView(
                        getContext());
                passwordView.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // The presenter reports input validity through this callback, which maps to the
                // enabled or disabled button look. The presenter is not stored in a field.
                new RegistrationAccountPasswordPresenter(enabled -> setNextButtonEnabled(enabled),
                        passwordView, signupManager);
                view = passwordView;
                break;
        }
        return view;
    }

    private void setNextButtonEnabled(boolean enabled) {
        if (enabled) {
            showNextButtonEnabled();
        } else {
            showNextButtonDisabled();
        }
    }

    private void showNextButtonDisabled() {
        nextButton.setAppearsEnabled(false);
    }

    private void showNextButtonEnabled() {
        nextButton.setAppearsEnabled(true);
    }

    private void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressWheel.setVisibility(View.INVISIBLE);
    }

    /**
     * In the information flow, these listeners will be called by the views in
     * for proper handling.
     */
    public interface ACAccountInfoListener {
        /**
         * Validates the input of the view.
         *
         * @return Single emitting the validation result.
         */
        Single<ValidationResult> validate();

        void hideKeyboard();

        /**
         * updateViewForMode calls showKeyboard after a Phone, VerifyPhone or Password step is
         * shown; processMode calls hideKeyboard after the password is stored.
         */
        void showKeyboard();
    }
}
