/*
 * Binds the transaction header layout to a holder exposing its title, amount, balance-date and
 * date-range text views. The inflate overloads inflate the layout, attach it only on request, and
 * pass it to bind. bind resolves the four views by id and throws on the first one it cannot find.
 * After that, getRoot returns the LinearLayout root.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so all four text fields
 * are non-null.
 */
public final class HeaderTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTransactionAmount;

  @NonNull
  public final TextView headerTransactionBalanceDate;

  @NonNull
  public final TextView headerTransactionDateRange;

  @NonNull
  public final TextView headerTransactionTitle;

  private HeaderTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTransactionAmount, @NonNull TextView headerTransactionBalanceDate,
      @NonNull TextView headerTransactionDateRange, @NonNull TextView headerTransactionTitle) {
    this.rootView = rootView;
    this.headerTransactionAmount = headerTransactionAmount;
    this.headerTransactionBalanceDate = headerTransactionBalanceDate;
    this.headerTransactionDateRange = headerTransactionDateRange;
    this.headerTransactionTitle = headerTransactionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView below, so the parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTransactionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // Lookups go amount, balance date, date range, title. If the amount and the title are both
    // missing, only the amount's id is reported, because the first break ends the block.
    missingId: {
      id = R.id.header_transaction_amount;
      TextView headerTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (headerTransactionAmount == null) {
        break missingId;
      }

      id = R.id.header_transaction_balance_date;
      TextView headerTransactionBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (headerTransactionBalanceDate == null) {
        break missingId;
      }

      id = R.id.header_transaction_date_range;
      TextView headerTransactionDateRange = ViewBindings.findChildViewById(rootView, id);
      if (headerTransactionDateRange == null) {
        break missingId;
      }

      id = R.id.header_transaction_title;
      TextView headerTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTransactionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderTransactionBinding((LinearLayout) rootView, headerTransactionAmount,
          headerTransactionBalanceDate, headerTransactionDateRange, headerTransactionTitle);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
