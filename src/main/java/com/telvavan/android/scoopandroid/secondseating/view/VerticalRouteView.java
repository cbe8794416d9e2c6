/*
 * A card that inflates a two-line route layout and shows a start and destination label for two
 * addresses. Every constructor inflates and binds the same way, so the view works whether built
 * from code or from XML.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.scoopapi.api.Address;

public class VerticalRouteView extends CardView {

  @BindView(R.id.route_stepper_text_one)
  TextView startLocationText;

  @BindView(R.id.route_stepper_text_two)
  TextView destinationText;

  public VerticalRouteView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public VerticalRouteView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public VerticalRouteView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Inflates into this card and binds straight after, so both text fields are set before any
   * constructor returns.
   */
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_vertical_route, this);
    ButterKnife.bind(this);
  }

  /**
   * Each address is turned into text by AddressLabelUtil.getLabel; the order of the two calls has
   * no effect on the result.
   */
  public void setAddresses(Address start, Address end) {
    destinationText.setText(AddressLabelUtil.getLabel(end));
    startLocationText.setText(AddressLabelUtil.getLabel(start));
  }
}
