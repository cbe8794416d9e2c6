/*
 * Shows the plans-changed cancellation screen, whose title is plural for a three-person match and
 * singular otherwise. The constructor stores the match, inflates the layout and then runs
 * onFinishInflate to bind the views and set the title.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.scoopapi.api.Match;

public class CancellationsPlansChangedView extends LinearLayout {

  @NonNull private Match match;
  @BindView(R.id.cancel_plans_changed_title) TextView title;

  public CancellationsPlansChangedView(@NonNull Context context, @NonNull Match match) {
    super(context);
    this.match = match;
    LayoutInflater.from(context).inflate(R.layout.view_cancel_plans_changed, this);
    // This is called directly because a view created in code gets no onFinishInflate from the
    // framework. match must be assigned before this call, because init reads it.
    onFinishInflate();
  }

  private void init() {
    if (match.isThreePerson()) {
      title.setText(R.string.plans_changed_title_plural);
    } else {
      title.setText(R.string.plans_changed_title);
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    init();
  }
}
