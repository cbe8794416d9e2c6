/*
 * Runs a chain of dialogs for adding a work email and, separately, polls the account to detect
 * when a company has been attached. Construction shows the entry dialog at once. Its success opens
 * the verification dialog, whose can't-find-email path opens the help dialog; currentDialog holds
 * the dialog most recently shown, so each callback dismisses the right one. Events go out through
 * WorkEmailFlowCompleteListener. Polling runs only after a caller sets currentAccountCheckStatus
 * to checkingForAccountUpdate: starting it refreshes the account every ten seconds and signals the
 * listener after a minute, and stopping it disposes both subscriptions.
 */
package com.telvavan.android.scoopandroid.workemailflow;

import android.app.Dialog;
import android.content.Context;

import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.TimeUnit;

public
class WorkEmailFlowController {
	/**
	 * Gate for both polling methods; nothing in this class changes it, so with the default value
	 * start and stop do nothing.
	 */
	public enum AccountCheckStatus {
		checkingForAccountUpdate,
		notCheckingForAccountUpdate
	}

	private WorkEmailFlowCompleteListener listener;
	private Context context;

	private Dialog currentDialog;

	/**
	 * Hold the running interval and timeout subscriptions, so a restart or a stop can dispose
	 * them.
	 */
	private Disposable checkForCompanyDisposable;
	private Disposable timer;

	public AccountCheckStatus currentAccountCheckStatus = AccountCheckStatus.notCheckingForAccountUpdate;

	public
	WorkEmailFlowController(@NonNull Context context, WorkEmailFlowCompleteListener listener) {
		this.listener = listener;

		this.context = context;
		requestWorkEmail();
	}

	private
	void checkForCompany() {
		// A refresh that fails, or an account without a company, produces no callback, so the next
		// interval tick simply tries again.
		ScoopProvider.Instance.accountManager().refreshCurrentAccount(ApiUtils.RequestVisibility.Background)
			.subscribe(new DisposableSingleObserver<Account>() {
				@Override
				public
				void onSuccess(@NonNull Account account) {
					if (account.getCompany() != null) {
						listener.hasCompany(account);
					}
				}

				@Override
				public
				void onError(@NonNull Throwable e) {
				}
			});
	}

	private
	void checkForEmailVerification() {
		// The callbacks read currentDialog when clicked, so assigning it before show makes them
		// dismiss this dialog.
		currentDialog = WorkEmailVerificationDialog.newInstance(context, new ButtonActionListener() {
			@Override
			public
			void positiveAction() {
				// The verification dialog reports its close button as positiveAction and its
				// can't-find-email link as negativeAction.
				currentDialog.dismiss();
				listener.buttonPressedOnVerifyEmailPrompt();
			}

			@Override
			public
			void negativeAction() {
				currentDialog.dismiss();
				showHelpMeFindEmailDialog();
			}
		});
		currentDialog.show();
	}

	private
	void companyCheckTick(Long count) {
		checkForCompany();
	}

	private
	void timeoutTick(Long tick) {
		// Only informs the listener; the ten-second polling keeps running until
		// stopCheckingForCompanyEmail or a restart disposes it.
		listener.shouldStopRefreshing();
	}

	private
	void requestWorkEmail() {
		currentDialog = WorkEmailEntryDialog.newInstance(context, new ButtonActionListener() {
			@Override
			public
			void positiveAction() {
				// The order matters: dismiss first, while currentDialog is still the entry dialog,
				// because checkForEmailVerification reassigns the field to the new dialog.
				currentDialog.dismiss();
				listener.didEnterWorkEmail();
				checkForEmailVerification();
			}

			@Override
			public
			void negativeAction() {
				// Closing the entry dialog ends the flow without any listener call.
				currentDialog.dismiss();
			}
		});
		currentDialog.show();
	}

	private
	void showHelpMeFindEmailDialog() {
		// Either callback only dismisses, so the flow ends here whichever one the help dialog
		// fires.
		currentDialog = WorkEmailCantFindEmailDialog.newInstance(context, new ButtonActionListener() {
			@Override
			public
			void positiveAction() {
				currentDialog.dismiss();
			}

			@Override
			public
			void negativeAction() {
				currentDialog.dismiss();
			}
		});

		currentDialog.show();
	}

	public
	void startCheckingForCompanyEmail() {
		if (currentAccountCheckStatus != AccountCheckStatus.checkingForAccountUpdate) {
			return;
		}

		// Disposing earlier subscriptions first means a second start restarts the one-minute
		// window instead of running two pollers side by side.
		if (checkForCompanyDisposable != null && !checkForCompanyDisposable.isDisposed()) {
			checkForCompanyDisposable.dispose();
		}

		if (timer != null && !timer.isDisposed()) {
			timer.dispose();
		}

		// Poll the account every 10 seconds; tell the listener to stop after one minute
		checkForCompanyDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
			.doOnNext(this::companyCheckTick)
			.subscribe();

		timer = Observable.timer(1, TimeUnit.MINUTES)
			.doOnNext(this::timeoutTick)
			.subscribe();
	}

	public
	void stopCheckingForCompanyEmail() {
		if (currentAccountCheckStatus != AccountCheckStatus.checkingForAccountUpdate) {
			return;
		}

		// Assumes startCheckingForCompanyEmail has created both subscriptions; the timer is
		// disposed only while the poller is still live.
		if (!checkForCompanyDisposable.isDisposed()) {
			checkForCompanyDisposable.dispose();
			timer.dispose();
		}
	}

	/**
	 * Callbacks for a press on the verify prompt, the one-minute polling signal, a company found
	 * on the refreshed account, and a successful email submission.
	 */
	public
	interface WorkEmailFlowCompleteListener {
		void buttonPressedOnVerifyEmailPrompt();
		void shouldStopRefreshing();

		void hasCompany(@NonNull Account account);

		void didEnterWorkEmail();
	}
}
