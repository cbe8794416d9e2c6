/*
 * Shows three lines for a second seating glance: a date, a cause and an action, the last in bold.
 * Text can arrive two ways. setViewModel subscribes method references to the view model's LiveData
 * under a lifecycle owner, and the static update methods call the same private setters on a given
 * view. Both paths resolve each FormattableString against the view's resources.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.SecondSeatingGlanceContentViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;

public class SecondSeatingGlanceContentView extends ConstraintLayout {
  @BindView(R.id.textview_date) TextView dateTextView;
  @BindView(R.id.textview_cause) TextView causeTextView;
  @BindView(R.id.textview_action) TextView actionTextView;

  public SecondSeatingGlanceContentView(Context context) {
    super(context);
    init();
  }

  public SecondSeatingGlanceContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SecondSeatingGlanceContentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  // Entry points for SecondSeatingGlanceObserver.
  public static void updateDateText(SecondSeatingGlanceContentView view, FormattableString dateString) {
    view.setDateText(dateString);
  }

  public static void updateCauseText(SecondSeatingGlanceContentView view, FormattableString cause) {
    view.setCauseText(cause);
  }

  public static void updateActionText(SecondSeatingGlanceContentView view, FormattableString action) {
    view.setActionText(action);
  }

  /**
   * getContext is only available once the super constructor has run, so init is called after it in
   * each constructor.
   */
  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.glance_content_second_seating, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Unlike the pending glance content, a null value clears the line instead of being ignored.
   */
  private void setDateText(FormattableString dateString) {
    dateTextView.setText(dateString == null ? null : dateString.format(getResources()));
  }

  private void setCauseText(FormattableString cause) {
    causeTextView.setText(cause == null ? null : cause.format(getResources()));
  }

  private void setActionText(FormattableString action) {
    // Bold is applied on every update, taking the current typeface as the base so its family is
    // kept.
    actionTextView.setText(action == null ? null : action.format(getResources()));
    actionTextView.setTypeface(actionTextView.getTypeface(), Typeface.BOLD);
  }

  public void setViewModel(@NonNull SecondSeatingGlanceContentViewModel vm,
                           @NonNull LifecycleOwner owner){
    // LiveData delivers to these observers only while the owner is at least started and removes
    // them when it is destroyed.
    vm.getDateText().observe(owner, this::setDateText);
    vm.getCauseText().observe(owner, this::setCauseText);
    vm.getActionText().observe(owner, this::setActionText);
  }
}
