/*
 * Lets one Observer class feed either deadlines stream into FAQDeadlinesFragment's static
 * handlers, and casts each update to List without checking its type.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import androidx.lifecycle.Observer;

import java.util.List;

// Forwards list updates to FAQDeadlinesFragment; the selector picks the handler.
public final  class DeadlinesFragmentObserver implements Observer {
  public final int selector;
  public final FAQDeadlinesFragment fragment;

  public DeadlinesFragmentObserver(FAQDeadlinesFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object value) {
    // Selector 0 goes to the shift-working handler; any other value, such as 1 or -1, takes the
    // classic path.
    switch(this.selector) {
      case 0:
        FAQDeadlinesFragment.dispatchShiftWorkingDeadlines(this.fragment, (List)value);
        break;
      default:
        FAQDeadlinesFragment.dispatchClassicDeadlines(this.fragment, (List)value);
        break;
    }
  }
}
