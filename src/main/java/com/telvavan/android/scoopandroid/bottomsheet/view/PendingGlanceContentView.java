/*
 * Renders a pending glance: a date, two text lines and either a progress bar or a pending icon.
 * setViewModel subscribes four observers to the view model's LiveData, tied to the given lifecycle
 * owner. Updates therefore reach the child views only while that owner is active, and they stop
 * when it is destroyed. Text arrives as FormattableString and is resolved against this view's
 * resources on each change.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.PendingGlanceContentViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;

public class PendingGlanceContentView extends ConstraintLayout {
  @BindView(R.id.pending_glance_content_textview_date) TextView dateTextView;
  @BindView(R.id.pending_glance_content_second_line) TextView secondLineTextView;
  @BindView(R.id.pending_glance_content_third_line) TextView thirdLineTextView;
  @BindView(R.id.pending_glance_content_progress_bar) ProgressBar progressBar;
  @BindView(R.id.pending_glance_content_imageview_pending_icon) ImageView pendingIcon;

  /**
   * Each observer is one field instance, so observing again with the same owner adds nothing,
   * while a different owner makes LiveData throw. A null value is skipped and leaves the previous
   * text in place.
   */
  @NonNull private final Observer<FormattableString> dateTextObserver = new Observer<FormattableString>() {
    @Override
    public void onChanged(@Nullable FormattableString dateStr) {
      if (dateStr != null) {
        dateTextView.setText(dateStr.format(getResources()));
      }
    }
  };

  @NonNull
  private final Observer<FormattableString> secondLineTextObserver = new Observer<FormattableString>() {
    @Override
    public void onChanged(@Nullable FormattableString text) {
      if (text != null) {
        secondLineTextView.setText(text.format(getResources()));
      }
    }
  };

  @NonNull
  private final Observer<FormattableString> thirdLineTextObserver = new Observer<FormattableString>() {
    @Override
    public void onChanged(@Nullable FormattableString text) {
      if (text != null) {
        thirdLineTextView.setText(text.format(getResources()));
      }
    }
  };

  private final Observer<Boolean> makingStateObserver = new Observer<Boolean>() {
    @Override
    public void onChanged(@Nullable Boolean isMaking) {
      // A null state leaves the bar and icon as they were.
      if (isMaking != null) {
        showMakingState(isMaking);
      }
    }
  };

  public PendingGlanceContentView(Context context) {
    super(context);
    init(context);
  }

  public PendingGlanceContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public PendingGlanceContentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * init runs in every constructor so the bound fields exist before setViewModel or
   * showMakingState is called.
   */
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.glanceview_pending_content, this, true);
    ButterKnife.bind(this);
  }

  public void setViewModel(@NonNull PendingGlanceContentViewModel vm, @NonNull LifecycleOwner owner) {
    vm.getDateText().observe(owner, dateTextObserver);
    vm.getSecondLineText().observe(owner, secondLineTextObserver);
    vm.getThirdLineText().observe(owner, thirdLineTextObserver);
    vm.getIsMakingState().observe(owner, makingStateObserver);
  }

  /**
   * Exactly one of the two is visible at a time. INVISIBLE rather than GONE keeps each one's
   * space, so the surrounding constraints do not shift when the state flips.
   */
  public void showMakingState(boolean isMakingState) {
    if (isMakingState) {
      progressBar.setVisibility(VISIBLE);
      pendingIcon.setVisibility(INVISIBLE);
    } else {
      progressBar.setVisibility(INVISIBLE);
      pendingIcon.setVisibility(VISIBLE);
    }
  }
}
