/*
 * Shows the flexible-commuting FAQ page and picks its illustration from the account's
 * shift-working status. onCreateView inflates the layout and binds the image view.
 * onActivityCreated runs after it, observes the view model's account settings with the view
 * lifecycle owner, and then requests a fetch. Each delivered settings object passes through
 * applyAccountSettings, which swaps the drawable. handleAccountSettings feeds the same path from
 * outside.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.faq.viewmodel.FAQFlexibleCommutingViewModel;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;

public class FAQFlexibleCommutingFragment extends Fragment{
    @BindView(R.id.faq_basics_flexible_commuting_icon)
    ImageView image;

    /**
     * Kept in a field so one observer instance is registered, and it delegates straight to
     * applyAccountSettings.
     */
    private final Observer<AccountSettings> accountSettingsObserver = accountSettings -> applyAccountSettings(accountSettings);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setup view model
        FAQFlexibleCommutingViewModel viewModel = new ViewModelProvider(this)
                .get(FAQFlexibleCommutingViewModel.class);
        // Observing with the view lifecycle owner stops updates to the image once the view is
        // destroyed.
        viewModel.getAccountSettings().observe(getViewLifecycleOwner(),
                accountSettingsObserver);
        viewModel.fetchAccountSettings();
    }

    /**
     * Entry point for SwitchingObserver; does what accountSettingsObserver does.
     */
    public static void handleAccountSettings(FAQFlexibleCommutingFragment fragment, AccountSettings accountSettings) {
        fragment.applyAccountSettings(accountSettings);
    }

    /**
     * A null settings object leaves the current image. ShiftWorkingStatus.Enabled selects the
     * shift drawable, and any other status selects the standard one.
     */
    private void applyAccountSettings(AccountSettings accountSettings) {
        if (accountSettings != null) {
            setImage(accountSettings.getShiftWorkingStatus() == ShiftWorkingStatus.Enabled);
        }
    }

    public static FAQFlexibleCommutingFragment newInstance() {
        return new FAQFlexibleCommutingFragment();
    }

    /**
     * Needs image to be bound and the fragment to be attached, because requireContext throws
     * otherwise.
     */
    private void setImage(boolean isShiftWorker) {
        image.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                isShiftWorker ?
                        R.drawable.img_flexible_commuting_shift :
                        R.drawable.img_flexible_commuting));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq_basics_flexible, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
