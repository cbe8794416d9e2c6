/*
 * Binds the sp_community_profile_activity layout, a LinearLayout root, to twelve required child
 * views. These include a pager with its dots and a loading container, name and company text views,
 * a favorite button, a user image layout, and a group of verification views. Both inflate
 * overloads inflate the layout and end in bind, which looks up each child by id in declaration
 * order. bind returns a fully populated binding only when all twelve views are present; otherwise
 * it throws, naming the first id it could not find. The binding keeps no state beyond these
 * references, so it stays valid only as long as the inflated hierarchy it points into.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.FavoriteScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;

public final class SpCommunityProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerDotsLayout accountFactsDots;

  @NonNull
  public final FrameLayout accountFactsLoadingContainer;

  @NonNull
  public final ViewPager accountFactsViewPager;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final FavoriteScoopButton favoriteButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notVerifiedMessage;

  @NonNull
  public final UserImageLayout userImageLayout;

  @NonNull
  public final ImageView verifiedCheck;

  @NonNull
  public final ImageView verifiedInfoButton;

  @NonNull
  public final LinearLayout verifiedLayout;

  @NonNull
  public final LinearLayout verifiedList;

  /**
   * Private so that instances come only from bind, which guarantees that every argument passed
   * here is non-null.
   */
  private SpCommunityProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerDotsLayout accountFactsDots,
      @NonNull FrameLayout accountFactsLoadingContainer, @NonNull ViewPager accountFactsViewPager,
      @NonNull TextView companyText, @NonNull FavoriteScoopButton favoriteButton,
      @NonNull TextView nameText, @NonNull TextView notVerifiedMessage,
      @NonNull UserImageLayout userImageLayout, @NonNull ImageView verifiedCheck,
      @NonNull ImageView verifiedInfoButton, @NonNull LinearLayout verifiedLayout,
      @NonNull LinearLayout verifiedList) {
    this.rootView = rootView;
    this.accountFactsDots = accountFactsDots;
    this.accountFactsLoadingContainer = accountFactsLoadingContainer;
    this.accountFactsViewPager = accountFactsViewPager;
    this.companyText = companyText;
    this.favoriteButton = favoriteButton;
    this.nameText = nameText;
    this.notVerifiedMessage = notVerifiedMessage;
    this.userImageLayout = userImageLayout;
    this.verifiedCheck = verifiedCheck;
    this.verifiedInfoButton = verifiedInfoButton;
    this.verifiedLayout = verifiedLayout;
    this.verifiedList = verifiedList;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout rather than the plain View the
   * ViewBinding interface promises.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpCommunityProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the root, for example by
    // setting it as content or adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpCommunityProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters for the root. Attaching happens below
    // only on request, and then parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.sp_community_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpCommunityProfileActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run from account_facts_dots to verified_list, and each null result breaks out
    // with id still set to that lookup. For example, if verified_info_button is missing, the first
    // nine views have already been found, verified_layout and verified_list are skipped, and the
    // exception names verified_info_button. Reordering these steps changes which id is reported
    // when more than one view is missing.
    missingId: {
      id = R.id.account_facts_dots;
      ViewPagerDotsLayout accountFactsDots = ViewBindings.findChildViewById(rootView, id);
      if (accountFactsDots == null) {
        break missingId;
      }

      id = R.id.account_facts_loading_container;
      FrameLayout accountFactsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountFactsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.account_facts_view_pager;
      ViewPager accountFactsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (accountFactsViewPager == null) {
        break missingId;
      }

      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      FavoriteScoopButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.not_verified_message;
      TextView notVerifiedMessage = ViewBindings.findChildViewById(rootView, id);
      if (notVerifiedMessage == null) {
        break missingId;
      }

      id = R.id.user_image_layout;
      UserImageLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.verified_check;
      ImageView verifiedCheck = ViewBindings.findChildViewById(rootView, id);
      if (verifiedCheck == null) {
        break missingId;
      }

      id = R.id.verified_info_button;
      ImageView verifiedInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (verifiedInfoButton == null) {
        break missingId;
      }

      id = R.id.verified_layout;
      LinearLayout verifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifiedLayout == null) {
        break missingId;
      }

      id = R.id.verified_list;
      LinearLayout verifiedList = ViewBindings.findChildViewById(rootView, id);
      if (verifiedList == null) {
        break missingId;
      }

      // All twelve children are non-null at this point. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new SpCommunityProfileActivityBinding((LinearLayout) rootView, accountFactsDots,
          accountFactsLoadingContainer, accountFactsViewPager, companyText, favoriteButton,
          nameText, notVerifiedMessage, userImageLayout, verifiedCheck, verifiedInfoButton,
          verifiedLayout, verifiedList);
    }
    // getResourceName gives the full resource name of the failed id. The error is raised as a
    // NullPointerException, so callers that catch it need to catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
