/*
 * Receives LiveData emissions as a raw Observer and hands each value to one of two static
 * callbacks on ClassicPendingTripBottomSheetFragment, picked by the action id given at
 * construction, so one observer class can serve two streams.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class ClassicPendingTripObserver implements Observer {
  public final int actionId;
  public final ClassicPendingTripBottomSheetFragment fragment;

  public ClassicPendingTripObserver(ClassicPendingTripBottomSheetFragment classicPendingTripBottomSheetFragment, int actionId) {
    this.actionId = actionId;
    this.fragment = classicPendingTripBottomSheetFragment;
  }

  @Override
  public final void onChanged(Object value) {
    ClassicPendingTripBottomSheetFragment classicPendingTripBottomSheetFragment = this.fragment;
    // The value is cast to the type that the chosen callback expects. A non-null value of another
    // type makes the cast throw ClassCastException. Id 0 takes a Consumable, and every other id
    // takes a BottomSheetEntryAndAccount.
    switch (this.actionId) {
      case 0:
        ClassicPendingTripBottomSheetFragment.onHandleErrorConsumed(classicPendingTripBottomSheetFragment, (Consumable) value);
        return;
      default:
        ClassicPendingTripBottomSheetFragment.onBottomSheetEntryChanged(classicPendingTripBottomSheetFragment, (TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount) value);
        return;
    }
  }
}
