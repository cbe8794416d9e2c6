/*
 * Wires FAQUnderstandingBalanceFragment to its inflated views. The constructor finds the support
 * label and the balance button, stores the label in the fragment's field and routes clicks on both
 * views to the fragment's onClick. unbind undoes all of this.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class FAQUnderstandingBalanceFragment_ViewBinding implements Unbinder {
  private FAQUnderstandingBalanceFragment target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the fragment.
   */
  private View questionsLabelView;

  private View viewBalanceButton;

  @UiThread
  public FAQUnderstandingBalanceFragment_ViewBinding(final FAQUnderstandingBalanceFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, and puts the description in the message.
    view = Utils.findRequiredView(source, R.id.understanding_balance_questions_label, "field 'questionsLabel' and method 'onClick'");
    target.questionsLabel = Utils.castView(view, R.id.understanding_balance_questions_label, "field 'questionsLabel'", TextView.class);
    questionsLabelView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.understanding_balance_view_balance_button, "method 'onClick'");
    viewBalanceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQUnderstandingBalanceFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionsLabel = null;

    questionsLabelView.setOnClickListener(null);
    questionsLabelView = null;
    viewBalanceButton.setOnClickListener(null);
    viewBalanceButton = null;
  }
}
