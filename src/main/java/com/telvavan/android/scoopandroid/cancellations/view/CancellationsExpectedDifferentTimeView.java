/*
 * Builds a fixed LinearLayout whose children come only from inflating view_cancel_different_time
 * into it, with no bound views and no data.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvavan.android.scoopandroid.R;

public class CancellationsExpectedDifferentTimeView extends LinearLayout {

  public CancellationsExpectedDifferentTimeView(@NonNull Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.view_cancel_different_time, this);
  }
}
