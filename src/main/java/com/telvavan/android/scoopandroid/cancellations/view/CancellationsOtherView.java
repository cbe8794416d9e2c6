/*
 * Builds the free-text cancellation reason screen. The constructor stores the listener, layout
 * kind, match and assignment id, then inflates view_cancel_other and calls onFinishInflate. That
 * method binds the views, reports the trimmed text to the listener now and on every edit, and
 * picks a title from assignment ownership, the Layout value, the match size and the user's role.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.scoopapi.api.Match;

public class CancellationsOtherView extends LinearLayout {
  @NonNull Layout layout;
  @BindView(R.id.cancel_other_title) TextView titleTextView;
  @BindView(R.id.cancel_other_edittext) EditText cancelOtherEdittext;
  private MCOtherListener listener;
  @NonNull private Match match;
  @Nullable private String tripMatchAssignmentIdToRemove;

  public CancellationsOtherView(
      @NonNull Context context,
      @NonNull MCOtherListener listener,
      @NonNull Layout layout,
      @NonNull Match match,
      @NonNull String tripMatchAssignmentIdToRemove) {
    super(context);
    this.listener = listener;
    this.layout = layout;
    this.match = match;
    this.tripMatchAssignmentIdToRemove = tripMatchAssignmentIdToRemove;
    LayoutInflater.from(context).inflate(R.layout.view_cancel_other, this);
    // The framework calls onFinishInflate only for views inflated from XML, so a view built with
    // new calls it here. The fields must be set first because it reads them.
    onFinishInflate();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);

    // Reports the starting text at once, so the listener holds a value, possibly empty, before any
    // typing.
    listener.reasonTextUpdated(cancelOtherEdittext.getText().toString().trim());

    cancelOtherEdittext.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.reasonTextUpdated(cancelOtherEdittext.getText().toString().trim());
      }

      @Override
      public void afterTextChanged(Editable s) {}
    });

    // If the assignment being removed is not the current account's own, the remove-rider title
    // wins whatever the layout is. If it is the user's own and layout is regular, the title is
    // left as inflated.
    if (!tripMatchAssignmentIdToRemove.equals(
        match.getAssignmentForCurrentAccount(
            AccountManager.Instance.getCachedCurrentAccountId()).getServerId())) {
      titleTextView.setText(R.string.not_ready_details_title_remove_rider);
      return;
    } else if (layout == Layout.carpoolerNotReadyDetails) {
      if (match.isThreePerson()) {
        if (match.isDriver()) {
          titleTextView.setText(R.string.not_ready_details_title_three_person_driver);
        } else {
          titleTextView.setText(R.string.not_ready_details_title_three_person_rider);
        }
      } else {
        titleTextView.setText(R.string.not_ready_details_title_two_person);
      }
    }
  }

  public interface MCOtherListener {
    void reasonTextUpdated(@NonNull String otherReason);
  }

  public enum Layout {
    regular,
    carpoolerNotReadyDetails
  }
}
