/*
 * A DetailView that inflates banner_verify_email into itself in each constructor and then calls
 * onFinishInflate directly, because inflating children into a view built in code does not trigger
 * that callback for the view itself. Its display and setActionBarViewModel overrides do nothing,
 * so the banner shows only its static layout.
 */
package com.telvavan.android.scoopandroid.timeline.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.timeline.detail.view.DetailView;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.scoopapi.api.Account;

public class VerifyTimelineBanner extends DetailView {

  @Keep
  public VerifyTimelineBanner(Context context) {
    super(context);
    LayoutInflater.from(getContext()).inflate(R.layout.banner_verify_email, this);
    onFinishInflate();
  }

  @Override
  public void onFinishInflate() {
    // Only delegates to the superclass.
    super.onFinishInflate();
  }

  public VerifyTimelineBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(getContext()).inflate(R.layout.banner_verify_email, this);
    onFinishInflate();
  }

  public VerifyTimelineBanner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext()).inflate(R.layout.banner_verify_email, this);
    onFinishInflate();
  }

  /**
   * Intentionally a no-op: the manager, trip and account are ignored because the layout needs no
   * data binding.
   */
  @Override
  public void display(TimelineCellManager timelineCellManager, final OneWayTrip oneWayTrip, @NonNull Account account) {

  }

  @Override
  public void setActionBarViewModel(@NonNull BalanceActionBarViewModel balanceActionBarViewModel) {

  }

}
