/*
 * Forwards values from several LiveData streams to static handlers on
 * MatchedDetailsBaseContentFragment. Because the Observer is raw, onChanged receives Object, and
 * the action id decides both the target handler and the cast applied.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

import java.util.List;

public final class MatchedDetailsBaseContentObserver implements Observer {
  public final int actionId;
  public final MatchedDetailsBaseContentFragment fragment;

  public MatchedDetailsBaseContentObserver(MatchedDetailsBaseContentFragment matchedDetailsBaseContentFragment, int actionId) {
    this.actionId = actionId;
    this.fragment = matchedDetailsBaseContentFragment;
  }

  @Override
  public final void onChanged(Object value) {
    MatchedDetailsBaseContentFragment matchedDetailsBaseContentFragment = this.fragment;
    // Id 0 is an account ResultOf, 1 the non-driver passenger list, 2 the carpoolers to contact,
    // and 3 a Consumable that starts cancellation. Any other id treats the value as the
    // cancel-loading Boolean. A value of the wrong type throws at the cast.
    switch (this.actionId) {
      case 0:
        MatchedDetailsBaseContentFragment.invokeAccountResult(matchedDetailsBaseContentFragment, (ResultOf) value);
        return;
      case 1:
        MatchedDetailsBaseContentFragment.invokeNonDriverPassengersUpdate(matchedDetailsBaseContentFragment, (List) value);
        return;
      case 2:
        MatchedDetailsBaseContentFragment.invokeContactCarpoolersUpdate(matchedDetailsBaseContentFragment, (List) value);
        return;
      case 3:
        MatchedDetailsBaseContentFragment.invokeCancellationFlowInit(matchedDetailsBaseContentFragment, (Consumable) value);
        return;
      default:
        MatchedDetailsBaseContentFragment.invokeCancelLoadingUpdate(matchedDetailsBaseContentFragment, (Boolean) value);
        return;
    }
  }
}
