/*
 * Shows the user's carpool credit count and one swipeable page per credit, switching between
 * loading, empty, error and have-credits states. The constructor inflates the layout and then runs
 * onFinishInflate, which binds the views, installs an empty pager adapter and starts
 * getCarpoolCredits. The loaded list picks the state shown, and the error state's retry button
 * calls getCarpoolCredits again. The adapter is state shared with showHaveCreditsState, which
 * swaps its list and notifies it. Each credit page's redeem action and the two referral buttons
 * log an analytics event before opening another screen.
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.SolidBackgroundLoadingAndErrorView;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.CarpoolCredit;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class SettingsBillingCarpoolCreditsView extends LinearLayout {
    @BindView(R.id.carpool_credits_number_of_credits)
    TextView numberOfCreditsTextView;
    @BindView(R.id.carpool_credits_number_of_credits_label)
    TextView numberOfCreditsLabel;
    @BindView(R.id.carpool_credits_view_pager)
    ViewPager carpoolCreditsViewPager;
    @BindView(R.id.carpool_credits_no_credits_layout)
    LinearLayout noCreditsLayout;
    @BindView(R.id.carpool_credits_have_credits_layout)
    LinearLayout haveCreditsLayout;
    @BindView(R.id.error_container)
    FrameLayout errorContainer;

    private final AccountManager accountManager = ScoopProvider.Instance.accountManager();
    private CarpoolCreditViewPagerAdapter creditAdapter;
    /**
     * Kept for the pager adapter, which builds each credit page with this context.
     */
    private Context context;

    public SettingsBillingCarpoolCreditsView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_settings_billing_carpool_credits, this);
        this.context = context;
        // Called here because the view is built in code; binding must run after the inflate above,
        // since ButterKnife looks the bound children up inside this view.
        onFinishInflate();
    }

    private void displayCarpoolCredits(int carpoolCredits) {
        // Appending an empty string turns the count into text; the count is the size of the loaded
        // list.
        numberOfCreditsTextView.setText(carpoolCredits + "");

        // Only exactly one credit takes the singular label; zero and two or more use the plural
        // one.
        if (carpoolCredits == 1) {
            numberOfCreditsLabel.setText(getResources().getString(R.string.st_billing_carpool_credit));
        } else {
            numberOfCreditsLabel.setText(getResources().getString(R.string.st_billing_carpool_credits));
        }
    }

    private void getCarpoolCredits() {
        showCreditsLoading();
        accountManager.getCarpoolCredits(false).subscribe(new DisposableSingleObserver<List<CarpoolCredit>>() {
            @Override
            public void onSuccess(@NonNull List<CarpoolCredit> carpoolCreditList) {
                // The container held the loader, so it is hidden once data arrives.
                errorContainer.setVisibility(GONE);
                // An empty list shows the no-credits layout instead of an empty pager.
                if (carpoolCreditList.size() == 0) {
                    showEmptyState();
                } else {
                    showHaveCreditsState(carpoolCreditList);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                showErrorLoading();
            }
        });
    }

    private void showCreditsLoading() {
        haveCreditsLayout.setVisibility(GONE);
        noCreditsLayout.setVisibility(GONE);
        errorContainer.setVisibility(VISIBLE);
        // Cleared first so repeated loads or retries replace the previous loader or error view
        // rather than stacking new ones on top.
        errorContainer.removeAllViews();

        SolidBackgroundLoadingAndErrorView loadingAndErrorView = new SolidBackgroundLoadingAndErrorView(getContext());
        loadingAndErrorView.showLoader();
        loadingAndErrorView.setLoadingText(getResources().getString(R.string.st_billing_carpool_credits_loading_credits));
        errorContainer.addView(loadingAndErrorView);
    }

    private void showEmptyState() {
        haveCreditsLayout.setVisibility(GONE);
        noCreditsLayout.setVisibility(VISIBLE);
        errorContainer.setVisibility(GONE);
    }

    private void showErrorLoading() {
        haveCreditsLayout.setVisibility(GONE);
        noCreditsLayout.setVisibility(GONE);
        errorContainer.setVisibility(VISIBLE);
        errorContainer.removeAllViews();

        SolidBackgroundLoadingAndErrorView loadingAndErrorView = new SolidBackgroundLoadingAndErrorView(getContext());

        loadingAndErrorView.setErrorMessage(getResources().getString(R.string.st_billing_carpool_credits_error_loading_credits));
        // Retry re-runs the whole load, which swaps this error view for a fresh loader.
        loadingAndErrorView.setErrorButton(getResources().getString(R.string.st_billing_carpool_credits_try_again), view -> {
            getCarpoolCredits();
        });
        errorContainer.addView(loadingAndErrorView);
    }

    private void showHaveCreditsState(List<CarpoolCredit> carpoolCreditList) {
        haveCreditsLayout.setVisibility(VISIBLE);
        noCreditsLayout.setVisibility(GONE);
        errorContainer.setVisibility(GONE);
        // The number shown is the list size, so three credits show "3" with the plural label.
        displayCarpoolCredits(carpoolCreditList.size());
        // The adapter's list is replaced by reference, and notifyDataSetChanged makes the
        // ViewPager ask getCount again and rebuild its pages.
        creditAdapter.carpoolCredits = carpoolCreditList;
        creditAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.carpool_credits_get_more_button)
    public void getMoreClicked() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.paymentAction.buttonPress.carpoolCreditsGetMore);

        // Both buttons open the same referral screen; they differ only in the analytics event they
        // log.
        getContext().startActivity(AccountActivity.createIntent(getContext(), AccountActivity.FragmentType.CarpoolReferralFragment));
    }

    @OnClick(R.id.carpool_credits_invite_button)
    public void inviteClicked() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.paymentAction.buttonPress.carpoolCreditsInvite);

        getContext().startActivity(AccountActivity.createIntent(getContext(), AccountActivity.FragmentType.CarpoolReferralFragment));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Starts with an empty list so getCount is 0 until the credits load.
        creditAdapter = new CarpoolCreditViewPagerAdapter(Lists.newArrayList());
        carpoolCreditsViewPager.setAdapter(creditAdapter);
        // Keeps up to three pages on each side of the current one attached instead of destroying
        // them.
        carpoolCreditsViewPager.setOffscreenPageLimit(3);
        carpoolCreditsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logged on every page change, whether from a swipe or a programmatic selection.
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.paymentAction.scrollAction.carpoolCreditsScroll
                );
            }
        });

        getCarpoolCredits();
    }

    /**
     * Casts the context to Activity, so this view must be created with an Activity context or the
     * cast throws.
     */
    public void showSchedule() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.paymentAction.buttonPress.carpoolCreditsRedeem);

        FullScreenActivity.showScheduleForNextAvailableCard(
                (Activity) getContext()
        );
    }

    /**
     * Non-static inner class so its pages can use the outer view's context and call showSchedule.
     */
    public class CarpoolCreditViewPagerAdapter extends PagerAdapter {
        private List<CarpoolCredit> carpoolCredits;

        private CarpoolCreditViewPagerAdapter(List<CarpoolCredit> carpoolCredits) {
            this.carpoolCredits = carpoolCredits;
        }

        @Override
        public int getCount() {
            return carpoolCredits.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is the page view itself, as instantiateItem returns the cell it
            // adds.
            return view == ((View) o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The redeem callback of every page routes through onRedeemClick to showSchedule.
            final CarpoolCreditInformationCell cell = new CarpoolCreditInformationCell(
                    context,
                    carpoolCredits.get(position),
                    view -> onRedeemClick(view)
            );
            container.addView(cell);
            return cell;
        }

        /**
         * Entry point for DispatchClickListener: the redeem button of a credit page.
         */
        static void forwardRedeemClick(CarpoolCreditViewPagerAdapter adapter, View v) {
            adapter.onRedeemClick(v);
        }

        private void onRedeemClick(View v) {
            showSchedule();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cell that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }
}
