/*
 * Shows the outcome of a driver background check, chosen by the Account.CheckrStatus given at
 * construction. Each outcome sets a title plus either a detail text or an image and button. The
 * constructor inflates, binds through onFinishInflate and then renders; display can be called
 * again with another status to re-render. Taps on the schedule button and on the support address
 * in the pending text go to the CheckrResultListener set with setListener, and are dropped while
 * none is set.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.StringUtils;
import com.telvavan.scoopapi.api.Account;

import java.util.HashMap;

public class SettingsCheckrResultView extends ScrollView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.how_we_match_button)
    ScoopButton button;
    @BindView(R.id.clear_image)
    ImageView clearImage;

    private static final String TAG = "SettingsCheckrResultView";
    /**
     * Holds the status given at construction; a later display call with another status does not
     * update it.
     */
    private final Account.CheckrStatus checkrStatus;
    private CheckrResultListener listener;

    /**
     * checkrStatus can be assigned after onFinishInflate, because that method only binds the views
     * and does not render.
     */
    public SettingsCheckrResultView(Context context, Account.CheckrStatus status) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_settings_checkr_result, this);
        onFinishInflate();
        checkrStatus = status;
        display(checkrStatus);
    }

    /**
     * The detail text is hidden but not cleared. The click handler reads listener at tap time, so
     * a listener set after construction still receives the tap.
     */
    private void displayClear() {
        title.setText(getResources().getString(R.string.st_checkr_clear_title));
        detail.setVisibility(GONE);
        button.setVisibility(VISIBLE);
        clearImage.setVisibility(VISIBLE);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScheduleClicked();
                }
            }
        });
    }

    private void displayPending() {
        title.setText(getResources().getString(R.string.st_checkr_pending_title));
        detail.setText(getPendingDetailSpan());
        // LinkMovementMethod is what lets the clickable span in the detail text receive taps.
        detail.setMovementMethod(LinkMovementMethod.getInstance());
        detail.setVisibility(VISIBLE);
        button.setVisibility(GONE);
        clearImage.setVisibility(GONE);
    }

    private void displayUnsuccessful() {
        title.setText(getResources().getString(R.string.st_checkr_unsuccessful_title));
        // Plain resource text with no clickable span, unlike the pending case.
        detail.setText(getResources().getString(R.string.ob_checkr_failed_detail));
        detail.setVisibility(VISIBLE);
        button.setVisibility(GONE);
        clearImage.setVisibility(GONE);
    }

    /**
     * Entry point for DispatchClickListener: the click on the support address in the pending
     * detail span.
     */
    static void onSupportLinkClicked(SettingsCheckrResultView view, View clickedView) {
        // Does the same as the click callback in getPendingDetailSpan, but on the given view's
        // listener.
        if (view.listener != null) {
            view.listener.onSupportClicked();
        }
    }

    /**
     * A new span is built on each pending render, with the link colour resolved from the theme's
     * colorPrimary on this view.
     */
    private SpannableString getPendingDetailSpan() {
        String email = getContext().getResources().getString(R.string.settings_support_email_address);
        // Tapping the support address in the span notifies the listener
        SpannableString text = StringUtils.getScoopCareSpan(getResources().getString(R.string.ob_checkr_pending_detail),
                email,
                MaterialColors.getColor(this, R.attr.colorPrimary),
                view -> {
                    if (listener != null) {
                        listener.onSupportClicked();
                    }
                });
        return text;
    }

    public void display(Account.CheckrStatus checkrStatus) {
        // engaged and clear share the cleared layout. notsubmitted and unknown only log an error
        // with the status in a map and leave the views unchanged, as the default does for any
        // other value.
        switch (checkrStatus) {
            case engaged:
            case clear:
                displayClear();
                break;
            case pending:
                displayPending();
                break;
            case consider:
                displayUnsuccessful();
                break;
            case notsubmitted:
            case unknown:
                HashMap<String, String> map = new HashMap<>();
                map.put("checkrStatus", checkrStatus.toString());
                ScoopLog.logError("Can't display for status", map);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setListener(CheckrResultListener listener) {
        this.listener = listener;
    }

    public interface CheckrResultListener {
        void onSupportClicked();

        void onScheduleClicked();
    }
}
