/*
 * Binds the five action-bar views of a SettingsCarpoolFavoritesFragment.SPActionBarViewHolder to
 * its fields when constructed, and clears them again in unbind. Binding looks each id up under the
 * source view and checks its type. Unbinding nulls the fields and leaves the holder unbound.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SettingsCarpoolFavoritesFragment$SPActionBarViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a null value means the bindings are already
   * cleared.
   */
  private SettingsCarpoolFavoritesFragment.SPActionBarViewHolder target;

  @UiThread
  public SettingsCarpoolFavoritesFragment$SPActionBarViewHolder_ViewBinding(SettingsCarpoolFavoritesFragment.SPActionBarViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // given class. The quoted field name only labels that error.
    target.peopleButtonText = Utils.findRequiredViewAsType(source, R.id.sp_people_button_text, "field 'peopleButtonText'", TextView.class);
    target.communityActionBarLayout = Utils.findRequiredViewAsType(source, R.id.community_layout_action_bar, "field 'communityActionBarLayout'", LinearLayout.class);
    target.favoritesActionBarLayout = Utils.findRequiredViewAsType(source, R.id.favorites_layout_action_bar, "field 'favoritesActionBarLayout'", ConstraintLayout.class);
    target.favoritesActionBarTitle = Utils.findRequiredViewAsType(source, R.id.favorites_layout_action_bar_title, "field 'favoritesActionBarTitle'", TextView.class);
    target.favoritesActionBarRightButton = Utils.findRequiredViewAsType(source, R.id.favorites_layout_action_bar_right_button, "field 'favoritesActionBarRightButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsCarpoolFavoritesFragment.SPActionBarViewHolder target = this.target;
    // A second unbind call fails here instead of silently clearing fields on a holder that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder is marked cleared even
    // while its fields are still being reset.
    this.target = null;

    target.peopleButtonText = null;
    target.communityActionBarLayout = null;
    target.favoritesActionBarLayout = null;
    target.favoritesActionBarTitle = null;
    target.favoritesActionBarRightButton = null;
  }
}
