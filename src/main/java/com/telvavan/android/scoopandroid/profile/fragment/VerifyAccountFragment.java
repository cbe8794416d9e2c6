/*
 * Shows the current account's email on the verify-account screen and offers a help dialog for
 * users who can't find the verification email. onViewCreated binds views, sets up the action bar
 * and observes AccountViewModel's account LiveData. Each result goes through SwitchingObserver to
 * forwardAccountResult and then showAccountResult, which writes the email or hands failures to the
 * shared account error handler.
 */
package com.telvavan.android.scoopandroid.profile.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.fragment.SwitchingObserver;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.ericka.view.ErickaCantFindVerifyView;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;

public class VerifyAccountFragment extends Fragment implements ErickaCantFindVerifyView.PSCantFindVerifyListener {
	private Dialog dialog;
	@BindView(R.id.post_signup_verify_email)
	TextView emailText;

	/**
	 * Static entry point for the observer class, which lives in another package and cannot call
	 * the private showAccountResult.
	 */
	public static void forwardAccountResult(VerifyAccountFragment instance, ResultOf result) {
		instance.showAccountResult(result);
	}

	private void dismissDialog() {
		// Checking null and isShowing lets this run before any dialog exists or after the user has
		// already closed it.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void showAccountResult(ResultOf result) {
		// Results that are neither Failure nor Success leave the screen unchanged.
		if (result instanceof ResultOf.Failure) {
			AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(),
					(Throwable) ((ResultOf.Failure) result).getError(), true);
		} else if (result instanceof ResultOf.Success) {
			// The payload is cast to Account, so the LiveData must carry an Account on success.
			Account account = (Account) ((ResultOf.Success) result).getResult();
			emailText.setText(account.getEmail());
		}
	}

	private void setUpBalanceActionBar() {
		// getActivity is cast without a null check, so this must run while the fragment is
		// attached.
		AppCompatActivity activity = (AppCompatActivity) getActivity();
		new BalanceActionBarView(activity)
				.setArgumentsAndAttachToActivity(activity, BalanceActionBarView.LogoMode.DontUseLogo);
		BalanceActionBarViewModel balanceActionBarViewModel =
				new ViewModelProvider(activity).get(BalanceActionBarViewModel.class);
		balanceActionBarViewModel.setBackButtonEnabled();
		balanceActionBarViewModel.setShowBalance(false);
		balanceActionBarViewModel.setTitleNoSubtitle(getString(R.string.post_signup_verify_title));
	}

	@OnClick(R.id.post_signup_verify_cant_find)
	public void onCantFindEmailClick() {
		// Closing any earlier dialog first keeps repeated taps from stacking dialogs.
		dismissDialog();
		dialog = Dialogs.cantFindVerifyDialog(getContext(), this);
		dialog.show();

		ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.tutorialAction.buttonPress.cantFindVerificationEmail);
	}

	@Override
	public void onCantFindVerifyNext() {
		dismissDialog();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_verify_account, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding happens before observing, so emailText is set before the first result can
		// arrive.
		ButterKnife.bind(this, view);
		setUpBalanceActionBar();

		// The factory from AccountShortcuts builds the view model's dependencies from Injector;
		// the instance is scoped to this fragment.
		AccountViewModel accountViewModel = new ViewModelProvider(
				this,
				AccountShortcuts.accountViewModelFactory(Injector.INSTANCE)
		).get(AccountViewModel.class);
		// Observer variant 10 forwards each account result to forwardAccountResult
		accountViewModel.getAccount().observe(getViewLifecycleOwner(), new SwitchingObserver(this, 10));
	}
}
