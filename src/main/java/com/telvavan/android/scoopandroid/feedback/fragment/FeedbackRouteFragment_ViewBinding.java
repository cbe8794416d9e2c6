/*
 * Wires FeedbackRouteFragment's layout for ButterKnife. The constructor finds twelve views by id,
 * stores them in the fragment's fields, and attaches a debounced click listener to each of the
 * five star buttons that calls onStarClick with the clicked star. unbind reverses this: it nulls
 * every field and detaches the star listeners, and it throws if called a second time.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class FeedbackRouteFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the marker that bindings are still live.
   */
  private FeedbackRouteFragment target;

  /**
   * The star views are kept separately from the fragment's fields so unbind can still reach them
   * to remove their listeners after it has nulled those fields.
   */
  private View star1ClickView;
  private View star2ClickView;
  private View star3ClickView;
  private View star4ClickView;
  private View star5ClickView;

  @UiThread
  public FeedbackRouteFragment_ViewBinding(final FeedbackRouteFragment target, View source) {
    this.target = target;

    // Reused for each star, because the same view serves both as a field and as a click source.
    View view;
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.feedback_route_star_layout, "field 'starLayout'", LinearLayout.class);
    // The field is fetched in two steps, findRequiredView then castView, so the untyped view can
    // also carry the listener; the description names both the field and the method for the error
    // text.
    view = Utils.findRequiredView(source, R.id.feedback_route_star1, "field 'star1' and method 'onStarClick'");
    target.star1 = Utils.castView(view, R.id.feedback_route_star1, "field 'star1'", ImageButton.class);
    star1ClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a quick
    // double tap reaches onStarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands onStarClick the clicked ImageButton itself. The fragment finds its
        // position by indexOf in getStarButtonList; for example, star3 gives index 2, rating 3,
        // then updateUI(3).
        target.onStarClick(Utils.castParam(p0, "doClick", 0, "onStarClick", 0, ImageButton.class));
      }
    });
    // Stars 2 to 5 repeat the pattern; all five share onStarClick, which tells them apart by
    // object identity, not by id.
    view = Utils.findRequiredView(source, R.id.feedback_route_star2, "field 'star2' and method 'onStarClick'");
    target.star2 = Utils.castView(view, R.id.feedback_route_star2, "field 'star2'", ImageButton.class);
    star2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(Utils.castParam(p0, "doClick", 0, "onStarClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_route_star3, "field 'star3' and method 'onStarClick'");
    target.star3 = Utils.castView(view, R.id.feedback_route_star3, "field 'star3'", ImageButton.class);
    star3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(Utils.castParam(p0, "doClick", 0, "onStarClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_route_star4, "field 'star4' and method 'onStarClick'");
    target.star4 = Utils.castView(view, R.id.feedback_route_star4, "field 'star4'", ImageButton.class);
    star4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(Utils.castParam(p0, "doClick", 0, "onStarClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_route_star5, "field 'star5' and method 'onStarClick'");
    target.star5 = Utils.castView(view, R.id.feedback_route_star5, "field 'star5'", ImageButton.class);
    star5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(Utils.castParam(p0, "doClick", 0, "onStarClick", 0, ImageButton.class));
      }
    });
    // The remaining views are bound as fields only and get no listener here.
    target.starDetail = Utils.findRequiredViewAsType(source, R.id.feedback_route_star_detail, "field 'starDetail'", TextView.class);
    target.starSelectedLayout = Utils.findRequiredViewAsType(source, R.id.feedback_route_star_selected_layout, "field 'starSelectedLayout'", LinearLayout.class);
    target.commentField = Utils.findRequiredViewAsType(source, R.id.feedback_route_negative_comment, "field 'commentField'", EditText.class);
    target.shouldBlockButton = Utils.findRequiredViewAsType(source, R.id.feedback_route_negative_block_button, "field 'shouldBlockButton'", ScoopButton.class);
    target.shouldBlockSuccessView = Utils.findRequiredViewAsType(source, R.id.feedback_route_block_confirm_detail, "field 'shouldBlockSuccessView'", TextView.class);
    // Listeners for submitButton and shouldBlockButton are set by the fragment's display(), not by
    // this binding.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", ScoopButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRouteFragment target = this.target;
    // Same guard as the other binding: a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the fragment no longer references views from a discarded layout.
    target.starLayout = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.starDetail = null;
    target.starSelectedLayout = null;
    target.commentField = null;
    target.shouldBlockButton = null;
    target.shouldBlockSuccessView = null;
    target.submitButton = null;

    // The anonymous listeners capture the fragment, so detaching them from the stored views drops
    // those references before the views themselves are released.
    star1ClickView.setOnClickListener(null);
    star1ClickView = null;
    star2ClickView.setOnClickListener(null);
    star2ClickView = null;
    star3ClickView.setOnClickListener(null);
    star3ClickView = null;
    star4ClickView.setOnClickListener(null);
    star4ClickView = null;
    star5ClickView.setOnClickListener(null);
    star5ClickView = null;
  }
}
