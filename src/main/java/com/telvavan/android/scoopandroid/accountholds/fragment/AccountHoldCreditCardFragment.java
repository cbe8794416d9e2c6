/*
 * Shows the credit-card step of the account-hold flow inside a single frame container. After the
 * view is created, it observes the account from a fragment-scoped account view model. A failed
 * load logs the error and goes back; a successful one starts observing the last four card digits
 * from a credit-card view model. Once those digits are initialized, it replaces the container's
 * contents with an onboarding credit-card view in account-hold mode and registers itself as that
 * view's listener, so cancel and next both leave through the activity's back handling. Static
 * entry points let outside observers drive the same handlers.
 */
package com.telvavan.android.scoopandroid.accountholds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingCreditCardView;
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.viewmodels.CreditCardViewModel;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.scoopapi.api.Account;

public class AccountHoldCreditCardFragment extends Fragment implements AccountBaseFragment.CancelOrNextListener {

    /**
     * Set by ButterKnife.bind in onCreateView, so it is non-null by the time any data handler
     * runs; it holds at most one card view because every accepted update clears it first.
     */
    @BindView(R.id.container) FrameLayout container;

    // Entry point used by DispatchObserver.
    public static void dispatchCreditCardLastFour(
            AccountHoldCreditCardFragment fragment,
            Account account,
            CreditCardRepository.CreditCardLastFour creditCardLastFour
    ) {
        // Runs the same handling as the observer lambda in showOnboardingView, reached through
        // selector 0 of DispatchObserver.
        fragment.handleCreditCardLastFour(account, creditCardLastFour);
    }

    @Override
    public void onCancelSelected() {
        // A cancel from the card view leaves the screen the same way a failed load does.
        navigateBack();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_container, container, false);
        // Binding here, before onViewCreated registers observers, guarantees container is set when
        // card data arrives.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNextSelected() {
        ComponentActivity activity = getActivity();
        if (activity == null) return;
        // Next does not move the fragment forward itself; like cancel, it hands control back to
        // the activity's back handling.
        activity.onBackPressed();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // The account view model is scoped to this fragment and built with a factory drawn from
        // the injector.
        ViewModelProvider.Factory viewModelFactory = AccountShortcuts.accountViewModelFactory(Injector.INSTANCE);
        AccountViewModel accountViewModel = new ViewModelProvider(this, viewModelFactory).get(AccountViewModel.class);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the handlers never touch a view that no longer exists.
        accountViewModel.getAccount().observe(getViewLifecycleOwner(), result -> handleAccountResult(result));
    }

    /**
     * Entry point for SwitchingObserver; does what the account observer set in onViewCreated
     * does.
     */
    static void handleAccountResult(AccountHoldCreditCardFragment fragment, ResultOf result) {
        fragment.handleAccountResult(result);
    }

    private void handleAccountResult(ResultOf result) {
        if (result instanceof ResultOf.Failure) {
            // The error is cast to Throwable; a null error skips logging but still navigates back.
            Throwable throwable = (Throwable) ((ResultOf.Failure) result).getError();
            if (throwable != null) {
                ErrorHandler.logError(throwable);
            }
            navigateBack();
        } else if (result instanceof ResultOf.Success) {
            // Any ResultOf that is neither Failure nor Success is ignored, leaving the container
            // as it was.
            showOnboardingView((Account) ((ResultOf.Success) result).getResult());
        }
    }

    private void showOnboardingView(@NonNull Account account) {
        CreditCardViewModel viewModel = new ViewModelProvider(this).get(CreditCardViewModel.class);
        LiveData<CreditCardRepository.CreditCardLastFour> creditCardLastFourData = viewModel.getCreditCardLastFourWithValue();
        // Each new account result reaches this method again; removing the observers tied to this
        // view lifecycle first leaves exactly one, so a single card-data change builds the view
        // only once.
        creditCardLastFourData.removeObservers(getViewLifecycleOwner());
        creditCardLastFourData.observe(getViewLifecycleOwner(), creditCardLastFour -> {
            handleCreditCardLastFour(account, creditCardLastFour);
        });
    }

    private void handleCreditCardLastFour(
            Account account,
            CreditCardRepository.CreditCardLastFour creditCardLastFour
    ) {
        // An error on the card data wins over its value: it is logged and the screen closes before
        // the initialized check is reached.
        if (creditCardLastFour.getThrowable() != null) {
            ErrorHandler.logError(creditCardLastFour.getThrowable());
            navigateBack();
            return;
        }

        // Uninitialized data is a no-op, so whatever the container already shows stays until real
        // digits arrive.
        if (!creditCardLastFour.isInitialized()) return;

        // Clearing before adding keeps exactly one card view in the container across repeated
        // updates.
        container.removeAllViews();
        OnboardingCreditCardView creditCardView = new OnboardingCreditCardView(
                requireContext(),
                account,
                OnboardingCreditCardView.Mode.AccountHold,
                creditCardLastFour.getCreditCardLastFour()
        );
        // With this fragment as listener, the card view's cancel and next choices come back to
        // onCancelSelected and onNextSelected.
        creditCardView.setListener(this);
        container.addView(creditCardView);
    }

    private void navigateBack() {
        ComponentActivity activity = getActivity();
        // getActivity is null once the fragment is detached; in that case nothing happens.
        if (activity == null) return;
        activity.onBackPressed();
    }

}
