/*
 * Binds the profile screen's views from a root view into the fields of a ProfileActivity and sends
 * clicks on three of those views to its handler methods. The constructor finds each required id,
 * casts it to the field's type and assigns it. For each clickable view it also keeps the view, so
 * unbind can detach the listener later. unbind undoes this work once: it drops the target, nulls
 * every bound field and removes the three click listeners. The activity's layout must already be
 * set when binding runs, or the lookups fail.
 */
package com.telvavan.android.scoopandroid.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared.
   */
  private ProfileActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other two clicked-view fields
   * work the same way.
   */
  private View userImageLayoutClickedView;

  private View favoriteButtonClickedView;

  private View infoButtonClickedView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree; the description names both
    // the field and the method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.user_image_layout, "field 'userImageLayout' and method 'profileImageClicked'");
    target.userImageLayout = Utils.castView(view, R.id.user_image_layout, "field 'userImageLayout'", UserImageLayout.class);
    userImageLayoutClickedView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a quick double tap calls profileImageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageClicked();
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'companyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.favorite_button, "field 'favoriteButton' and method 'favoriteButtonClicked'");
    target.favoriteButton = Utils.castView(view, R.id.favorite_button, "field 'favoriteButton'", ScoopButton.class);
    favoriteButtonClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteButtonClicked();
      }
    });
    target.verifiedList = Utils.findRequiredViewAsType(source, R.id.verified_list, "field 'verifiedList'", LinearLayout.class);
    target.verifiedCheck = Utils.findRequiredViewAsType(source, R.id.verified_check, "field 'verifiedCheck'", ImageView.class);
    target.notVerifiedMessage = Utils.findRequiredViewAsType(source, R.id.not_verified_message, "field 'notVerifiedMessage'", TextView.class);
    target.verifiedLayout = Utils.findRequiredViewAsType(source, R.id.verified_layout, "field 'verifiedLayout'", LinearLayout.class);
    target.accountFactsViewPager = Utils.findRequiredViewAsType(source, R.id.account_facts_view_pager, "field 'accountFactsViewPager'", ViewPager.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.account_facts_loading_container, "field 'loadingContainer'", FrameLayout.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.account_facts_dots, "field 'dotsLayout'", ViewPagerDotsLayout.class);
    // This button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.verified_info_button, "method 'infoButtonClicked'");
    infoButtonClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind call fails here instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImageLayout = null;
    target.nameText = null;
    target.companyText = null;
    target.favoriteButton = null;
    target.verifiedList = null;
    target.verifiedCheck = null;
    target.notVerifiedMessage = null;
    target.verifiedLayout = null;
    target.accountFactsViewPager = null;
    target.loadingContainer = null;
    target.dotsLayout = null;

    // Removing the listeners stops later clicks on these views from calling into the activity
    // after unbind.
    userImageLayoutClickedView.setOnClickListener(null);
    userImageLayoutClickedView = null;
    favoriteButtonClickedView.setOnClickListener(null);
    favoriteButtonClickedView = null;
    infoButtonClickedView.setOnClickListener(null);
    infoButtonClickedView = null;
  }
}
