/*
 * Gives typed access to the views of the scoop_timeline_cell_block layout: a LinearLayout root
 * with a title, two subtitle lines, a left icon and loader, an importance marker, a banner and two
 * buttons. Inflation and direct binding both end in bind. bind first takes the root itself as the
 * background field, then looks up nine children in a fixed order and throws with the resource name
 * of the first missing one. The constructor only stores the references, so rootView and
 * trTimelineEntryBackground hold the same object in every instance.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.TimelineEntryBanner;

public final class ScoopTimelineCellBlockBinding implements ViewBinding {
  /**
   * getRoot returns this field; the background field is the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind sets it to the root view, so changing its background or padding changes
   * the whole cell root.
   */
  @NonNull
  public final LinearLayout trTimelineEntryBackground;

  /**
   * A custom view type; bind assigns the generic lookup result to it, so a view of another class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final TimelineEntryBanner trTimelineEntryBackupCommuteAvailableBanner;

  /**
   * Both buttons are looked up separately by id, with next before view, so if both are missing the
   * error names tr_timeline_entry_btn_next.
   */
  @NonNull
  public final ScoopButton trTimelineEntryBtnNext;

  @NonNull
  public final ScoopButton trTimelineEntryBtnView;

  @NonNull
  public final View trTimelineEntryImportanceMarker;

  @NonNull
  public final ImageView trTimelineEntryLeftIcon;

  /**
   * A framework ProgressBar, separate from the left icon; both are required, so a layout variant
   * without either cannot be bound.
   */
  @NonNull
  public final ProgressBar trTimelineEntryLeftLoader;

  @NonNull
  public final TextView trTimelineEntryTxtSubtitle;

  @NonNull
  public final TextView trTimelineEntryTxtSubtitleLine2;

  @NonNull
  public final TextView trTimelineEntryTxtTitle;

  private ScoopTimelineCellBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout trTimelineEntryBackground,
      @NonNull TimelineEntryBanner trTimelineEntryBackupCommuteAvailableBanner,
      @NonNull ScoopButton trTimelineEntryBtnNext, @NonNull ScoopButton trTimelineEntryBtnView,
      @NonNull View trTimelineEntryImportanceMarker, @NonNull ImageView trTimelineEntryLeftIcon,
      @NonNull ProgressBar trTimelineEntryLeftLoader, @NonNull TextView trTimelineEntryTxtSubtitle,
      @NonNull TextView trTimelineEntryTxtSubtitleLine2, @NonNull TextView trTimelineEntryTxtTitle) {
    this.rootView = rootView;
    this.trTimelineEntryBackground = trTimelineEntryBackground;
    this.trTimelineEntryBackupCommuteAvailableBanner = trTimelineEntryBackupCommuteAvailableBanner;
    this.trTimelineEntryBtnNext = trTimelineEntryBtnNext;
    this.trTimelineEntryBtnView = trTimelineEntryBtnView;
    this.trTimelineEntryImportanceMarker = trTimelineEntryImportanceMarker;
    this.trTimelineEntryLeftIcon = trTimelineEntryLeftIcon;
    this.trTimelineEntryLeftLoader = trTimelineEntryLeftLoader;
    this.trTimelineEntryTxtSubtitle = trTimelineEntryTxtSubtitle;
    this.trTimelineEntryTxtSubtitleLine2 = trTimelineEntryTxtSubtitleLine2;
    this.trTimelineEntryTxtTitle = trTimelineEntryTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoopTimelineCellBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so callers that attach
    // it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoopTimelineCellBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects rather than
    // parent; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.scoop_timeline_cell_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoopTimelineCellBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a root that is not a LinearLayout throws
      // ClassCastException at once and never reaches the missing-view message.
      LinearLayout trTimelineEntryBackground = (LinearLayout) rootView;

      id = R.id.tr_timeline_entry_backup_commute_available_banner;
      // From here on, id is set before each lookup so a break reports the view that failed; a
      // missing banner, for example, stops the search immediately and names
      // tr_timeline_entry_backup_commute_available_banner.
      TimelineEntryBanner trTimelineEntryBackupCommuteAvailableBanner = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineEntryBackupCommuteAvailableBanner == null) {
        break missingId;
      }

      id = R.id.tr_timeline_entry_btn_next;
      ScoopButton trTimelineEntryBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineEntryBtnNext == null) {
        break missingId;
      }

      id = R.id.tr_timeline_entry_btn_view;
      ScoopButton trTimelineEntryBtnView = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineEntryBtnView == null) {
        break missingId;
      }

      id = R.id.tr_timeline_entry_importance_marker;
      View trTimelineEntryImportanceMarker = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineEntryImportanceMarker == null) {
        break missingId;
      }

      id = R.id.tr_timeline_entry_left_icon;
      ImageView trTimelineEntryLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineEntryLeftIcon == null) {
        break missingId;
      }

      id = R.id.tr_timeline_entry_left_loader;
      ProgressBar trTimelineEntryLeftLoader = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineEntryLeftLoader == null) {
        break missingId;
      }

      id = R.id.tr_timeline_entry_txt_subtitle;
      TextView trTimelineEntryTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineEntryTxtSubtitle == null) {
        break missingId;
      }

      // The second subtitle line has its own id and is checked after the first, so if both are
      // missing the message names tr_timeline_entry_txt_subtitle.
      id = R.id.tr_timeline_entry_txt_subtitle_line2;
      TextView trTimelineEntryTxtSubtitleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineEntryTxtSubtitleLine2 == null) {
        break missingId;
      }

      id = R.id.tr_timeline_entry_txt_title;
      TextView trTimelineEntryTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineEntryTxtTitle == null) {
        break missingId;
      }

      return new ScoopTimelineCellBlockBinding((LinearLayout) rootView, trTimelineEntryBackground,
          trTimelineEntryBackupCommuteAvailableBanner, trTimelineEntryBtnNext, trTimelineEntryBtnView,
          trTimelineEntryImportanceMarker, trTimelineEntryLeftIcon, trTimelineEntryLeftLoader,
          trTimelineEntryTxtSubtitle, trTimelineEntryTxtSubtitleLine2, trTimelineEntryTxtTitle);
    }
    // Reached only by break, because a full set of views returns inside the block; getResourceName
    // gives the package-qualified name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
