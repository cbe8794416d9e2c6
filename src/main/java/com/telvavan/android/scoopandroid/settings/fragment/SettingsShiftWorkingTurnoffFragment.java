/*
 * Confirmation screen for turning off shift working, driven by
 * SettingsShiftWorkingTurnoffViewModel. Input from the checkbox and the confirm and cancel buttons
 * is forwarded to the view model. The view model's LiveData sets the icon, detail text and confirm
 * button state, and raises one-shot caution toasts and back navigation. The action and listener
 * may be supplied through setAction before the view exists; they are then cached and handed to the
 * view model, together with the message from newInstance, once onCreateView creates it.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsShiftWorkingTurnoffViewModel;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public class SettingsShiftWorkingTurnoffFragment extends Fragment {
    @BindView(R.id.st_shift_scheduling_turn_off_icon) ImageView icon;
    @BindView(R.id.st_shift_scheduling_turn_off_title) TextView titleText;
    @BindView(R.id.st_shift_scheduling_turn_off_detail) TextView detailText;
    @BindView(R.id.st_shift_scheduling_checkbox) MaterialCheckBox shiftSchedulingCheckbox;
    @BindView(R.id.sw_turn_off_confirm_button) ScoopButton confirmButton;

    /**
     * Created in onCreateView and null before then; setAction uses that null to decide whether to
     * cache.
     */
    private SettingsShiftWorkingTurnoffViewModel viewModel;

    /**
     * Filled only when setAction runs before the view model exists, then read in onCreateView.
     */
    private SettingsShiftWorkingTurnoffViewModel.Action action;
    private STShiftWorkingTurnoffFragmentListener listener;

    /**
     * Set only by newInstance and may be null; it is passed to the view model with each setAction
     * call.
     */
    @Nullable private String message;

    public static SettingsShiftWorkingTurnoffFragment newInstance(
            @Nullable String message
    ) {
        SettingsShiftWorkingTurnoffFragment newFragment = new SettingsShiftWorkingTurnoffFragment();

        newFragment.message = message;

        return newFragment;
    }

    // Observers

    Observer<Integer> iconDrawableObserver = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer drawableRes) {
            // A null resource id leaves the current icon in place.
            if (drawableRes == null) {
                return;
            }

            // LiveData delivers only while the view lifecycle is at least started, so the fragment
            // has a context and view when this runs.
            icon.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
        }
    };

    Observer<FormattableString> detailTextObserver = new Observer<FormattableString>() {
        @Override
        public void onChanged(@Nullable FormattableString text) {
            if (text == null) {
                return;
            }

            // FormattableString is resolved against this fragment's resources at display time.
            detailText.setText(text.format(getResources()));
        }
    };

    Observer<Boolean> isConfirmButtonEnabledObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isEnabled) {
            // A null value keeps the button's current enabled state.
            if (isEnabled == null) {
                return;
            }

            confirmButton.setEnabled(isEnabled);
        }
    };

    /**
     * Consumable values are one-shot events. The handlers below take the value out with
     * getValueAndConsume and treat a null result as nothing to do.
     */
    Observer<Consumable<FormattableString>> cautionScoopToastObserver =
            consumable -> handleCautionScoopToast(consumable);

    Observer<Consumable<Boolean>> shouldNavigateBackObserver =
            consumable -> handleNavigateBack(consumable);

    /*
     * Entry points for SettingsShiftWorkingTurnoffObserver; each does what the matching observer
     * field does.
     */

    static void showCautionScoopToast(SettingsShiftWorkingTurnoffFragment fragment,
            Consumable<FormattableString> consumableScoopToastText) {
        fragment.handleCautionScoopToast(consumableScoopToastText);
    }

    static void navigateBackIfRequested(SettingsShiftWorkingTurnoffFragment fragment,
            Consumable<Boolean> consumableShouldNavigateBack) {
        fragment.handleNavigateBack(consumableShouldNavigateBack);
    }

    /**
     * Does nothing for a null wrapper or a null consumed value; otherwise it formats the text with
     * this fragment's resources and shows it through Dialogs.cautionScoopToast.
     */
    private void handleCautionScoopToast(Consumable<FormattableString> consumableScoopToastText) {
        if (consumableScoopToastText == null) {
            return;
        }

        FormattableString scoopToastText = consumableScoopToastText.getValueAndConsume();

        if (scoopToastText == null) {
            return;
        }

        Dialogs.cautionScoopToast(getContext(), scoopToastText.format(getResources()));
    }

    private void handleNavigateBack(Consumable<Boolean> consumableShouldNavigateBack) {
        if (consumableShouldNavigateBack == null) {
            return;
        }

        Boolean shouldNavigateBack = consumableShouldNavigateBack.getValueAndConsume();

        // Only an explicit true leaves the screen, through the activity's back handling; false and
        // null do nothing.
        if (shouldNavigateBack != null && shouldNavigateBack) {
            getActivity().onBackPressed();
        }
    }

    // Lifecycle

    /** Starts listening for changes to view model */
    private void listenForViewModelChanges() {
        viewModel.getShouldNavigateBack().observe(
                getViewLifecycleOwner(),
                shouldNavigateBackObserver
        );

        viewModel.getCautionScoopToast().observe(
                getViewLifecycleOwner(),
                cautionScoopToastObserver
        );

        viewModel.getIsConfirmButtonEnabled().observe(
                getViewLifecycleOwner(),
                isConfirmButtonEnabledObserver
        );

        viewModel.getDetailText().observe(
                getViewLifecycleOwner(),
                detailTextObserver
        );

        viewModel.getIconDrawable().observe(
                getViewLifecycleOwner(),
                iconDrawableObserver
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @OnClick(R.id.sw_turn_off_cancel_button)
    public void onCancelClicked() {
        viewModel.onCancelClicked();
    }

    @OnCheckedChanged(R.id.st_shift_scheduling_checkbox)
    public void onCheckChangedShiftSchedule() {
        // Passes the checkbox's current state, read back from the view rather than from the
        // listener's argument.
        viewModel.onCheckedChanged(shiftSchedulingCheckbox.isChecked());
    }

    @OnClick(R.id.sw_turn_off_confirm_button)
    public void onConfirmClicked() {
        viewModel.onConfirmClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_shift_working_turnoff, container, false);

        ButterKnife.bind(this, view);

        // ViewModelProvider(this) scopes the view model to this fragment, so a new view created
        // after only the view was destroyed gets the same instance and its state.
        viewModel = new ViewModelProvider(this)
                .get(SettingsShiftWorkingTurnoffViewModel.class);

        // Hands over an action cached by an early setAction. The cache is never cleared, so every
        // new view sends it again along with message.
        if (action != null && listener != null) {
            viewModel.setAction(action, listener, message);
        }

        listenForViewModelChanges();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sets the action and listener, passing them to the view model or caching them until it exists.
     * @param action The action for this fragment
     * @param listener The listener for user responses
     */
    public void setAction(
            SettingsShiftWorkingTurnoffViewModel.Action action,
            STShiftWorkingTurnoffFragmentListener listener
    ) {
        if (viewModel == null) {
            // If calling this function before the view model has been instantiated, cache the action
            // and listener to be sent to the view model at a later time (when the view model has been
            // instantiated).
            this.action = action;
            this.listener = listener;
        } else {
            // Otherwise, send to the view model directly.
            viewModel.setAction(action, listener, message);
        }
    }

    /**
     * The listener type that setAction takes; the fragment only forwards it to the view model.
     */
    public interface STShiftWorkingTurnoffFragmentListener {
        /**
         * Runs when the user confirms turning off Shift Working.
         */
        void onConfirmTurnOffShiftWorking();
    }
}
