/*
 * Shows a matched trip at a glance: a date line, a status line, a main message and images of the
 * other carpoolers. After inflation and binding, setViewModel subscribes four observers to the
 * view model's LiveData under a lifecycle owner, and each observer pushes new values into its
 * bound view. Text arrives as FormattableString and is resolved against this view's resources when
 * shown.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedGlanceContentViewModel;
import com.telvavan.android.scoopandroid.widget.view.MatchedGlanceViewUserImageLayout;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.Account;

import java.util.List;

public class MatchedGlanceContentView extends RelativeLayout {

    /**
     * These four fields are filled by ButterKnife.bind in each constructor, so they are null until
     * the layout is inflated and bound.
     */
    @BindView(R.id.textview_date)
    TextView dateTextView;
    @BindView(R.id.textview_match_status)
    TextView matchStatusTextView;
    @BindView(R.id.textview_main_info)
    TextView mainMessageTextView;
    @BindView(R.id.user_image_layout)
    MatchedGlanceViewUserImageLayout userImageLayout;

    /**
     * A null value is ignored, so the date keeps its previous text; the status and main text
     * observers follow the same rule.
     */
    private final Observer<FormattableString> dateTextObserver = new Observer<FormattableString>() {
        @Override
        public void onChanged(@Nullable FormattableString formattableString) {
            if (formattableString != null) {
                dateTextView.setText(formattableString.format(getResources()));
            }
        }
    };

    private final Observer<FormattableString> statusTextObserver = new Observer<FormattableString>() {
        @Override
        public void onChanged(@Nullable FormattableString formattableString) {
            if (formattableString != null) {
                matchStatusTextView.setText(formattableString.format(getResources()));
            }
        }
    };

    private final Observer<FormattableString> mainTextObserver = new Observer<FormattableString>() {
        @Override
        public void onChanged(@Nullable FormattableString formattableString) {
            if (formattableString != null) {
                mainMessageTextView.setText(formattableString.format(getResources()));
            }
        }
    };

    /**
     * Posts image updates to userImageLayout whenever the list of other carpoolers changes.
     */
    private final Observer<List<Account>> otherCarpoolersObserver = new MatchedGlanceContentView$4(this);

    public MatchedGlanceContentView(Context context) {
        super(context);

        // Inflation must come before bind, since bind finds the views among the children attached
        // to this view here.
        LayoutInflater.from(context).inflate(R.layout.glanceview_matched_content, this, true);
        ButterKnife.bind(this);
    }

    public MatchedGlanceContentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.glanceview_matched_content, this, true);
        ButterKnife.bind(this);
    }

    public MatchedGlanceContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.glanceview_matched_content, this, true);
        ButterKnife.bind(this);
    }

    /**
     * LiveData delivers values only while owner is active and drops these observers when it is
     * destroyed; registering the same observer on the same data under a different owner makes
     * LiveData throw.
     */
    public void setViewModel(MatchedGlanceContentViewModel viewModel, LifecycleOwner owner) {
        viewModel.getDateText().observe(owner, dateTextObserver);
        viewModel.getMatchStatusText().observe(owner, statusTextObserver);
        viewModel.getMainInfoText().observe(owner, mainTextObserver);
        viewModel.getOtherCarpoolers().observe(owner, otherCarpoolersObserver);
    }
}
