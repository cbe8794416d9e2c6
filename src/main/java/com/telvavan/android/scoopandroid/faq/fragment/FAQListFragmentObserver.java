/*
 * Lets one Observer class serve two FAQListFragment streams, FAQ items and commute availability,
 * by routing each update to a static handler.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

import java.util.List;

// Forwards LiveData updates to FAQListFragment; the selector picks the handler.
public final  class FAQListFragmentObserver implements Observer {
  public final int selector;
  public final FAQListFragment fragment;

  public FAQListFragmentObserver(FAQListFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object value) {
    // Selector 0 casts to List and any other selector casts to Consumable, so a non-null value of
    // the other type throws ClassCastException.
    switch(this.selector) {
      case 0:
        FAQListFragment.handleFaqItems(this.fragment, (List)value);
        break;
      default:
        FAQListFragment.handleCommuteAvailability(this.fragment, (Consumable)value);
        break;
    }
  }
}
