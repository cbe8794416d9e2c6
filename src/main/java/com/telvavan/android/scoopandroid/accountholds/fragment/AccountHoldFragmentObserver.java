/*
 * Routes each LiveData change from the account hold screen's view model to one of seven static
 * update handlers on AccountHoldFragment. One observer instance is created per observed stream and
 * told which handler it feeds. The fragment reference and index are fixed at construction, so a
 * single class can stand in for several separate observer types.
 */
package com.telvavan.android.scoopandroid.accountholds.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.accountholds.viewmodel.AccountHoldFragmentViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.response.AccountHold;

// Shared observer for AccountHoldFragment: caseIndex selects which handler receives the changed value.
public final class AccountHoldFragmentObserver implements Observer {
    /**
     * Values 0 to 5 pick a specific handler; any other value, including negatives, falls through
     * to the update button visibility handler.
     */
    public final int caseIndex;
    public final AccountHoldFragment fragment;

    public AccountHoldFragmentObserver(AccountHoldFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (caseIndex) {
            case 0: AccountHoldFragment.updateAccountHold(fragment, (AccountHold) value); break;
            case 1: AccountHoldFragment.updateAccountHoldSteps(fragment, (AccountHoldFragmentViewModel.AccountHoldStepParameters) value); break;
            case 2: AccountHoldFragment.updateCloseButtonVisibility(fragment, (Boolean) value); break;
            case 3: AccountHoldFragment.updateAcceptText(fragment, (FormattableString) value); break;
            case 4: AccountHoldFragment.updateAcceptEnabled(fragment, (Boolean) value); break;
            case 5: AccountHoldFragment.updateContactButtonVisibility(fragment, (Boolean) value); break;
            default: AccountHoldFragment.updateUpdateButtonVisibility(fragment, (Boolean) value); break;
        }
    }
}
