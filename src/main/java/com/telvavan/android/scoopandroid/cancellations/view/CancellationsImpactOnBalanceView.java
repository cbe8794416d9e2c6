/*
 * Shows how cancelling affects the user's balance. After the layout is inflated and bound, show
 * reads the quote's impact-on-balance data and either fills in the fee waiver title and details or
 * hides the waiver block, and it sends a matching analytics screen in each case.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.scoopapi.api.CancellationQuote;

public class CancellationsImpactOnBalanceView extends LinearLayout {
  @BindView(R.id.fee_waiver_applied) TextView feeWaiverApplied;
  @BindView(R.id.fee_waived_layout) RelativeLayout feeWaivedLayout;
  @BindView(R.id.fee_waiver_applied_detail) TextView feeWaiverAppliedDetail;
  private ScoopAnalytics analytics = ScoopAnalytics.getInstance();

  public CancellationsImpactOnBalanceView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public CancellationsImpactOnBalanceView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CancellationsImpactOnBalanceView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Every constructor comes through here. Binding has to follow inflation, because the bound ids
   * exist only once view_cancel_impact_on_balance has been added as children.
   */
  private void init(@NonNull Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_cancel_impact_on_balance, this);
    ButterKnife.bind(this);
  }

  public void show(@NonNull CancellationQuote quote) {
    // Only the waiver flag decides the branch. When it is false, the text views keep their
    // inflated defaults and the whole waived block is removed from layout with GONE.
    if (quote.getImpactOnBalance().getWaiverApplies()) {
      feeWaiverApplied.setText(quote.getImpactOnBalance().getFeeWaiverTitle());
      feeWaiverAppliedDetail.setText(quote.getImpactOnBalance().getFeeWaiverDetails());
      analytics.sendScreen(AnalyticsScreen.ApplyFeeWaiver);
    } else {
      feeWaivedLayout.setVisibility(GONE);
      analytics.sendScreen(AnalyticsScreen.NoFeeWaiver);
    }
  }
}
