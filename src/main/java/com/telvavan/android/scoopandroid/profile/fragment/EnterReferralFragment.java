/*
 * Lets the user type a referral code and submits it through EnterReferralFragmentViewModel, then
 * reacts to the outcome. The apply button looks enabled once the text reaches four characters, and
 * onClickApply repeats that check before showing a progress dialog and calling
 * validateReferralCode. The view model's LiveData delivers a response/error pair to
 * promoResponseObserver, which closes the dialog and then either records the referral and finishes
 * the activity with RESULT_OK or shows an error toast. onCreateView binds views and sets up the
 * action bar before onActivityCreated starts observing.
 */
package com.telvavan.android.scoopandroid.profile.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.profile.viewmodel.EnterReferralFragmentViewModel;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.response.PromoResponse;

public class EnterReferralFragment extends Fragment implements TextWatcher {

	/**
	 * Shorter codes are refused in onClickApply and leave the button looking disabled; for example
	 * "ABC" (3) is refused and "ABCD" (4) is accepted.
	 */
	private static final int MIN_REFERRAL_CODE_LENGTH = 4;

	@BindView(R.id.button_apply)
	ScoopButton applyButton;
	@BindView(R.id.edittext_referral_code)
	EditText referralCodeEditText;
	private EnterReferralFragmentViewModel viewModel;
	private ProgressDialog progressDialog;

	@NonNull
	private final Observer<Pair<PromoResponse, ScoopApiError>> promoResponseObserver =
			new Observer<Pair<PromoResponse, ScoopApiError>>() {
				@Override
				public void onChanged(@Nullable final Pair<PromoResponse, ScoopApiError> responsePair) {
					if (responsePair == null) {
						return;
					}
					// progressDialog is set in submitReferralCode before validation starts, and is
					// null when a recreated fragment receives the last value again.
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					PromoResponse promoResponse = responsePair.first;
					ScoopApiError error = responsePair.second;

					// A non-null response wins even if an error is also present; a pair with both
					// null shows nothing.
					if (promoResponse != null) {
						ScoopProvider.Instance.accountManager().setHasSentReferral();
						Dialogs.referralCodeAppliedToast(getContext());
						// The result code tells the activity that launched this one that a code
						// was applied.
						requireActivity().setResult(Activity.RESULT_OK);
						requireActivity().finish();
					} else if (error != null) {
						// Prefers a SCOOP error's detail, then its title, and falls back to
						// referral_failed for any other error type or when both are empty.
						String errorTitle;
						if (error.getType() == ScoopApiError.Type.SCOOP && !TextUtils.isEmpty(error.getDetail())) {
							errorTitle = error.getDetail();
						} else if (error.getType() == ScoopApiError.Type.SCOOP && !TextUtils.isEmpty(error.getTitle())) {
							errorTitle = error.getTitle();
						} else {
							errorTitle = getResources().getString(R.string.referral_failed);
						}
						Dialogs.referralCodeErrorToast(getContext(), errorTitle);
					}
				}
			};

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// onClickApply rechecks the length, so this only drives the button's look and does not
		// guard submission.
		applyButton.setAppearsEnabled(s.length() >= MIN_REFERRAL_CODE_LENGTH);
	}

	@Override
	public void afterTextChanged(final Editable s) {

	}

	private void setUpBalanceActionBar() {
		AppCompatActivity activity = (AppCompatActivity) requireActivity();
		new BalanceActionBarView(activity)
				.setArgumentsAndAttachToActivity(activity, BalanceActionBarView.LogoMode.DontUseLogo);
		BalanceActionBarViewModel balanceActionBarViewModel =
				new ViewModelProvider(activity).get(BalanceActionBarViewModel.class);
		balanceActionBarViewModel.setBackButtonEnabled();
		balanceActionBarViewModel.setShowBalance(false);
		balanceActionBarViewModel.setTitleNoSubtitle(getString(R.string.title_promo_code));
	}

	private void submitReferralCode(final String referralCode) {
		// Kept in the field so the observer can dismiss it when the result arrives.
		progressDialog = Dialogs.progressDialog(getContext());

		viewModel.validateReferralCode(referralCode);
	}

	@Override
	public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Scoped to this fragment; observing with the view lifecycle owner stops delivery once the
		// view is destroyed.
		viewModel = new ViewModelProvider(this).get(EnterReferralFragmentViewModel.class);
		viewModel.getReferralCode().observe(getViewLifecycleOwner(), promoResponseObserver);
	}

	@OnClick(R.id.button_apply)
	public void onClickApply() {
		String referralCode = referralCodeEditText.getText().toString();
		// The length test alone already rejects empty text, so a code passes only at four or more
		// characters.
		if (TextUtils.isEmpty(referralCode) || referralCode.length() < MIN_REFERRAL_CODE_LENGTH) {
			Dialogs.toast(getString(R.string.balance_promo_please_enter));
		} else {
			submitReferralCode(referralCode);
		}
	}

	@OnClick(R.id.button_cancel)
	public void onClickCancel() {
		requireActivity().finish();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
							 @Nullable final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_enter_referral, container, false);
		ButterKnife.bind(this, view);
		// The hosting activity must be an AppCompatActivity, since setUpBalanceActionBar casts it.
		setUpBalanceActionBar();

		// The fragment registers itself so onTextChanged updates the button on every edit.
		referralCodeEditText.addTextChangedListener(this);

		return view;
	}
}
