package com.telvavan.android.scoopandroid.registration.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.transition.TransitionSet;

import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigator;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.ScoopTransition;
import com.telvavan.android.scooputils.utility.TrackEvent;

/**
 * Handles changing the visible view in the registration flow.
 */
public class RegistrationContainerView {
    private static final String TAG = "RegistrationContainerView";

    // The registration manager that supplies the navigator
    // for the views in this container
    private RegistrationManager manager;

    // The root view group in which the slide transitions
    // between views are run
    private ViewGroup rootViewGroup;

    // The container that holds subviews in the onboarding flow
    private FrameLayout container;

    // The container that holds dialogs in the onboarding flow
    private CardView dialogContainer;

    // The animation currently running between two views
    // in this container
    private ScoopTransition.ScoopAnimator currentAnimation;

    // The context that this onboarding view was launched in
    private Context context;

    // Define whether animations have to be done when moving to a new view
    private boolean shouldAnimate = true;

    // Dialog that can be shown
    private Dialog emailRegisteredDialog;

    private final FragmentManager fragmentManager;

    public RegistrationContainerView(
            @NonNull Context context,
            @NonNull RegistrationManager manager,
            @NonNull ViewGroup rootViewGroup,
            @NonNull FrameLayout container,
            @NonNull CardView dialogContainer,
            @NonNull FragmentManager fragmentManager
    ) {
        this.context = context;
        this.manager = manager;
        this.rootViewGroup = rootViewGroup;
        this.container = container;
        this.dialogContainer = dialogContainer;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Show the view on the screen without animations
     *
     * @param nextView The next view you want to show
     */
    private void showStatic(RegistrationNavigator.ViewState nextView) {
        // Only AccountInfo and AccountPassword are handled, so any other state, EmailAlreadyUsed
        // included, leaves the screen unchanged. Both cases build a fresh view and discard the
        // current child and anything entered in it.
        switch (nextView) {
            case AccountInfo:
                RegistrationAccountInfoView accountInfo = new RegistrationAccountInfoView(context,
                        manager, manager.getNavigator());
                accountInfo.showInfo();
                container.removeAllViews();
                container.addView(accountInfo);
                dialogContainer.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                break;
            case AccountPassword:
                RegistrationAccountInfoView accountPassword = new RegistrationAccountInfoView(context,
                        manager, manager.getNavigator());
                accountPassword.showPassword();
                container.removeAllViews();
                container.addView(accountPassword);
                dialogContainer.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Build an animation to hide the full view
     *
     * @param direction The direction to animate the view to
     * @return A transition to animate the hiding of the whole container view
     */
    private ScoopTransition transitionHideContainer(int direction) {
        // The slide targets only container, so other children of rootViewGroup stay put. Making
        // the visibility change inside the transition is what makes it animate.
        TransitionSet set = ScoopTransition.slide(direction).addTarget(container);
        ScoopTransition transition = new ScoopTransition(set, rootViewGroup, new ScoopTransition.AnimatedViewChanges() {
            @Override
            public void viewChangesToAnimate() {
                container.setVisibility(View.GONE);
            }
        });

        return transition;
    }

    /**
     * Build an animation to hide only the dialog view
     *
     * @return A transition to animate the hiding of the dialog view
     */
    private ScoopTransition transitionHideDialog() {
        // Only the dialog container fades; the subview container is left as it is.
        TransitionSet set = ScoopTransition.disappear().addTarget(dialogContainer);
        ScoopTransition transition = new ScoopTransition(set, rootViewGroup, new ScoopTransition.AnimatedViewChanges() {
            @Override
            public void viewChangesToAnimate() {
                dialogContainer.setVisibility(View.GONE);
            }
        });

        return transition;
    }

    /**
     * Build an animation to show the full container view
     *
     * @param animationDirection The direction to animate the view in
     * @return A transition to animate the showing of the whole container view
     */
    private ScoopTransition transitionShowContainer(int animationDirection) {
        TransitionSet set = ScoopTransition.slide(animationDirection).addTarget(container);
        ScoopTransition transition = new ScoopTransition(set, rootViewGroup, new ScoopTransition.AnimatedViewChanges() {
            @Override
            public void viewChangesToAnimate() {

                container.setVisibility(View.VISIBLE);
            }
        });
        return transition;
    }

    /**
     * Designated how to change back to a given view state
     *
     * @param nextView The view that we want to transition back to
     */
    public void goBackToView(RegistrationNavigator.ViewState nextView) {
        // With animations off, the requested state is rebuilt statically instead of reusing the
        // current account view.
        if (!shouldAnimate) {
            showStatic(nextView);
            return;
        }

        // The running sequence is cancelled first so two sequences never change the container at
        // the same time.
        if (currentAnimation != null) {
            currentAnimation.cancel(rootViewGroup);
        }

        switch (nextView) {
            case AccountInfo:
                // Going back reuses the current account view, which keeps what was entered. A new
                // view is built only when the first child is missing or of another type, and that
                // case is logged.
                if (container.getChildAt(0) instanceof RegistrationAccountInfoView) {
                    RegistrationAccountInfoView accountInfoView = (RegistrationAccountInfoView) container.getChildAt(0);
                    accountInfoView.showInfo();
                } else {
                    showStatic(RegistrationNavigator.ViewState.AccountInfo);
                    ScoopLog.logError("Not an instance of AccountInfo");
                }
                break;
            case AccountPassword:
                // Unlike AccountInfo, a missing account view here leaves the screen unchanged and
                // logs nothing.
                if (container.getChildAt(0) instanceof RegistrationAccountInfoView) {
                    RegistrationAccountInfoView accountInfoView = (RegistrationAccountInfoView) container.getChildAt(0);
                    accountInfoView.showPassword();
                }
                break;
        }
    }

    /**
     * Move forward to the next view
     *
     * @param nextView         The next view that you want to show
     * @param shouldUseAnimate Whether it is reasonable to animate to the next view
     */
    public void goForwardToView(RegistrationNavigator.ViewState nextView, boolean shouldUseAnimate) {
        // Either flag being false skips animation. showStatic ignores EmailAlreadyUsed, so in that
        // case nothing changes.
        if (!shouldAnimate || !shouldUseAnimate) {
            showStatic(nextView);
            return;
        }

        if (currentAnimation != null) {
            currentAnimation.cancel(rootViewGroup);
        }

        switch (nextView) {
            case AccountInfo:
            // EmailAlreadyUsed takes the same path as AccountInfo.
            case EmailAlreadyUsed:
                // Order matters. The container slides out left, any dialog is hidden, the new view
                // is swapped in while hidden, then it slides in from the right. Swapping earlier
                // would show the new view sliding out.
                currentAnimation = ScoopTransition.ScoopAnimator.start()
                        .then(transitionHideContainer(Gravity.LEFT))
                        .then(transitionHideDialog())
                        .thenDo(new ScoopTransition.StaticViewChanges() {
                            @Override
                            public void viewChanges() {
                                RegistrationAccountInfoView accountInfo = new RegistrationAccountInfoView(context,
                                        manager, manager.getNavigator());
                                accountInfo.showInfo();
                                container.removeAllViews();
                                container.addView(accountInfo);
                            }
                        })
                        .then(transitionShowContainer(Gravity.RIGHT))
                        .commit();
                break;
            case AccountPassword:
                // The password step reuses the current account view without animation. Without
                // one, a fresh view is shown and the error logged.
                if (container.getChildAt(0) instanceof RegistrationAccountInfoView) {
                    RegistrationAccountInfoView accountPassword = (RegistrationAccountInfoView) container.getChildAt(0);
                    accountPassword.showPassword();
                } else {
                    showStatic(RegistrationNavigator.ViewState.AccountPassword);
                    ScoopLog.logError("Not an instance of AccountInfo");
                }
                break;
        }
    }

    /**
     * Hide the keyboard
     */
    public void hideKeyboard() {
        // The keyboard is hidden only through an Activity; any other context does nothing.
        if (context instanceof Activity) {
            ViewUtils.hideKeyboard((Activity) context);
        }
    }

    /**
     * Hide any displaying email registration dialogs
     */
    public void hideReturnToEmailDialog() {
        // Does nothing when no dialog was created or it is no longer showing.
        if (emailRegisteredDialog != null && emailRegisteredDialog.isShowing()) {
            emailRegisteredDialog.dismiss();
        }
    }

    /**
     * Check to see if there is a transition between views in the onboarding flow
     *
     * @return Whether there is a transition between onboarding views
     */
    public boolean isInTransitionBetweenViews() {
        // False whenever the first child is absent or is not an account view.
        return container.getChildAt(0) instanceof RegistrationAccountInfoView &&
                ((RegistrationAccountInfoView) container.getChildAt(0)).isInTransitionBetweenViews();
    }

    /**
     * Delete the phone verification from the backstack
     */
    public void popPhoneVerificationOfBackstack() {
        // Pops whatever entry is on top of the back stack. The pop is asynchronous, so the
        // fragment is not yet gone when this returns.
        fragmentManager.popBackStack();
    }

    /**
     * Refresh profile photo on screen
     */
    public void refreshProfilePhoto() {
        if (container.getChildAt(0) instanceof RegistrationAccountInfoView) {
            RegistrationAccountInfoView accountInfoView = (RegistrationAccountInfoView) container.getChildAt(0);
            accountInfoView.refreshPhoto();
        }
    }

    /**
     * Display the return to email screen, displayed if an email already exists
     */
    public void showReturnToEmailDialog(View.OnClickListener contactScoopListener, View.OnClickListener returnListener, View.OnClickListener updateEmailListener) {
        // Each call creates a new dialog and keeps only the latest one for
        // hideReturnToEmailDialog.
        emailRegisteredDialog = Dialogs.emailAlreadyRegisteredDialog(context, contactScoopListener, returnListener, updateEmailListener);
        // The track event is sent on every call, before the dialog is shown.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.viewAction.emailAlreadyExists);
        emailRegisteredDialog.show();
    }
}
