/*
 * Holds the balance FAQ layout: a RelativeLayout root with three item rows, a title, a questions
 * label and a custom ScoopButton. Either inflate overload produces the view tree and hands it to
 * bind. bind resolves the six children one after another, in the order of their id names, and
 * builds the holder only when all six are present. The constructor is private, so bind is the only
 * way to get an instance, and every public field is non-null once one exists. The first child that
 * is not found ends the lookups with a NullPointerException naming that id.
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

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentFaqUnderstandingScoopBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller places on screen, and the six fields below all
   * lie beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout understandingBalanceItemOne;

  @NonNull
  public final LinearLayout understandingBalanceItemThree;

  @NonNull
  public final LinearLayout understandingBalanceItemTwo;

  @NonNull
  public final TextView understandingBalanceQuestionsLabel;

  @NonNull
  public final TextView understandingBalanceTitle;

  @NonNull
  public final ScoopButton understandingBalanceViewBalanceButton;

  private FragmentFaqUnderstandingScoopBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout understandingBalanceItemOne,
      @NonNull LinearLayout understandingBalanceItemThree,
      @NonNull LinearLayout understandingBalanceItemTwo,
      @NonNull TextView understandingBalanceQuestionsLabel,
      @NonNull TextView understandingBalanceTitle,
      @NonNull ScoopButton understandingBalanceViewBalanceButton) {
    this.rootView = rootView;
    this.understandingBalanceItemOne = understandingBalanceItemOne;
    this.understandingBalanceItemThree = understandingBalanceItemThree;
    this.understandingBalanceItemTwo = understandingBalanceItemTwo;
    this.understandingBalanceQuestionsLabel = understandingBalanceQuestionsLabel;
    this.understandingBalanceTitle = understandingBalanceTitle;
    this.understandingBalanceViewBalanceButton = understandingBalanceViewBalanceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqUnderstandingScoopBalanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqUnderstandingScoopBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; false stops the inflater from attaching, so root
    // is this layout's RelativeLayout rather than the parent. Attaching is left to the next line,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faq_understanding_scoop_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqUnderstandingScoopBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id at the child
    // that failed.
    missingId: {
      // Lookups run in id-name order, so item three is looked up before item two. Only the first
      // failure is reported: if both item_three and title are absent, the message names
      // item_three.
      id = R.id.understanding_balance_item_one;
      LinearLayout understandingBalanceItemOne = ViewBindings.findChildViewById(rootView, id);
      if (understandingBalanceItemOne == null) {
        break missingId;
      }

      id = R.id.understanding_balance_item_three;
      LinearLayout understandingBalanceItemThree = ViewBindings.findChildViewById(rootView, id);
      if (understandingBalanceItemThree == null) {
        break missingId;
      }

      id = R.id.understanding_balance_item_two;
      LinearLayout understandingBalanceItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (understandingBalanceItemTwo == null) {
        break missingId;
      }

      id = R.id.understanding_balance_questions_label;
      TextView understandingBalanceQuestionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (understandingBalanceQuestionsLabel == null) {
        break missingId;
      }

      id = R.id.understanding_balance_title;
      TextView understandingBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (understandingBalanceTitle == null) {
        break missingId;
      }

      id = R.id.understanding_balance_view_balance_button;
      // The declared type ScoopButton decides what the lookup is cast to. A view with this id of
      // another type would fail with a ClassCastException, not a null.
      ScoopButton understandingBalanceViewBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (understandingBalanceViewBalanceButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Three are LinearLayouts and two
      // are TextViews, so swapping two of the same type would still compile but bind the wrong
      // views. The cast needs a RelativeLayout root.
      return new FragmentFaqUnderstandingScoopBalanceBinding((RelativeLayout) rootView,
          understandingBalanceItemOne, understandingBalanceItemThree, understandingBalanceItemTwo,
          understandingBalanceQuestionsLabel, understandingBalanceTitle,
          understandingBalanceViewBalanceButton);
    }
    // Example: if understanding_balance_title is absent, id is R.id.understanding_balance_title
    // here, and the exception reads "Missing required view with ID: " followed by
    // package:id/understanding_balance_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
