/*
 * Provides a loading and error panel inflated from generic_loading_view, with a spinner, loading
 * text, error text and a retry button that callers show one by one. clear hides all four parts,
 * and each setter or showLoader reveals only its own part. The views are bound during
 * construction, so every method can be called as soon as the constructor returns.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;

/**
 * The view that shows a spinner with a solid background if something is
 loading.
 */
public class SolidBackgroundLoadingAndErrorView extends RelativeLayout {

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.loading_text)
    TextView loadingText;
    @BindView(R.id.error_message)
    TextView errorMessage;

    @BindView(R.id.error_loading_button)
    TextView tryAgain;

    public SolidBackgroundLoadingAndErrorView(Context context) {
        super(context);
        // Inflating into this view and then calling onFinishInflate by hand performs the
        // ButterKnife binding, since the framework calls onFinishInflate itself only for views
        // inflated from XML.
        LayoutInflater.from(context).inflate(R.layout.generic_loading_view, this);
        onFinishInflate();
    }

    /**
     * Hides every part, leaving only the background, so callers can then re-show just what they
     * need.
     */
    public void clear() {
        progressBar.setVisibility(GONE);
        loadingText.setVisibility(GONE);
        errorMessage.setVisibility(GONE);
        tryAgain.setVisibility(GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Text, handler and visibility are set together, so the retry button only appears with an
     * action attached.
     */
    public void setErrorButton(String buttonText, View.OnClickListener listener) {
        tryAgain.setText(buttonText);
        tryAgain.setOnClickListener(listener);
        tryAgain.setVisibility(VISIBLE);
    }

    /**
     * Visibility is set before the text, but both take effect together on the next layout pass.
     */
    public void setErrorMessage(String message) {
        errorMessage.setVisibility(VISIBLE);
        errorMessage.setText(message);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
        loadingText.setVisibility(VISIBLE);
    }

    public void showLoader() {
        progressBar.setVisibility(VISIBLE);
    }
}
