/*
 * Shows a static FAQ page about choosing a time as a driver. onCreateView inflates the layout,
 * binds the description view, sets up the shared action bar with a back button and title, and
 * fills the description from an HTML string resource.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.os.Bundle;
import android.text.Html;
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

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;

/**
 * This class represents a simple FAQ page about choosing a time as a driver. The layout for this
 * page is fragment_faq_choosing_time.
 */

public class FAQChooseTimeAsDriverFragment extends Fragment {

    @BindView(R.id.fragment_faq_choosing_time_description)
    TextView description;

    /**
     * The fragment takes no arguments, so this only calls the default constructor.
     */
    public static FAQChooseTimeAsDriverFragment newInstance() {
        FAQChooseTimeAsDriverFragment fragment = new FAQChooseTimeAsDriverFragment();
        return fragment;
    }

    /**
     * Set up the custom toolbar tile.
     */
    private void setUpBalanceActionBar() {
        // Initialize the action bar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // getActivity() is cast to AppCompatActivity just above, so hosting this fragment in any
        // other kind of activity throws ClassCastException.
        BalanceActionBarView balanceActionBarView = new BalanceActionBarView(activity);
        balanceActionBarView.setArgumentsAndAttachToActivity(activity,
                BalanceActionBarView.LogoMode.DontUseLogo);

        // Configure for this fragment
        BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(requireActivity()).get(
                BalanceActionBarViewModel.class);
        // The view model is scoped to the activity, so these settings change action bar state
        // shared with other fragments in the same activity.
        balanceActionBarViewModel.setBackButtonEnabled();
        balanceActionBarViewModel.setShowBalance(false);
        balanceActionBarViewModel.setTitleNoSubtitle(getString(R.string.faq_choose_time_driver));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_faq_choosing_time, container, false);

        // Binding must run before description is used below; otherwise the field is still null.
        ButterKnife.bind(this, root);
        setUpBalanceActionBar();

        // Html.fromHtml turns the markup in the string resource into styled text for the TextView.
        description.setText(Html.fromHtml(getString(R.string.tr_first_drive_dialog_detail)));

        return root;
    }
}
