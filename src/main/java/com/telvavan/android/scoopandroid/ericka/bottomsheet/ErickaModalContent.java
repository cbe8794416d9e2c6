/*
 * Renders the post-signup steps inside a bottom sheet and keeps them in step with account state.
 * Each constructor inflates the layout into this view and binds the child views. Then init fetches
 * an activity-scoped ErickaModalContentViewModel and observes four streams. A greeting sets the
 * title, a referral flag swaps the referral cell for its completion cell, an email-verified flag
 * shows or hides the verify cell and divider, and error events go to handleAccountError. Taps on
 * the FAQ, referral and verify cells go to the listener from setListener, and refreshContent asks
 * the view model to reload the account.
 */
package com.telvavan.android.scoopandroid.ericka.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.BaseTripBottomSheetFragment;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Bottom sheet content showing the post-signup steps: email verification, referral and FAQ.
 */
public class ErickaModalContent extends LinearLayout implements BaseTripBottomSheetFragment.RefreshableContent {

    @BindView(R.id.post_signup_referral_cell)
    LinearLayout referralCell;
    @BindView(R.id.post_signup_referral_complete_cell)
    LinearLayout referralCompleteCell;
    @BindView(R.id.post_signup_speech_title)
    TextView speechTitle;
    @BindView(R.id.post_signup_verify_cell)
    LinearLayout verifyCell;
    @BindView(R.id.post_signup_verify_divider)
    View verifyDivider;

    private PostSignupErickaContainerListener listener;

    private ErickaModalContentViewModel viewModel;

    /**
     * A null flag leaves both cells as they were. True shows only the completion cell and false
     * shows only the referral entry cell, so exactly one of the two is visible after any non-null
     * value.
     */
    private final Observer<Boolean> hasSentReferralObserver = hasSentReferral -> {
        if (hasSentReferral == null) {
            return;
        }
        referralCell.setVisibility(hasSentReferral ? GONE : VISIBLE);
        referralCompleteCell.setVisibility(hasSentReferral ? VISIBLE : GONE);
    };

    /**
     * The greeting arrives unformatted and is resolved here against this view's resources; a null
     * value leaves the title unchanged.
     */
    private final Observer<FormattableString> accountFirstNameObserver = firstName -> {
        if (firstName != null) {
            speechTitle.setText(firstName.format(getResources()));
        }
    };

    /**
     * Null counts as unverified, so the verify cell and its divider stay visible until the account
     * reports a verified email.
     */
    private final Observer<Boolean> isAccountEmailVerifiedObserver = emailVerified -> {
        if (emailVerified == null || !emailVerified) {
            verifyDivider.setVisibility(VISIBLE);
            verifyCell.setVisibility(VISIBLE);
        } else {
            verifyDivider.setVisibility(GONE);
            verifyCell.setVisibility(GONE);
        }
    };

    public ErickaModalContent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Binding must come before init, because the observers write to the bound fields and
        // LiveData can deliver a value it already holds as soon as observe is called while the
        // activity is started.
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_ericka_content, this, true);
        ButterKnife.bind(this);
        init();
    }

    public ErickaModalContent(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_ericka_content, this, true);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Handle any errors getting an account.
     *
     * @param fragmentActivity The activity hosting this view.
     * @param fatalErrorGettingAccountEvent Event indicating we failed to retrieve an account.
     */
    public static void handleAccountError(AppCompatActivity fragmentActivity, Consumable<Throwable> fatalErrorGettingAccountEvent) {
        if (fatalErrorGettingAccountEvent == null) {
            return;
        }
        // getValueAndConsume hands the throwable out once, so a later delivery of the same event
        // returns null and is ignored here.
        Throwable fatalThrowable = fatalErrorGettingAccountEvent.getValueAndConsume();
        if (fatalThrowable == null) {
            return;
        }
        AccountErrorHandlerKt.handleErrorGettingAccount(
                fragmentActivity,
                fatalThrowable,
                true);
    }

    private void init() {
        // The context must be an AppCompatActivity or this cast throws. The view model is scoped
        // to that activity, so every instance of this view in it shares one view model, and the
        // observers follow the activity's lifecycle rather than this view's.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(ErickaModalContentViewModel.class);
        viewModel.getAccountFirstName().observe(activity, accountFirstNameObserver);
        viewModel.getHasSentReferral().observe(activity, hasSentReferralObserver);
        viewModel.getIsAccountVerified().observe(activity, isAccountEmailVerifiedObserver);
        viewModel.getErrorGettingAccount().observe(activity, errorEvent -> handleAccountError(activity, errorEvent));
    }

    /**
     * Each click handler forwards to the listener, which must be set through setListener before a
     * cell can be tapped.
     */
    @OnClick(R.id.post_signup_faq_cell)
    public void onClickFaq() {
        listener.onLearnHowScoopWorksClicked();
    }

    @OnClick(R.id.post_signup_referral_cell)
    public void onClickReferral() {
        listener.onEnterReferralClicked();
    }

    @OnClick(R.id.post_signup_verify_cell)
    public void onClickVerify() {
        listener.onVerifyAccountClicked();
    }

    @Override
    public void refreshContent() {
        viewModel.refreshContent();
    }

    public ErickaModalContent setListener(PostSignupErickaContainerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Listener for user actions in this bottom sheet container.
     */
    public interface PostSignupErickaContainerListener {
        void onVerifyAccountClicked();
        void onEnterReferralClicked();
        void onLearnHowScoopWorksClicked();
        void onScheduleClicked();
        void onInviteUsersClicked();
    }
}
