package com.telvavan.android.scoopandroid.faq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;

/**
 * A collection of FAQ fragments that simply hold one static layout. The layout and optional title
 * for these fragments is supplied at initialization.
 */
public class FAQSimpleLayoutFragment extends Fragment {
    public static final String BUNDLE_KEY_LAYOUT_ID = "layout_id";
    public static final String BUNDLE_KEY_ACTION_BAR_TITLE = "action_bar_title";
    /**
     * Marks "no action bar". The check in onCreateView treats any title ID above this value as a
     * real string resource.
     */
    public static final int NO_ACTION_BAR_ID = -1;

    /**
     * Creates a new instance, with no balance action bar displayed this uses resource
     * identifiers for data entry
     *
     * @param layoutResourceId Resource ID of the layout to display in the fragment
     */
    public static FAQSimpleLayoutFragment newInstance(@LayoutRes int layoutResourceId) {
        // Delegates with NO_ACTION_BAR_ID so both factories store the same two keys.
        return FAQSimpleLayoutFragment.newInstance(layoutResourceId, NO_ACTION_BAR_ID);
    }

    /**
     * Creates a new instance, with a balance action bar displayed this uses resource identifiers
     * for data entry
     *
     * @param layoutResourceId Resource ID of the layout to display in the fragment
     * @param actionBarTitle   Resource ID of the title to draw above the simple layout within a
     *                         balance action bar
     */
    public static FAQSimpleLayoutFragment newInstance(@LayoutRes int layoutResourceId, @StringRes int actionBarTitle) {
        FAQSimpleLayoutFragment fragment = new FAQSimpleLayoutFragment();
        // The capacity of two matches the two keys stored below.
        Bundle args = new Bundle(2);
        args.putInt(BUNDLE_KEY_LAYOUT_ID, layoutResourceId);
        args.putInt(BUNDLE_KEY_ACTION_BAR_TITLE, actionBarTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Some constructors specify an action bar title resource. Set it up.
     *
     * @param titleStringId String resource ID for the action bar title. Set NO_ACTION_BAR_ID
     *                      to avoid setting up the action bar
     */
    private void setUpBalanceActionBar(@StringRes int titleStringId) {
        // The host must be an AppCompatActivity; any other host fails this cast.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        new BalanceActionBarView(activity).setArgumentsAndAttachToActivity(activity, BalanceActionBarView.LogoMode.DontUseLogo);
        // The view model is activity-scoped, so these settings reach whatever else reads it from
        // the same activity.
        BalanceActionBarViewModel viewModel = new ViewModelProvider(requireActivity()).get(BalanceActionBarViewModel.class);
        viewModel.setBackButtonEnabled();
        viewModel.setShowBalance(false);
        viewModel.setTitleNoSubtitle(titleStringId);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Without arguments no layout ID is known, so the base Fragment view is returned instead.
        if (this.getArguments() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // A missing layout key reads as 0.
        int layoutId = this.getArguments().getInt(BUNDLE_KEY_LAYOUT_ID);
        // Defaults to NO_ACTION_BAR_ID, so a bundle without a title key skips the action bar.
        int actionBarTitleId = this.getArguments().getInt(BUNDLE_KEY_ACTION_BAR_TITLE, NO_ACTION_BAR_ID);
        if (actionBarTitleId > NO_ACTION_BAR_ID) {
            setUpBalanceActionBar(actionBarTitleId);
        }
        return inflater.inflate(layoutId, container, false);
    }
}
