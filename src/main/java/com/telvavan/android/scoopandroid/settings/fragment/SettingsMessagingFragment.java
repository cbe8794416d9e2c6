/*
 * Shows the messaging preferences screen (distant, near and suggestion switches plus a daily row)
 * and keeps it in step with the account's settings. On view creation it observes a
 * commute-availability view model, then fills the views from the cached account settings,
 * refreshing them first when none are cached. Each switch tap disables that switch, sends a
 * one-field settings patch, and on success or failure re-reads settings for just that switch and
 * makes it clickable again. The daily row opens a sub-screen and is enabled only while the distant
 * or near switch is on.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.common.CommuteAvailableRouteViewModel;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.LifecycleUtils;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.request.AccountSettingsPatch;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.ForTripsResponse;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;

import io.reactivex.observers.DisposableSingleObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SettingsMessagingFragment extends Fragment implements View.OnClickListener {

	/**
	 * Source of the cached settings and of the patch and refresh calls; taken from the provider
	 * singleton in the constructor, so it is set before any view callback runs.
	 */
	@NonNull
	private AccountManager accountManager;
	
	/**
	 * Bound in onCreateView; the click handlers below read isChecked after CompoundButton has
	 * already flipped the switch, so it holds the new value.
	 */
	@BindView(R.id.st_messaging_distant)
	SwitchCompat distant;
	@BindView(R.id.st_messaging_near)
	SwitchCompat near;
	
	@BindView(R.id.st_messaging_daily)
	LinearLayout daily;
	@BindView(R.id.st_messaging_daily_text)
	TextView dailyText;
	@BindView(R.id.st_messaging_daily_status)
	TextView dailyStatus;
	
	@BindView(R.id.st_messaging_suggestions)
	SwitchCompat suggestions;

	@BindView(R.id.st_messaging_text_layout)
	LinearLayout textMessagingLayout;

	@BindView(R.id.st_messaging_commute_reminders)
	LinearLayout commuteRemindersLayout;

	/**
	 * Selects which switches display() rewrites: NONE rewrites all three, WORK_ATTENDANCE rewrites
	 * none but still updates section visibility and the daily row.
	 */
	private static final int TOGGLE_TYPE_NEAR = 0;
	private static final int TOGGLE_TYPE_DISTANT = 1;
	private static final int TOGGLE_TYPE_SUGGESTIONS = 2;
	private static final int TOGGLE_TYPE_NONE = 3;
	private static final int TOGGLE_TYPE_WORK_ATTENDANCE = 4;

	@IntDef({ TOGGLE_TYPE_NEAR, TOGGLE_TYPE_DISTANT, TOGGLE_TYPE_SUGGESTIONS, TOGGLE_TYPE_NONE, TOGGLE_TYPE_WORK_ATTENDANCE })
	@Retention(RetentionPolicy.SOURCE)
	public @interface ToggleType{};

	public SettingsMessagingFragment() {
		this.accountManager = ScoopProvider.Instance.accountManager();
	}

	public static SettingsMessagingFragment newInstance(){
		return new SettingsMessagingFragment();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_settings_messaging, container, false);
		// Binding must come before updateViewModelsAndDisplay, because display() writes into the
		// bound views.
		ButterKnife.bind(this, v);

		// NONE so that all three switches are filled and made clickable on first show.
		updateViewModelsAndDisplay(TOGGLE_TYPE_NONE);
		updateActionBarText(getString(R.string.st_messaging_title));

		return v;
	}

	/**
	 * Slides the given fragment into container_fragment; does nothing when getFragmentManager()
	 * returns null, as it does once the fragment is no longer attached.
	 */
	private void replaceFragment(Fragment fragment){
		if (getFragmentManager() != null) {
			SupportFragmentUtils.replaceFragment(
				getFragmentManager(),
				R.id.container_fragment,
				fragment,
				null,
				true,
				SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL
			);
		}
	}

	/**
	 * Success and error both refresh only the toggled switch; that refresh is what makes the
	 * switch clickable again, so skipping it would leave the switch disabled.
	 * updateViewModelsAndDisplay returns early when the fragment is no longer alive, so a late
	 * callback does not touch views.
	 */
	private void sendPatch(final AccountSettingsPatch patch, final @ToggleType int toggleType) {
		accountManager.patchAccountSettings(patch).subscribe(new DisposableSingleObserver<AccountSettings>() {
			@Override
			public void onSuccess(@NonNull AccountSettings accountSettings) {
				updateViewModelsAndDisplay(toggleType);
			}

			@Override
			public void onError(@NonNull Throwable e) {
				updateViewModelsAndDisplay(toggleType);

				// The application's resources: the fragment may have left by now, and the toast still
				// shows.
				String error = ScoopApplication.getContext().getString(R.string.st_messaging_error_updating);
				Dialogs.toast(error);
			}
		});
	}

	@OnClick(R.id.st_messaging_distant)
	public void onToggleDistant(){
		// Kept unclickable until the patch round trip ends, so a second tap cannot send an
		// overlapping patch for the same setting.
		distant.setClickable(false);

		AccountSettingsPatch patch = new AccountSettingsPatch();
		patch.getCommunication().getScheduling().getRequestReminders().setDistantEnabled(distant.isChecked());

		sendPatch(patch, TOGGLE_TYPE_DISTANT);

		// The daily row follows the new switch position at once rather than waiting for the
		// server's answer.
		setDailyViews();
	}

	@OnClick(R.id.st_messaging_near)
	public void onToggleNear(){
		near.setClickable(false);

		AccountSettingsPatch patch = new AccountSettingsPatch();
		patch.getCommunication().getScheduling().getRequestReminders().setNearEnabled(near.isChecked());

		sendPatch(patch, TOGGLE_TYPE_NEAR);

		setDailyViews();
	}

	@OnClick(R.id.st_messaging_suggestions)
	public void onToggleSuggestions(){
		suggestions.setClickable(false);

		AccountSettingsPatch patch = new AccountSettingsPatch();
		patch.getCommunication().getScheduling().getSuggestionsEnabled().setSms(suggestions.isChecked());

		sendPatch(patch, TOGGLE_TYPE_SUGGESTIONS);

		setDailyViews();
	}
	
	/**
	 * Only the daily row uses this listener, and only while setDailyEnabled(true) has attached it;
	 * it records the screen view and then slides in the daily sub-screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.st_messaging_daily:
				ScoopAnalytics.getInstance().sendScreen(SettingsMessagingDailyFragment.class);
				replaceFragment(SettingsMessagingDailyFragment.newInstance());
				break;
		}
	}
	
	/**
	 * Both branches set both text colors, so turning the row back on restores the surface color
	 * after the grey. Disabling also removes the click listener, so the greyed row cannot be
	 * opened.
	 */
	private void setDailyEnabled(boolean enabled){
		if (enabled){
			daily.setOnClickListener(this);
			setDailyText(accountManager.getCachedAccountSettings());

			// Colors
			dailyText.setTextColor(MaterialColors.getColor(dailyText, R.attr.colorOnSurface));
			dailyStatus.setTextColor(MaterialColors.getColor(dailyStatus, R.attr.colorOnSurface));
		}
		else {
			daily.setOnClickListener(null);
			dailyStatus.setText(getString(R.string.st_messaging_daily_none));

			// Colors
			dailyText.setTextColor(getResources().getColor(R.color.light_dark));
			dailyStatus.setTextColor(getResources().getColor(R.color.light_dark));
		}
	}
	
	/**
	 * Uses the cached settings synchronously when present; otherwise waits for a refresh and
	 * displays its result, and a failed refresh leaves the views as they were.
	 */
	private void getAccountSettingsAndDisplay(final @ToggleType int toggleType, final boolean isCommuteAvailable){
		AccountSettings settings = accountManager.getCachedAccountSettings();
		if (settings != null) {
			display(settings, toggleType, isCommuteAvailable);
		}
		else {
			accountManager.refreshAccountSettings().subscribe(new DisposableSingleObserver<AccountSettings>() {
				@Override
				public void onSuccess(AccountSettings accountSettings) {
					display(accountSettings, toggleType, isCommuteAvailable);
				}

				@Override
				public void onError(Throwable e) {
				}
			});
		}
	}

	/**
	 * The switch step applies only to the toggled switch (or all of them for NONE); the visibility
	 * and daily-row steps below run for every toggle type.
	 */
	public void display(AccountSettings settings, final @ToggleType int toggleType, boolean isCommuteAvailable) {
		switch (toggleType) {
			case TOGGLE_TYPE_NEAR:
				near.setChecked(settings.getCommunication().getScheduling().getRequestReminders().getNearEnabled());
				near.setClickable(true);

				break;
			case TOGGLE_TYPE_DISTANT:
				distant.setChecked(settings.getCommunication().getScheduling().getRequestReminders().getDistantEnabled());
				distant.setClickable(true);

				break;
			case TOGGLE_TYPE_SUGGESTIONS:
				suggestions.setChecked(settings.getCommunication().getScheduling().getSuggestionsEnabled().getSms());
				suggestions.setClickable(true);

				break;
			case TOGGLE_TYPE_NONE:
				distant.setChecked(settings.getCommunication().getScheduling().getRequestReminders().getDistantEnabled());
				near.setChecked(settings.getCommunication().getScheduling().getRequestReminders().getNearEnabled());

				suggestions.setChecked(settings.getCommunication().getScheduling().getSuggestionsEnabled().getSms());

				distant.setClickable(true);
				near.setClickable(true);
				suggestions.setClickable(true);

				break;
			case TOGGLE_TYPE_WORK_ATTENDANCE:
				// No need to do anything
				break;
		}

		// Under shift working the text-messaging section is hidden and both reminder switches get
		// shift-specific labels, while commuteRemindersLayout keeps whatever visibility it already
		// had. Otherwise both sections are shown or hidden together according to
		// isCommuteAvailable.
		if (settings.getShiftWorkingStatus() == ShiftWorkingStatus.Enabled) {
			textMessagingLayout.setVisibility(View.GONE);

			distant.setText(getString(R.string.st_messaging_far_shift_working));
			near.setText(getString(R.string.st_messaging_near_shift_working));

		} else if (isCommuteAvailable) {
			textMessagingLayout.setVisibility(View.VISIBLE);
			commuteRemindersLayout.setVisibility(View.VISIBLE);
		} else {
			textMessagingLayout.setVisibility(View.GONE);
			commuteRemindersLayout.setVisibility(View.GONE);
		}

		// Runs last so the daily row reflects the switch states just written above.
		setDailyViews();
	}
	
	/**
	 * A null settings object leaves the status text unchanged. The all-days check comes first, so
	 * "some" appears only when that check fails and the any-day check passes; if both fail the
	 * status is "none".
	 */
	private void setDailyText(AccountSettings settings){
		if (settings == null){
			return;
		}

		ForTripsResponse response = settings.getCommunication().getScheduling().getInterestedInTripsOn();
		
		if (response.areAllDailyEnabled(settings.getShiftWorkingStatus())){
			dailyStatus.setText(getString(R.string.st_messaging_daily_all));
		}
		else if (response.areAnyDailyEnabled(settings.getShiftWorkingStatus())){
			dailyStatus.setText(getString(R.string.st_messaging_daily_some));
		}
		else {
			dailyStatus.setText(getString(R.string.st_messaging_daily_none));
		}
	}
	
	private void setDailyViews(){		
		// Suggestions do not count toward this. For example, with distant off and near on, the row
		// is enabled; with both off, it is greyed out whatever the suggestions switch shows.
		setDailyEnabled(distant.isChecked() || near.isChecked());
	}

	/**
	 * requireActivity throws if the fragment is not attached; an activity without a support action
	 * bar is left unchanged.
	 */
	private void updateActionBarText(@NonNull String text) {
		ActionBar actionBar = ((AppCompatActivity)requireActivity()).getSupportActionBar();

		if (actionBar == null) {
			return;
		}

		actionBar.setTitle(text);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24);
	}

	/**
	 * The early return covers patch callbacks that arrive after the fragment has left.
	 * ViewModelProvider(this) returns the fragment's own view model, and the observer is tied to
	 * the view lifecycle, so it stops when the view is destroyed.
	 */
	private void updateViewModelsAndDisplay(final @ToggleType int toggleType) {
		if (!LifecycleUtils.isAlive(this)) {
			return;
		}

		CommuteAvailableRouteViewModel viewModel = new ViewModelProvider(this).get(CommuteAvailableRouteViewModel.class);

		viewModel.getIsScoopCommuteAvailableLiveData().observe(getViewLifecycleOwner(), new Observer<Consumable<Boolean>>() {
			@Override
			public void onChanged(Consumable<Boolean> isCommuteAvailableConsumable) {
				// The consumable is read and consumed in one step; a null value is ignored, so
				// nothing is displayed for it.
				Boolean isCommuteAvailable = isCommuteAvailableConsumable.getValueAndConsume();

				if (isCommuteAvailable == null) {
					return;
				}

				getAccountSettingsAndDisplay(toggleType, isCommuteAvailable);
			}
		});

		// Starts the availability lookup whose result arrives through the observer registered
		// above.
		viewModel.retrieveScoopAvailability(accountManager);
	}
}
