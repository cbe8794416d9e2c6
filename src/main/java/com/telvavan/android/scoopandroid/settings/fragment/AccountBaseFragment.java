/*
 * Serves as a base for fragments that need the current account. In onActivityCreated it gets an
 * AccountViewModel scoped to the fragment, requires the host activity to implement
 * CancelOrNextListener, and starts observing the account. Each successful result stores the
 * account and calls the subclass's initWithAccount. A failure goes to the shared account error
 * handler and leaves the account field unchanged. onDetach clears the listener reference.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.scoopapi.api.Account;

import io.reactivex.annotations.Nullable;

public abstract class AccountBaseFragment extends Fragment {

    @Nullable
    protected Account account;

    private static final String TAG = "AccountBaseFragment";

    private AccountViewModel accountViewModel;

    public interface CancelOrNextListener {
        void onNextSelected();
        void onCancelSelected();
    }

    protected CancelOrNextListener onNextListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider.Factory viewModelFactory = AccountShortcuts.accountViewModelFactory(Injector.INSTANCE);
        // Scoped to this fragment, so each fragment instance gets its own AccountViewModel.
        accountViewModel = new ViewModelProvider(this, viewModelFactory).get(AccountViewModel.class);

        try {
            // If the host activity does not implement CancelOrNextListener, the cast fails and the
            // fragment throws a ClassCastException naming the activity.
            onNextListener = (CancelOrNextListener) requireActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(requireActivity().toString() + " must implement OnFragmentInteractionListener");
        }

        // This must follow the assignment of accountViewModel, which it uses. It also needs the
        // view to exist, because it observes on the view's lifecycle owner.
        getAccountAndInit();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        onNextListener = null;
    }

    private void getAccountAndInit() {
        accountViewModel.getAccount().observe(getViewLifecycleOwner(),
                accountGeneratedTypeResultOf -> {
                    handleAccountResult(accountGeneratedTypeResultOf);
                });
    }

    /**
     * Entry point for SwitchingObserver; does what the account observer set in getAccountAndInit
     * does.
     */
    public static void onAccountResult(AccountBaseFragment fragment, ResultOf<Account, Throwable> accountResultOf) {
        fragment.handleAccountResult(accountResultOf);
    }

    private void handleAccountResult(ResultOf<Account, Throwable> accountResultOf) {
        if (accountResultOf instanceof ResultOf.Failure) {
            // On failure, initWithAccount is not called, and account keeps whatever it held
            // before.
            AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(),
                    ((ResultOf.Failure<Account, Throwable>)accountResultOf).getError(), true);
        } else if (accountResultOf instanceof ResultOf.Success) {
            // initWithAccount runs again on every successful emission, such as one caused by
            // refreshAccount, so subclasses must handle repeated calls.
            account = ((ResultOf.Success<Account, Throwable>)accountResultOf).getResult();
            initWithAccount();
        }
    }

    abstract public void initWithAccount();

    public void refreshAccount() {
        // The refreshed account arrives through the observer set in getAccountAndInit.
        accountViewModel.refreshAccount();
    }
}
