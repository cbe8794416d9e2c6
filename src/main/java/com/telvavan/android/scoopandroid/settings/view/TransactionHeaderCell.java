/*
 * Shows the header for a TransactionGroup: its date range, the date the balance applies to, and
 * the ending balance. Children are inflated from R.layout.header_transaction and bound in
 * onFinishInflate. display formats every date in the time zone the caller passes.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.ScoopStrings;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.response.TransactionGroup;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

/**
 * A custom view which displays the header of a transaction group with its ending balance
 */
public class TransactionHeaderCell extends LinearLayout {

  @BindView(R.id.header_transaction_date_range)
  TextView dateRangeText;
  @BindView(R.id.header_transaction_balance_date)
  TextView balanceDate;
  @BindView(R.id.header_transaction_title)
  TextView title;
  @BindView(R.id.header_transaction_amount)
  TextView amount;

  public TransactionHeaderCell(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater.from(context).inflate(R.layout.header_transaction, this);
  }

  public TransactionHeaderCell(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.header_transaction, this);
  }

  public TransactionHeaderCell(Context context) {
    super(context);

    LayoutInflater.from(context).inflate(R.layout.header_transaction, this);

    // This is needed for views built in code, where the framework never calls onFinishInflate and
    // the fields would stay null.
    onFinishInflate();
  }

  /**
   * Builds "start - end", where the start always gets month and day. The end repeats the month
   * only when DateUtils.isMonthDifferent says the two instants fall in different months in the
   * given zone. For a range inside one month, the result is displayMonthDay(from) + " - " +
   * displayDayOfMonth(to).
   */
  private String getDateRangeString(Instant from, Instant to, ZoneId timezone) {
    StringBuilder string = new StringBuilder(DateUtils.displayMonthDay(from, timezone) + " - ");

    if (DateUtils.isMonthDifferent(from, to, timezone)) {
      string.append(DateUtils.displayMonthDay(to, timezone));
    } else {
      string.append(DateUtils.displayDayOfMonth(to, timezone));
    }

    return string.toString();
  }

  /**
   * Displays the transaction group header
   *
   * @param transactionGroup The group to display
   */
  public void display(TransactionGroup transactionGroup, ZoneId timezone) {
    dateRangeText.setText(getDateRangeString(transactionGroup.getFrom(), transactionGroup.getTo(), timezone));
    // The balance date reuses the range's end instant.
    balanceDate.setText(ScoopStrings.getTransactionDateSpan(transactionGroup.getTo(), timezone));
    amount.setText(CurrencyFormat.transactionAmountText(transactionGroup.getEndingBalanceCents()));
  }

  /**
   * Runs on inflation
   */
  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }
}
