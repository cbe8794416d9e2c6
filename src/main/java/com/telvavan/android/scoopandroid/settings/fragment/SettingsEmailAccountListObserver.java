/*
 * Observes email-related values for SettingsEmailFragment and forwards them with the Account
 * captured at construction. Selector 0 treats the value as the email List; any other selector
 * treats it as an EditState.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.scoopapi.api.Account;

import java.util.List;

public final class SettingsEmailAccountListObserver implements Observer {
    public final int selector;
    public final SettingsEmailFragment fragment;
    public final Account account;

    public SettingsEmailAccountListObserver(SettingsEmailFragment fragment, Account account, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public final void onChanged(Object value) {
        switch (selector) {
            case 0: SettingsEmailFragment.onEmailsChanged(fragment, account, (List) value);
            break;

            // Argument order differs from case 0: the state comes before the account here.
            default: SettingsEmailFragment.onEditStateChanged(fragment, (SettingsEmailFragment.EditState) value, account);
            break;
        }
    }
}
