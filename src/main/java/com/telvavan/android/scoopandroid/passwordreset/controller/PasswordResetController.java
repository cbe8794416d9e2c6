/*
 * Runs a two-step password reset flow inside a FrameLayout supplied by the caller. It starts on
 * SendPasswordResetView and switches to PasswordResetConfirmationView when that view reports a
 * successful request. Each step replaces the container's only child with a newly built view. Back
 * presses are mapped onto a stack of ViewState values, and a press counts as handled only when it
 * leaves a state on top of the stack.
 */
package com.telvavan.android.scoopandroid.passwordreset.controller;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.passwordreset.view.PasswordResetConfirmationView;
import com.telvavan.android.scoopandroid.passwordreset.view.SendPasswordResetView;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.BackHandler;
import com.telvavan.android.scooputils.ScoopLog;

import java.util.Stack;

/**
 * Handles sending a password reset email and showing a confirmation state afterwards.
 */
public class PasswordResetController implements SendPasswordResetView.SendPasswordResetListener, BackHandler {

    private static final String TAG = "PasswordResetController";

    private FrameLayout container;

    /**
     * Holds the last address known to the flow: first the constructor's argument, then each
     * submitted address. A back press refills the send form with it.
     */
    @Nullable
    private String email;

    public enum ViewState {
        Send,
        Confirmation
    }

    /**
     * The bottom entry is the Send state pushed by the constructor; onPasswordResetRequested
     * pushes Confirmation above it.
     */
    private Stack<ViewState> backstack = new Stack<>();

    public PasswordResetController(FrameLayout container, @Nullable String email) {
        this.container = container;
        this.email = email;

        setViewState(ViewState.Send);
        displaySendPasswordReset(email);
    }

    private void setViewState(ViewState viewState) {
        backstack.push(viewState);
    }

    private ViewState getViewState() {
        if (backstack.empty()) {
            return null;
        }

        return backstack.peek();
    }

    /**
     * Pops the current state and returns the one beneath it, or null when nothing is left.
     */
    private ViewState goToLastViewState() {
        if (backstack.empty()) {
            ScoopLog.logError("Backstack empty");
            return null;
        }

        backstack.pop();

        // Backstack may be empty if we're going back to the previous scene
        return backstack.empty() ? null : backstack.peek();
    }

    /**
     * Builds a new view on every call, so no submitting state from an earlier form carries over.
     * Registering this controller as the listener is what routes a successful request back to
     * onPasswordResetRequested.
     */
    private void displaySendPasswordReset(@Nullable String email) {
        SendPasswordResetView sendPasswordResetView = new SendPasswordResetView(container.getContext());
        sendPasswordResetView.display(email);
        sendPasswordResetView.setListener(this);

        // Clearing first keeps the container holding only the current step.
        container.removeAllViews();
        container.addView(sendPasswordResetView);
    }

    private void displayPasswordResetConfirmation(String email) {
        PasswordResetConfirmationView confirmationView = new PasswordResetConfirmationView(container.getContext());
        confirmationView.display(email);

        container.removeAllViews();
        container.addView(confirmationView);
    }

    @Override
    public BackEventResult onBackPressed() {
        // Example: the stack [Send, Confirmation] pops to Send, so the send form is rebuilt with
        // the submitted email and Handled is returned. The stack [Send] pops to empty, so
        // NotHandled lets the caller leave the screen.
        ViewState viewState = goToLastViewState();

        if (viewState == null) {
            return BackEventResult.NotHandled;
        }

        if (viewState == ViewState.Send) {
            displaySendPasswordReset(email);
        }

        return BackEventResult.Handled;
    }

    @Override
    public void onPasswordResetRequested(String email) {
        // Stored before switching, so that a later back press restores this address in the send
        // form.
        this.email = email;
        setViewState(ViewState.Confirmation);
        displayPasswordResetConfirmation(email);
    }
}
