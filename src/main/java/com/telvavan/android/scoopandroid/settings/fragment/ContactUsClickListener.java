/*
 * Sends clicks on the contact screen to a ContactUsFragment handler, picked by the selector given
 * at construction.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;

public final class ContactUsClickListener implements View.OnClickListener {
    public final int selector;
    public final ContactUsFragment fragment;

    public ContactUsClickListener(ContactUsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
          case 0: ContactUsFragment.handleHelpClick(fragment, v);
            break;

          // Every selector except 0, not just 1, goes to the text handler.
          default: ContactUsFragment.handleTextClick(fragment, v);
            break;
        }
    }
}
