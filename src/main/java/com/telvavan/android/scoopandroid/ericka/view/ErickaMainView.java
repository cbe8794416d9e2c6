/*
 * Post-signup main screen: a LinearLayout that inflates its layout, binds its views and fills them
 * from the given Account and the shared AccountManager. The constructor stores account and
 * listener, inflates, then calls onFinishInflate, which binds and then runs init, so the fields
 * are set before init reads them. init sets the greeting, the verify, schedule/invite and referral
 * cells, and starts an asynchronous credit fetch whose result goes to showCarpoolCredits. Taps
 * forward to PSMainListener, some after sending a tutorial analytics event.
 */
package com.telvavan.android.scoopandroid.ericka.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CarpoolCredit;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class ErickaMainView extends LinearLayout{

    @BindView(R.id.scoopbutton_schedule_trip)
    ScoopButton scheduleButton;
    @BindView(R.id.invite_cell)
    LinearLayout inviteCell;
    @BindView(R.id.invite_button)
    TextView inviteButton;
    @BindView(R.id.speech_title)
    TextView speechTitle;
    @BindView( R.id.referral_cell)
    LinearLayout referralCell;
    @BindView(R.id.referral_sent_cell)
    LinearLayout referralCompleteCell;
    @BindView(R.id.faq_cell)
    LinearLayout faqCell;
    @BindView(R.id.verify_cell)
    LinearLayout verifyCell;
    @BindView(R.id.verify_divider)
    View verifyDivider;
    @BindView(R.id.carpool_credits_image)
    ImageView carpoolCreditsImage;
    @BindView(R.id.carpool_credits_text)
    TextView carpoolCreditsText;

    private PSMainListener listener;
    private Account account;
    /**
     * Static, so it is read once when the class loads and shared by every instance.
     */
    private static AccountManager accountManager = ScoopProvider.Instance.accountManager();


    public ErickaMainView(Context context, Account account, PSMainListener listener) {
        super(context);
        this.account = account;
        this.listener = listener;

        LayoutInflater.from(context).inflate(R.layout.view_ericka_main, this);
        // The root is built in code, so this explicit call is what binds the views and runs init.
        onFinishInflate();

    }

    private void init() {
        String title =
                String.format(getContext().getString(R.string.post_signup_speech_title), this.account.getFirstName());
        speechTitle.setText(title);

        // A verified email hides the verify cell and its divider; otherwise the layout's own
        // visibility stays.
        if(account.isEmailVerified()) {
            verifyDivider.setVisibility(View.GONE);
            verifyCell.setVisibility(View.GONE);
        }

        // Boolean.TRUE.equals treats a null availability as unavailable, so null shows the invite
        // cell instead of the schedule button.
        if (Boolean.TRUE.equals(accountManager.isScoopAvailable())) {
            scheduleButton.setVisibility(View.VISIBLE);
            inviteCell.setVisibility(View.GONE);
        } else {
            scheduleButton.setVisibility(View.GONE);
            inviteCell.setVisibility(View.VISIBLE);
        }

        // The LiveData must already hold a value, because its Boolean is unboxed directly.
        if (accountManager.getHasSentReferral().getValue()) {
            referralCell.setVisibility(View.GONE);
            referralCompleteCell.setVisibility(View.VISIBLE);
        } else {
            referralCell.setVisibility(View.VISIBLE);
            referralCompleteCell.setVisibility(View.GONE);
        }

        // The credit count is the size of the returned list, so three entries show three credits;
        // a failure only shows a toast and leaves the credit views as laid out.
        accountManager.getCarpoolCredits(true).subscribe(new DisposableSingleObserver<List<CarpoolCredit>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                String errorMessage = getContext().getString(R.string.error_getting_credits);
                Dialogs.toast(errorMessage);
            }

            @Override
            public void onSuccess(@NonNull List<CarpoolCredit> carpoolCreditsList) {
                showCarpoolCredits(carpoolCreditsList.size());
            }
        });
    }


    /**
     * Shows the number of carpool credits the user has, or hides the carpool credits views if no carpool
     * credits are available.
     *
     * @param numCarpoolCredits
     *  The number of carpool credits the user has.
     */
    private void showCarpoolCredits(int numCarpoolCredits) {
        // hide carpool credits view if:
        // user has no carpool credits, or if the scoop service is not available in their location
        if (numCarpoolCredits == 0 ||
                // condition to check that scoop service is not available in user's location
                (accountManager.isScoopAvailable() != null && !accountManager.isScoopAvailable())
        ) {
            // Reached for zero credits or an availability that is explicitly false; a null
            // availability keeps credits shown, unlike init, where null counts as unavailable.
            carpoolCreditsImage.setVisibility(GONE);
            carpoolCreditsText.setVisibility(GONE);
        } else {
            carpoolCreditsImage.setVisibility(VISIBLE);

            // The count is passed as both the plural quantity and the format argument, so for 3
            // the plural resource picks its form for 3 and fills in 3 before it goes into the
            // sentence template.
            String carpoolCreditsMessage =
                    String.format(
                            getContext().getString(R.string.post_signup_carpool_credits_you_have_credit),
                            getResources().getQuantityString(
                                    R.plurals.carpool_credits,
                                    numCarpoolCredits,
                                    numCarpoolCredits
                            )
                    );

            carpoolCreditsText.setText(carpoolCreditsMessage);
            carpoolCreditsText.setVisibility(VISIBLE);
        }
    }


    /**
     * init runs after bind because it reads the bound views.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.main_close)
    public void onClose() {
        this.listener.close();
    }

    @OnClick(R.id.scoopbutton_schedule_trip)
    public void onSchedule() {

        // The event is sent before navigating, so it is recorded even if goToSchedule leaves this
        // view.
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.tutorialAction.buttonPress.scheduleFirstTrip);
        this.listener.goToSchedule();
    }

    @OnClick(R.id.invite_button)
    public void onInvite() {
        this.listener.goToInvite();
    }

    @OnClick(R.id.referral_cell)
    public void onReferral() {
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.tutorialAction.buttonPress.enterPromoCode);

        this.listener.goToReferral();
    }

    @OnClick(R.id.verify_cell)
    public void onVerify() {
        this.listener.goToVerify();
    }

    @OnClick(R.id.faq_cell)
    public void onFAQ() {
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.tutorialAction.buttonPress.howScoopWorks);
        this.listener.goToFAQ();
    }

    /**
     * Implemented by the host; each click handler calls exactly one of these methods.
     */
    public interface PSMainListener {
        void close();
        void goToInvite();
        void goToReferral();
        void goToSchedule();
        void goToVerify();
        void goToFAQ();
    }

}
