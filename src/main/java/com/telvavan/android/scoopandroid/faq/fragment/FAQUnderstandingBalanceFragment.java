/*
 * Shows a static explanation of the account balance with two tappable entries. onCreateView
 * inflates the layout, logs the screen and binds views through ButterKnife, then configures the
 * activity's action bar and styles the support label. Binding must come first because
 * setQuestionsLabel reads questionsLabel. A tap on the label opens the balance tutorial URL, and a
 * tap on the button opens AccountActivity at its settings and payments screen.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;

public class FAQUnderstandingBalanceFragment extends Fragment {
    /**
     * Filled by FAQUnderstandingBalanceFragment_ViewBinding during ButterKnife.bind and set back
     * to null by that binding's unbind.
     */
    @BindView(R.id.understanding_balance_questions_label)
    TextView questionsLabel;

    /**
     * Init
     */
    public FAQUnderstandingBalanceFragment() {

    }

    /**
     * Get a new instance
     *
     * @return A fragment for showing an explanation of Scoop Balance
     */
    public static FAQUnderstandingBalanceFragment newInstance() {
        // Takes no arguments, so no Bundle is set.
        FAQUnderstandingBalanceFragment fragment = new FAQUnderstandingBalanceFragment();
        return fragment;
    }

    /**
     * Set up the lower label's text and colors
     */
    private void setQuestionsLabel() {
        String questionsLabelString = getString(R.string.balance_howitworks_support);
        SpannableStringBuilder styledString = new SpannableStringBuilder(questionsLabelString);
        // Length of the text up to and including the first '?'. If the '?' is at index 20 this is
        // 21, so characters 0 to 20 are spanned. With no '?', indexOf gives -1, the result is 0
        // and the span is empty.
        int questionLength = questionsLabelString.indexOf('?') + 1;
        styledString.setSpan(
                new ForegroundColorSpan(MaterialColors.getColor(questionsLabel, R.attr.colorOnSurface)),
                0, questionLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        questionsLabel.setText(styledString);
        // Sets the base color for unspanned text, so only the part after the question shows
        // colorPrimary while the span keeps the question in colorOnSurface.
        questionsLabel.setTextColor(MaterialColors.getColor(questionsLabel, R.attr.colorPrimary));
    }

    /**
     * Set up the action bar specific to this fragment
     */
    private void setUpBalanceActionBar() {
        // The cast throws ClassCastException unless the host extends AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        new BalanceActionBarView(activity).setArgumentsAndAttachToActivity(activity, BalanceActionBarView.LogoMode.DontUseLogo);
        // Scoped to the activity, so every caller that uses the activity as owner gets this same
        // instance.
        BalanceActionBarViewModel viewModel = new ViewModelProvider(requireActivity()).get(BalanceActionBarViewModel.class);
        viewModel.setBackButtonEnabled();
        viewModel.setShowBalance(false);
        viewModel.setTitleNoSubtitle(getString(R.string.faq_balance));
    }

    /**
     * Listen for button clicks
     *
     * @param view Button clicked
     */
    @OnClick({R.id.understanding_balance_questions_label, R.id.understanding_balance_view_balance_button})
    public void onClick(View view) {
        // Ids other than the two listed in @OnClick fall through and do nothing.
        switch (view.getId()) {
            case R.id.understanding_balance_view_balance_button:
                Intent viewBalanceIntent = AccountActivity.createIntent(requireContext(), AccountActivity.FragmentType.SettingsActivityAndPaymentsFragment);
                requireContext().startActivity(viewBalanceIntent);
                break;
            case R.id.understanding_balance_questions_label:
                SCIntent.goToUrl(requireContext(), SystemInfoManager.getBalanceTutorialUrl());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faq_understanding_scoop_balance, container, false);
        // Sent on every view creation, so coming back after the view was destroyed logs the screen
        // again.
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.BalanceDialog);
        ButterKnife.bind(this, rootView);
        setUpBalanceActionBar();
        setQuestionsLabel();
        return rootView;
    }
}
