package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Shows a loading error of a page with a title, a description and a retry button.
 */
public class LoadingErrorView extends LinearLayout {

	@BindView(R.id.error_loading_list_title)
	TextView errorLoadingListTitle;

	@BindView(R.id.error_loading_list_description)
	TextView errorLoadingListDescription;

	@BindView(R.id.error_loading_list_retry_button)
	ScoopButton retryButton;

	@BindView(R.id.error_loading_retry_progress)
	ProgressBar retryProgress;

	/**
	 * This is the only constructor. The fields are assigned before inflating because
	 * onFinishInflate reads pageEnum, and a null pageEnum throws there.
	 */
	public LoadingErrorView(final Context context,
	                        final ErrorPageEnum pageEnum,
	                        final ReloadListener reloadListener) {
		super(context);
		this.pageEnum = pageEnum;
		this.reloadListener = reloadListener;

		LayoutInflater.from(context).inflate(R.layout.view_community_list_error_loading,
				this);
		// Built in code, so the framework will not call onFinishInflate.
		onFinishInflate();
	}

	private ErrorPageEnum pageEnum;

	private ReloadListener reloadListener;

	public interface ReloadListener {
		void reloadClicked();
	}

	// Identifies the error and shows a proper title and description
	public enum ErrorPageEnum {
		favorites(R.string.sp_community_list_favorites_loading_error_title),
		timeline(R.string.error_no_internet_connection),
		home(R.string.error_no_internet_connection),
		shiftWorkingUnavailable(R.string.error_shift_working_availability_title);

		private final int stringResource;

		ErrorPageEnum(final int aStringResource) {
			stringResource = aStringResource;
		}

		private String getTitle(final Context context) {
			return context.getString(this.stringResource);
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
		// The default title is set first; the home branch then overwrites it.
		errorLoadingListTitle.setText(pageEnum.getTitle(getContext()));

		if (pageEnum == ErrorPageEnum.shiftWorkingUnavailable) {
			errorLoadingListDescription.setText(R.string.error_shift_working_availability_details);
			retryButton.setText(R.string.error_shift_working_availability_button);
		}
		else if (pageEnum == ErrorPageEnum.home) {
			errorLoadingListTitle.setText(R.string.error_generic_details);
			errorLoadingListDescription.setText(R.string.error_generic_please_try_again);
			retryButton.setText(R.string.sp_community_list_reload_view);
		}
		else {
			errorLoadingListDescription.setText(R.string.error_internet_connection_details);
			retryButton.setText(R.string.sp_community_list_reload_view);
		}
	}

	/**
	 * When pageEnum is timeline or home, we show a loading view instead of retryButton
	 * and then we reload the view after 500ms. Otherwise the view is reloaded right away.
	 */
	@OnClick(R.id.error_loading_list_retry_button)
	public void retryButtonClicked() {
		// favorites and shiftWorkingUnavailable reload immediately. INVISIBLE rather than GONE
		// keeps the button's space, so the layout does not shift while the progress bar shows.
		if (pageEnum != ErrorPageEnum.timeline && pageEnum != ErrorPageEnum.home) {
			reloadListener.reloadClicked();
		}
		else {
			retryProgress.setVisibility(VISIBLE);
			retryButton.setVisibility(INVISIBLE);
			// Timer emissions are moved to the main thread, so reloadClicked and the view work
			// behind it run on the UI thread.
			Observable.timer(500,
					TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.doOnNext(this::reloadAfterRetryDelay)
					.subscribe();
		}
	}

	/**
	 * Reloads the view after the retry delay.
	 *
	 * @param dispatchedLong the value emitted by the timer; unused
	 */
	private void reloadAfterRetryDelay(final Long dispatchedLong) {
		reloadListener.reloadClicked();
	}

	/**
	 * Timer callback of DispatchingConsumer: reloads the view after the retry delay.
	 */
	public static void onRetryDelayElapsed(final LoadingErrorView view, final Long dispatchedLong) {
		view.reloadAfterRetryDelay(dispatchedLong);
	}
}
