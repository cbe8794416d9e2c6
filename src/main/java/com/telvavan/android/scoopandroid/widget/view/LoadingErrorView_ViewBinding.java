/*
 * Binds a LoadingErrorView's title, description, progress bar and retry button from its layout,
 * and routes retry clicks to retryButtonClicked. The button view is held by this binding as well
 * as by the target, so unbind can still remove the click listener after the target's fields are
 * cleared.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Hold on to your butter.
 */
@SuppressWarnings("ALL")
public class LoadingErrorView_ViewBinding implements Unbinder {
	private LoadingErrorView target;

	private View retryButtonView;

	@UiThread
	public LoadingErrorView_ViewBinding(LoadingErrorView target) {
		this(target, target);
	}

	@UiThread
	public LoadingErrorView_ViewBinding(final LoadingErrorView target, View source) {
		this.target = target;

		target.errorLoadingListTitle =
				Utils.findRequiredViewAsType(source, R.id.error_loading_list_title, "field 'errorLoadingListTitle'", TextView.class);
		target.errorLoadingListDescription =
				Utils.findRequiredViewAsType(source, R.id.error_loading_list_description,
						"field 'errorLoadingListDescription'", TextView.class);
		target.retryProgress =
				Utils.findRequiredViewAsType(source, R.id.error_loading_retry_progress, "field 'retryProgress'",
						ProgressBar.class);
		// The button is first found as a plain View and then cast to ScoopButton separately, so
		// the same reference serves both the listener and the typed field.
		retryButtonView = Utils.findRequiredView(source, R.id.error_loading_list_retry_button,
				"field 'retryButton' and method 'retryButtonClicked'");
		target.retryButton = Utils.castView(retryButtonView, R.id.error_loading_list_retry_button,
				"field 'retryButton'", ScoopButton.class);
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// does not start two reloads.
		retryButtonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.retryButtonClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LoadingErrorView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.errorLoadingListTitle = null;
		target.errorLoadingListDescription = null;
		target.retryProgress = null;
		target.retryButton = null;

		// Removing the listener releases the target that the anonymous listener captured.
		retryButtonView.setOnClickListener(null);
		retryButtonView = null;
	}
}
