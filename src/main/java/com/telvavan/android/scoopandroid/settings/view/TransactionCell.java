/*
 * Shows one Transaction as a row: a date in the account's home time zone, an icon for promo and
 * referral credits, title, optional subtitle, amount and a "more" marker. Child views come from
 * R.layout.cell_transaction and are bound in onFinishInflate, so display must only be called after
 * that. display fills the text first, then displayImage and displayMoreAndLink adjust the icon,
 * subtitle colour and marker from the transaction type and URL.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.widget.ScoopStrings;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Transaction;

import io.reactivex.annotations.NonNull;

import org.threeten.bp.ZoneId;

/**
 * A custom view which displays a Transaction
 */
public class TransactionCell extends LinearLayout {

  private static final AccountManager accountManager = ScoopProvider.Instance.accountManager();

  /**
   * These fields stay null until ButterKnife.bind runs in onFinishInflate.
   */
  @BindView(R.id.cell_transaction_date)
  TextView dateText;
  @BindView(R.id.cell_transaction_image)
  ImageView image;
  @BindView(R.id.cell_transaction_title)
  TextView title;
  @BindView(R.id.cell_transaction_subtitle)
  TextView subtitle;
  @BindView(R.id.cell_transaction_more)
  TextView more;
  @BindView(R.id.cell_transaction_amount)
  TextView amountText;

  public TransactionCell(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater.from(context).inflate(R.layout.cell_transaction, this);
  }

  public TransactionCell(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.cell_transaction, this);
  }

  public TransactionCell(Context context) {
    super(context);

    LayoutInflater.from(context).inflate(R.layout.cell_transaction, this);

    // A view built in code is not inflated from XML, so the framework does not call
    // onFinishInflate; calling it here binds the child views.
    onFinishInflate();
  }

  private void displayImage(Transaction transaction) {
    // Only the two credit types get an icon; every other type hides the image with GONE, so it
    // takes no space in the row.
    if (transaction.getType() == Transaction.TransactionType.promoCredit) {
      image.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_billing_promo));
      image.setVisibility(View.VISIBLE);
    } else if (transaction.getType() == Transaction.TransactionType.referralCredit) {
      image.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_billing_referrals));
      image.setVisibility(View.VISIBLE);
    } else {
      image.setVisibility(View.GONE);
    }
  }

  private void displayMoreAndLink(Transaction transaction) {
    // There are three outcomes: with a URL and a subtitle, the subtitle is tinted colorPrimary and
    // the marker is hidden; with a URL but no subtitle, the marker shows instead; with no URL, the
    // marker shows only for ride and drive transactions.
    if (!TextUtils.isEmpty(transaction.getUrl())) {
      if (!TextUtils.isEmpty(transaction.getSubtitle())) {
        subtitle.setTextColor(MaterialColors.getColor(this, R.attr.colorPrimary));
        more.setVisibility(GONE);
      } else {
        subtitle.setTextColor(MaterialColors.getColor(subtitle, R.attr.colorOnBackground));
        more.setVisibility(VISIBLE);
      }
    } else {
      subtitle.setTextColor(MaterialColors.getColor(subtitle, R.attr.colorOnBackground));
      if (transaction.getType() == Transaction.TransactionType.ride
          || transaction.getType() == Transaction.TransactionType.drive) {
        more.setVisibility(VISIBLE);
      } else {
        more.setVisibility(GONE);
      }
    }
  }

  /**
   * Displays a transaction
   *
   * @param transaction The transaction to display
   */
  public void display(Transaction transaction, @NonNull Account account) {
    // A null home address would throw NullPointerException here.
    ZoneId timezone = account.getHomeAddress().getTimeZone();

    dateText.setText(ScoopStrings.getTransactionDateSpan(transaction.getCreatedAt(), timezone));

    displayImage(transaction);

    title.setText(transaction.getTitle());
    // An empty or null subtitle hides the view rather than showing blank text; displayMoreAndLink
    // runs after this and only recolours it.
    if (!TextUtils.isEmpty(transaction.getSubtitle())) {
      subtitle.setText(transaction.getSubtitle());
      subtitle.setVisibility(VISIBLE);
    } else {
      subtitle.setVisibility(GONE);
    }

    amountText.setText(CurrencyFormat.transactionAmountText(transaction.getAmountCents()));

    displayMoreAndLink(transaction);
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
