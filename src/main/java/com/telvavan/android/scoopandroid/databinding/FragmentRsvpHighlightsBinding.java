/*
 * Binds the RSVP highlights layout. Its RelativeLayout root holds three MaterialButtons in a
 * toggle group, a sending row with a progress indicator, header texts, a color bar and an included
 * event-details section. inflate builds the tree from R.layout.fragment_rsvp_highlights and passes
 * it to bind, which finds each child by id in a fixed order and fails on the first one absent. The
 * included section is exposed as its own CellHighlightsEventDetailsBinding rather than a raw view,
 * so its children are reached through that nested object.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopMaterialButtonToggleGroup;

public final class FragmentRsvpHighlightsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View calendarEventColorBar;

  @NonNull
  public final MaterialButton confirmedButton;

  @NonNull
  public final MaterialButton declinedButton;

  /**
   * Nested binding whose root is the view with id layoutEventInfo. It is created during bind, not
   * on first access.
   */
  @NonNull
  public final CellHighlightsEventDetailsBinding layoutEventInfo;

  @NonNull
  public final LinearLayout layoutRsvp;

  @NonNull
  public final LinearLayout layoutSendingRsvp;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton tentativeButton;

  @NonNull
  public final ScoopMaterialButtonToggleGroup toggleButton;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSendYourRsvp;

  @NonNull
  public final TextView txtSendingRsvp;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentRsvpHighlightsBinding(@NonNull RelativeLayout rootView,
      @NonNull View calendarEventColorBar, @NonNull MaterialButton confirmedButton,
      @NonNull MaterialButton declinedButton, @NonNull CellHighlightsEventDetailsBinding layoutEventInfo,
      @NonNull LinearLayout layoutRsvp, @NonNull LinearLayout layoutSendingRsvp,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull MaterialButton tentativeButton,
      @NonNull ScoopMaterialButtonToggleGroup toggleButton, @NonNull TextView txtHeader,
      @NonNull TextView txtSendYourRsvp, @NonNull TextView txtSendingRsvp) {
    this.rootView = rootView;
    this.calendarEventColorBar = calendarEventColorBar;
    this.confirmedButton = confirmedButton;
    this.declinedButton = declinedButton;
    this.layoutEventInfo = layoutEventInfo;
    this.layoutRsvp = layoutRsvp;
    this.layoutSendingRsvp = layoutSendingRsvp;
    this.progressIndicator = progressIndicator;
    this.tentativeButton = tentativeButton;
    this.toggleButton = toggleButton;
    this.txtHeader = txtHeader;
    this.txtSendYourRsvp = txtSendYourRsvp;
    this.txtSendingRsvp = txtSendingRsvp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRsvpHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRsvpHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; the parent is used only for layout
    // params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_rsvp_highlights, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRsvpHighlightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarEventColorBar;
      View calendarEventColorBar = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventColorBar == null) {
        break missingId;
      }

      id = R.id.confirmedButton;
      MaterialButton confirmedButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmedButton == null) {
        break missingId;
      }

      id = R.id.declinedButton;
      MaterialButton declinedButton = ViewBindings.findChildViewById(rootView, id);
      if (declinedButton == null) {
        break missingId;
      }

      id = R.id.layoutEventInfo;
      // Looked up as a plain View because the next step wraps the included layout's root in its
      // own binding class.
      View layoutEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventInfo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing layoutRsvp or any later view.
      CellHighlightsEventDetailsBinding binding_layoutEventInfo = CellHighlightsEventDetailsBinding.bind(layoutEventInfo);

      id = R.id.layoutRsvp;
      LinearLayout layoutRsvp = ViewBindings.findChildViewById(rootView, id);
      if (layoutRsvp == null) {
        break missingId;
      }

      id = R.id.layoutSendingRsvp;
      LinearLayout layoutSendingRsvp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendingRsvp == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tentativeButton;
      MaterialButton tentativeButton = ViewBindings.findChildViewById(rootView, id);
      if (tentativeButton == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ScoopMaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtSendYourRsvp;
      TextView txtSendYourRsvp = ViewBindings.findChildViewById(rootView, id);
      if (txtSendYourRsvp == null) {
        break missingId;
      }

      id = R.id.txtSendingRsvp;
      TextView txtSendingRsvp = ViewBindings.findChildViewById(rootView, id);
      if (txtSendingRsvp == null) {
        break missingId;
      }

      // Reached only once all twelve children, counting the included section, were found. The cast
      // requires a RelativeLayout root.
      return new FragmentRsvpHighlightsBinding((RelativeLayout) rootView, calendarEventColorBar,
          confirmedButton, declinedButton, binding_layoutEventInfo, layoutRsvp, layoutSendingRsvp,
          progressIndicator, tentativeButton, toggleButton, txtHeader, txtSendYourRsvp,
          txtSendingRsvp);
    }
    // The message uses the resource name of whichever id was being searched when the block was
    // left. For example, if txtHeader is absent, the message names txtHeader and the last two text
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
