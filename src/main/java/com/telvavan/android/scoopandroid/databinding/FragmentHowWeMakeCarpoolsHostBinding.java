/*
 * Wraps one inflated layout and exposes the dot indicator view and the ViewPager found inside its
 * RelativeLayout root. Callers either inflate the layout here or pass an already inflated root to
 * bind, and both paths end in bind. bind looks up each required child in a fixed order and builds
 * the binding only when all of them are found. The fields are final and set once, so the binding
 * keeps pointing at the views found at bind time.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.DotView;

public final class FragmentHowWeMakeCarpoolsHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DotView faqHowWeMakeCarpoolsHostDotsView;

  @NonNull
  public final ViewPager faqHowWeMakeCarpoolsHostViewPager;

  private FragmentHowWeMakeCarpoolsHostBinding(@NonNull RelativeLayout rootView,
      @NonNull DotView faqHowWeMakeCarpoolsHostDotsView,
      @NonNull ViewPager faqHowWeMakeCarpoolsHostViewPager) {
    this.rootView = rootView;
    this.faqHowWeMakeCarpoolsHostDotsView = faqHowWeMakeCarpoolsHostDotsView;
    this.faqHowWeMakeCarpoolsHostViewPager = faqHowWeMakeCarpoolsHostViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowWeMakeCarpoolsHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root stays detached and the
    // caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowWeMakeCarpoolsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params, while attaching is left
    // to the explicit addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_how_we_make_carpools_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowWeMakeCarpoolsHostBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the code after it runs
    // only for a missing view. The dots view is checked before the pager, so if both are absent
    // only the dots id is reported.
    missingId: {
      id = R.id.faq_how_we_make_carpools_host_dots_view;
      DotView faqHowWeMakeCarpoolsHostDotsView = ViewBindings.findChildViewById(rootView, id);
      if (faqHowWeMakeCarpoolsHostDotsView == null) {
        break missingId;
      }

      id = R.id.faq_how_we_make_carpools_host_view_pager;
      ViewPager faqHowWeMakeCarpoolsHostViewPager = ViewBindings.findChildViewById(rootView, id);
      if (faqHowWeMakeCarpoolsHostViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentHowWeMakeCarpoolsHostBinding((RelativeLayout) rootView,
          faqHowWeMakeCarpoolsHostDotsView, faqHowWeMakeCarpoolsHostViewPager);
    }
    // The label and this String share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
