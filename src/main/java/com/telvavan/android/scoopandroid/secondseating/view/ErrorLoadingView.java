/*
 * A LinearLayout that shows a fixed connection-error message and a reload button. Every
 * constructor runs init, and the host supplies the retry action through setRetryClickListener.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ErrorLoadingView extends LinearLayout {

    @BindView(R.id.error_loading_list_description) TextView errorLoadingListDescription;
    @BindView(R.id.error_loading_list_retry_button) ScoopButton retryButton;

    public ErrorLoadingView(Context context) {
        super(context);
        init();
    }

    /**
     * Inflates with attachToRoot true so the layout's children join this view, then binds. Binding
     * first would find neither id and throw. The text is set here, so every constructor shows the
     * same strings.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_community_list_error_loading, this, true);
        ButterKnife.bind(this);
        errorLoadingListDescription.setText(R.string.error_internet_connection_details);
        retryButton.setText(R.string.sp_community_list_reload_view);
    }

    public void setRetryClickListener(View.OnClickListener onClickListener) {
        retryButton.setOnClickListener(onClickListener);
    }

    public ErrorLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
