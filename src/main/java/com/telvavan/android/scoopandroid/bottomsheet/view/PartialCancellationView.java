/*
 * Presents a partial cancellation entry made of a description, a fee or credit amount, a waived
 * marker and an optional next arrow. Construction inflates the layout and binds the four child
 * views. After that, callers set each part through its own setter. The amount text comes from an
 * ImpactOnBalance, read as cents and formatted by CurrencyFormat.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.scoopapi.api.ImpactOnBalance;

public class PartialCancellationView extends LinearLayout {
  @BindView(R.id.textview_credit)
  TextView creditTextView;
  @BindView(R.id.txt_partial_cancellation_description)
  TextView description;
  @BindView(R.id.textview_credit_waived)
  TextView waivedTextView;
  @BindView(R.id.img_partial_cancellation_next_arrow)
  ImageView nextArrow;

  public PartialCancellationView(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.partial_cancellation_view, this, true);
    ButterKnife.bind(this);
  }

  public void setDescription(@NonNull final String description) {
    this.description.setText(description);
  }

  public void setImpactOnBalance(@Nullable final ImpactOnBalance impactOnBalance) {
    // A missing impact and a zero amount both hide the amount line, so nothing like a zero fee is
    // ever displayed.
    if (impactOnBalance == null) {
      creditTextView.setVisibility(GONE);
    } else {
      final int impactOnBalanceCents = impactOnBalance.getImpactOnBalanceCents();
      if (impactOnBalanceCents == 0) {
        creditTextView.setVisibility(GONE);
      } else {
        // Only debit is worded as a fee; any other impact type is shown as a credit, formatted
        // from the same cents value.
        if (impactOnBalance.getImpactOnBalanceType() == ImpactOnBalance.ImpactType.debit) {
          creditTextView.setText(getContext().getString(R.string.partial_cancellation_fee_dollars,
                                                        CurrencyFormat.centsToDecimalText(impactOnBalanceCents)));
        } else {
          creditTextView.setText(getContext().getString(R.string.partial_cancellation_credit_dollars,
                                                        CurrencyFormat.centsToDecimalText(impactOnBalanceCents)));
        }

        final boolean waiverApplies = impactOnBalance.getWaiverApplies();
        // With a waiver the amount stays shown but struck through, and the waived label appears
        // beside it; the flag is OR-ed into the existing paint flags so flags already set on the
        // text are kept.
        if (waiverApplies) {
          creditTextView.setPaintFlags(creditTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
          waivedTextView.setVisibility(VISIBLE);
        }
      }
    }
  }

  /**
   * False hides the arrow with GONE, so it takes no space in the row.
   */
  public void setNextArrowVisibility(final boolean filterable) {
    if (filterable) {
      nextArrow.setVisibility(VISIBLE);
    } else {
      nextArrow.setVisibility(GONE);
    }
  }

  public PartialCancellationView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.partial_cancellation_view, this, true);
    ButterKnife.bind(this);
  }

  public PartialCancellationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.partial_cancellation_view, this, true);
    ButterKnife.bind(this);
  }
}
