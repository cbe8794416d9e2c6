/*
 * Shows a one-line note about a person new to carpooling, or hides itself. Callers pass a status,
 * a first name and a click listener to setInfo. It picks the first-trip or first-month wording and
 * builds the sentence from a formatted opening resource, a space, a closing resource and a full
 * stop. It then makes the view visible, and any other status hides it. Each of the three
 * constructors inflates the same layout and binds the message field before setInfo can be used.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;

public class NewToCarpoolingView extends LinearLayout {
  @BindView(R.id.textview_new_carpooler_message)
  TextView newCarpoolerMessageTextView;

  public NewToCarpoolingView(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.new_to_carpooling_view, this, true);
    ButterKnife.bind(this);
  }

  /**
   * For the name Ana the text is the first-month opening resource formatted with Ana, then one
   * space, the closing resource and a period; the name appears wherever the opening resource has
   * its format slot.
   */
  private void showForFirstMonth(@NonNull String firstNameOfFirstCarpooler) {
    final String beginningString = String.format(getContext().getString(R.string
                                                                            .tr_itinerary_first_month_beginning),
                                                 firstNameOfFirstCarpooler) + " ";
    final String endingString =
        getContext().getString(R.string.tr_itinerary_first_month_end);
    final String completeString = beginningString.concat(endingString).concat(".");

    newCarpoolerMessageTextView.setText(new SpannableStringBuilder(completeString));
    setVisibility(VISIBLE);
  }

  /**
   * Same assembly as showForFirstMonth, using the first-trip opening and closing resources.
   */
  private void showForFirstTrip(@NonNull String firstNameOfFirstCarpooler) {
    final String beginningString = String.format(getContext().getString(R.string
                                                                            .tr_itinerary_first_trip_beginning),
                                                 firstNameOfFirstCarpooler) + " ";
    final String endingString = getContext().getString(R.string.tr_itinerary_first_trip_end);
    final String completeString = beginningString.concat(endingString).concat(".");

    newCarpoolerMessageTextView.setText(new SpannableStringBuilder(completeString));
    setVisibility(VISIBLE);
  }

  public void setInfo(@NonNull MatchedCarpoolerInfo.NewCarpoolerStatus newCarpoolerStatus,
                      @NonNull String firstNameOfFirstCarpooler, @NonNull View.OnClickListener onClickListener) {
    // The listener is attached before the status check, so it stays set even when the view ends up
    // hidden.
    setOnClickListener(onClickListener);

    if (newCarpoolerStatus == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_TRIP) {
      showForFirstTrip(firstNameOfFirstCarpooler);
    } else if (newCarpoolerStatus == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_MONTH) {
      showForFirstMonth(firstNameOfFirstCarpooler);
    } else {
      // GONE frees the view's space in its parent. Any status other than the two handled above,
      // including any added later, lands here.
      setVisibility(GONE);
    }
  }

  public NewToCarpoolingView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.new_to_carpooling_view, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Inflating with attachToRoot true adds the layout's children directly to this LinearLayout, and
   * binding must follow so the message field is found among them.
   */
  public NewToCarpoolingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.new_to_carpooling_view, this, true);
    ButterKnife.bind(this);
  }
}
