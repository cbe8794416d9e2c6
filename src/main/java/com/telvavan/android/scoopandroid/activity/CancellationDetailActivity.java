/*
 * Shows the cancellation consequences and options for a trip's most recent match as swipeable
 * pages, one page per entry. onCreate reads the trip from the launch intent, sets up the action
 * bar, then observes the account from a view model; a success builds the pager and a failure goes
 * to the shared account error handler. The inner adapter reads the activity's trip field, so the
 * trip must be set before any account result arrives, which onCreate ensures by reading it before
 * it starts observing. Each page gets the activity as its listener, so userBlocked can rebuild
 * every page.
 */
package com.telvavan.android.scoopandroid.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.cancellationdetails.view.CancellationConsequenceView;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CancellationConsequenceAndCancellation;
import com.telvavan.scoopapi.api.Match;

import java.util.List;

public class CancellationDetailActivity extends AppCompatActivity implements
		CancellationConsequenceView.CancellationViewListener {

	public static final String EXTRA_TIMESLOTGROUP_ID = "TIMESLOTGROUP_ID";
	private static final String TAG = "CancellationDetailActivity";

	@BindView(R2.id.cancellation_details_dot_layout) ViewPagerDotsLayout dotsLayout;
	@BindView(R2.id.cancellation_details_dots_divider) View dotsDivider;
	@BindView(R2.id.cancellation_details_view_pager) ViewPager viewPager;

	private OneWayTrip oneWayTrip;
	private ScoopAnalytics analytics = ScoopAnalytics.getInstance();
	private AccountManager accountManager = ScoopProvider.Instance.accountManager();

	/**
	 * The trip travels as a Parcelable extra under the key "oneWayTrip", the same key onCreate
	 * reads back.
	 */
	public static void start(@NonNull Context context, @NonNull OneWayTrip oneWayTrip) {
		Intent startIntent = new Intent(context, CancellationDetailActivity.class);
		startIntent.putExtra("oneWayTrip", oneWayTrip);
		context.startActivity(startIntent);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_cancellation_detail);
		ButterKnife.bind(this);

		// Without a trip there is nothing to show, so the activity finishes before any view model
		// or observer is set up.
		oneWayTrip = getIntent().getParcelableExtra("oneWayTrip");
		if (oneWayTrip == null) {
			ScoopLog.logError("FlatCard is null");
			finish();
			return;
		}

		showActionBarTitle(getString(R.string.carpool_cancellation_details));

		AccountViewModel accountViewModel = new ViewModelProvider(this,
				AccountShortcuts.accountViewModelFactory(Injector.INSTANCE))
				.get(AccountViewModel.class);

		// The observer is tied to this activity's lifecycle, so results arrive only while it is
		// started and stop once it is destroyed.
		accountViewModel.getAccount().observe(this,
				resultOfAccount -> handleAccountResult(resultOfAccount));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	/** Entry point for ActivityStateObserver. */
	public static void handleAccountResult(CancellationDetailActivity activity, ResultOf<Account, Throwable> resultOfAccount)
	{
		activity.handleAccountResult(resultOfAccount);
	}

	private void handleAccountResult(ResultOf.Success<Account, Throwable> resultOfAccount)
	{
		setupViewPager(resultOfAccount.getResult());
	}

	private void handleAccountResult(ResultOf.Failure<Account, Throwable> resultOfAccount)
	{
		AccountErrorHandlerKt.handleErrorGettingAccount(this, resultOfAccount.getError(), false);
	}

	/**
	 * Java picks an overload at compile time, so the casts are what route each result subtype to
	 * its Success or Failure handler; anything else is only logged.
	 */
	private void handleAccountResult(ResultOf<Account, Throwable> resultOfAccount)
	{
		if (resultOfAccount instanceof ResultOf.Failure)
		{
			handleAccountResult((ResultOf.Failure) resultOfAccount);
		}
		else if (resultOfAccount instanceof ResultOf.Success)
		{
			handleAccountResult((ResultOf.Success) resultOfAccount);
		}
		else
		{
			ScoopLog.logError("Both Account and Throwable are null.");
		}
	}

	@SuppressLint("InflateParams")
	private void setupActionBar(String title) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar == null) {
			return;
		}
		actionBar.setDisplayShowCustomEnabled(true);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		actionBar.setDisplayHomeAsUpEnabled(true);
		LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.action_bar_title_view, null);
		TextView textView = view.findViewById(R.id.action_bar_title);
		actionBar.setCustomView(view, layoutParams);
		textView.setText(title);
	}

	/**
	 * The dots appear only when there are at least two pages: with three consequences they are
	 * shown, while with one, none or no match they are hidden.
	 */
	private void setupViewPager(@NonNull Account account) {
		List<CancellationConsequenceAndCancellation>
				mostRecentMatchIncludingSecondSeatingConsequences = null;

		if (oneWayTrip.getMostRecentMatchIncludingSecondSeating() != null) {
			mostRecentMatchIncludingSecondSeatingConsequences =
					oneWayTrip
							.getMostRecentMatchIncludingSecondSeating()
							.getSortedConsequencesAndCancellationOptionsForAccount(account);
		}

		if (mostRecentMatchIncludingSecondSeatingConsequences != null &&
				mostRecentMatchIncludingSecondSeatingConsequences.size() > 1) {
			dotsDivider.setVisibility(View.VISIBLE);
			dotsLayout.setVisibility(View.VISIBLE);
		}
		else {
			dotsDivider.setVisibility(View.GONE);
			dotsLayout.setVisibility(View.GONE);
		}

		// The match passed here may be null; the adapter constructor checks that case itself.
		CancellationConsequenceViewPagerAdapter cancellationConsequenceViewPagerAdapter =
				new CancellationConsequenceViewPagerAdapter(this,
						oneWayTrip.getMostRecentMatchIncludingSecondSeating(), account);

		viewPager.setAdapter(cancellationConsequenceViewPagerAdapter);
		// Keeps up to two pages on each side of the current one alive, so nearby pages are not
		// rebuilt while swiping.
		viewPager.setOffscreenPageLimit(2);
		dotsLayout.setViewPager(viewPager);
	}

	private void showActionBarTitle(String title) {
		if (getSupportActionBar() == null) {
			return;
		}
		// An empty or null title hides the action bar rather than showing a blank one.
		if (!TextUtils.isEmpty(title)) {
			setupActionBar(title);
			getSupportActionBar().show();
		}
		else {
			getSupportActionBar().hide();
		}
	}

	@Override
	public void userBlocked() {
		viewPager.getAdapter().notifyDataSetChanged();
		viewPager.invalidate();
		@SuppressWarnings("ConstantConditions")
		CancellationConsequenceViewPagerAdapter cancellationConsequenceViewPagerAdapter =
				(CancellationConsequenceViewPagerAdapter) viewPager.getAdapter();
		// Setting the same adapter again makes the ViewPager drop and recreate its pages, so each
		// CancellationConsequenceView is rebuilt from current data.
		viewPager.setAdapter(cancellationConsequenceViewPagerAdapter);
	}

	public class CancellationConsequenceViewPagerAdapter extends PagerAdapter {

		@NonNull private Match tripMatch;
		@NonNull private List<CancellationConsequenceAndCancellation>
				cancellationConsequencesAndOptions;
		@NonNull private Context context;
		@NonNull private final String currentUserAssignmentId;

		/**
		 * On either missing-data path the activity finishes and the assignment id falls back to
		 * "n/a", because a final field must be assigned on every path; the list, match and context
		 * stay unset.
		 */
		private CancellationConsequenceViewPagerAdapter(@NonNull Context context,
															@NonNull Match match, @NonNull Account account) {
			if (oneWayTrip.getMostRecentRequest() == null) {
				ScoopLog.logError("Most recent request is null");
				currentUserAssignmentId = "n/a";
				finish();
			}
			else if (oneWayTrip.getMostRecentMatchIncludingSecondSeating() == null) {
				ScoopLog.logError("Cancellations match is null");
				currentUserAssignmentId = "n/a";
				finish();
			}
			else {
				// The list is read again for the same account, so page positions match the sorted
				// order the dots count was based on.
				cancellationConsequencesAndOptions = oneWayTrip.getMostRecentMatchIncludingSecondSeating().getSortedConsequencesAndCancellationOptionsForAccount(account);
				tripMatch = match;
				this.context = context;
				currentUserAssignmentId = ScoopAnalytics.getCurrentUserTripMatchAssignmentId(oneWayTrip);
			}
		}

		@NonNull
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Every page is a fresh view added to the container, and that view itself is the key
			// isViewFromObject compares by identity.
			CancellationConsequenceView cancellationConsequenceView =
					new CancellationConsequenceView(context,
							cancellationConsequencesAndOptions.get(position), tripMatch,
							CancellationDetailActivity.this, currentUserAssignmentId);

			container.addView(cancellationConsequenceView);
			return cancellationConsequenceView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
			// Each key is the page view itself, so removing it from the container is all the
			// cleanup a page needs.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			// The list stays unset when the constructor bailed out and finished the activity
			return cancellationConsequencesAndOptions == null ? 0 : cancellationConsequencesAndOptions.size();
		}
	}
}
