/*
 * Wraps the team selection layout, whose root is a RelativeLayout, holding a team list,
 * add-manager, add-member and continue buttons, a bottom fade view, several text views and two
 * included team member rows. bind looks up fifteen children in a fixed order and stops at the
 * first absent one with an exception that names it. Two of the fifteen are passed on to
 * ListItemTeamMemberTeamSelectionBinding.bind, so those two fields hold nested bindings rather
 * than views. The constructor is private, so instances exist only through a bind run where every
 * lookup succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class FragmentTeamSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View bottomButtonFade;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton buttonAddManager;

  @NonNull
  public final MaterialButton buttonAddMember;

  /**
   * A nested binding: views inside this included row are reached through its own fields, not
   * through this class.
   */
  @NonNull
  public final ListItemTeamMemberTeamSelectionBinding currentUserSelectionAsIc;

  @NonNull
  public final LinearLayout layoutBottomButton;

  /**
   * Same binding type as currentUserSelectionAsIc but bound to a different included view, so the
   * two rows never share view references.
   */
  @NonNull
  public final ListItemTeamMemberTeamSelectionBinding managerSelection;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textManager;

  @NonNull
  public final TextView textManagerNeedsToBeAdded;

  @NonNull
  public final TextView textReportCount;

  @NonNull
  public final TextView textTeammatesReportToManager;

  @NonNull
  public final TextView textViewShareSubtitle;

  @NonNull
  public final TextView txtErrorMustSelectManager;

  private FragmentTeamSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomButtonFade, @NonNull MaterialButton btnContinue,
      @NonNull MaterialButton buttonAddManager, @NonNull MaterialButton buttonAddMember,
      @NonNull ListItemTeamMemberTeamSelectionBinding currentUserSelectionAsIc,
      @NonNull LinearLayout layoutBottomButton,
      @NonNull ListItemTeamMemberTeamSelectionBinding managerSelection,
      @NonNull RecyclerView teamRecyclerView, @NonNull TextView textDescription,
      @NonNull TextView textManager, @NonNull TextView textManagerNeedsToBeAdded,
      @NonNull TextView textReportCount, @NonNull TextView textTeammatesReportToManager,
      @NonNull TextView textViewShareSubtitle, @NonNull TextView txtErrorMustSelectManager) {
    this.rootView = rootView;
    this.bottomButtonFade = bottomButtonFade;
    this.btnContinue = btnContinue;
    this.buttonAddManager = buttonAddManager;
    this.buttonAddMember = buttonAddMember;
    this.currentUserSelectionAsIc = currentUserSelectionAsIc;
    this.layoutBottomButton = layoutBottomButton;
    this.managerSelection = managerSelection;
    this.teamRecyclerView = teamRecyclerView;
    this.textDescription = textDescription;
    this.textManager = textManager;
    this.textManagerNeedsToBeAdded = textManagerNeedsToBeAdded;
    this.textReportCount = textReportCount;
    this.textTeammatesReportToManager = textTeammatesReportToManager;
    this.textViewShareSubtitle = textViewShareSubtitle;
    this.txtErrorMustSelectManager = txtErrorMustSelectManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root without parent layout parameters and
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated RelativeLayout itself. Attaching, when
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_team_selection, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamSelectionBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order. For example, if textManager is missing, the eight lookups before
    // it have succeeded, both nested bindings have already been built, and id holds
    // R.id.textManager when the block is left.
    missingId: {
      id = R.id.bottomButtonFade;
      View bottomButtonFade = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonFade == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.buttonAddManager;
      MaterialButton buttonAddManager = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddManager == null) {
        break missingId;
      }

      id = R.id.buttonAddMember;
      MaterialButton buttonAddMember = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMember == null) {
        break missingId;
      }

      id = R.id.currentUserSelectionAsIc;
      // Looked up as a plain View because only the nested binding's bind needs it, and that bind
      // takes any View.
      View currentUserSelectionAsIc = ViewBindings.findChildViewById(rootView, id);
      if (currentUserSelectionAsIc == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so if it throws, no view after it is
      // checked.
      ListItemTeamMemberTeamSelectionBinding binding__currentUserSelectionAsIc = ListItemTeamMemberTeamSelectionBinding.bind(currentUserSelectionAsIc);

      id = R.id.layoutBottomButton;
      LinearLayout layoutBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButton == null) {
        break missingId;
      }

      id = R.id.managerSelection;
      // The second included row, checked only after layoutBottomButton has been found.
      View managerSelection = ViewBindings.findChildViewById(rootView, id);
      if (managerSelection == null) {
        break missingId;
      }
      // Wrapped separately from the first row even though the types match, giving managerSelection
      // its own set of child references.
      ListItemTeamMemberTeamSelectionBinding binding__managerSelection = ListItemTeamMemberTeamSelectionBinding.bind(managerSelection);

      id = R.id.teamRecyclerView;
      RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textManager;
      TextView textManager = ViewBindings.findChildViewById(rootView, id);
      if (textManager == null) {
        break missingId;
      }

      id = R.id.textManagerNeedsToBeAdded;
      TextView textManagerNeedsToBeAdded = ViewBindings.findChildViewById(rootView, id);
      if (textManagerNeedsToBeAdded == null) {
        break missingId;
      }

      id = R.id.textReportCount;
      TextView textReportCount = ViewBindings.findChildViewById(rootView, id);
      if (textReportCount == null) {
        break missingId;
      }

      id = R.id.textTeammatesReportToManager;
      TextView textTeammatesReportToManager = ViewBindings.findChildViewById(rootView, id);
      if (textTeammatesReportToManager == null) {
        break missingId;
      }

      id = R.id.textViewShareSubtitle;
      TextView textViewShareSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareSubtitle == null) {
        break missingId;
      }

      id = R.id.txtErrorMustSelectManager;
      TextView txtErrorMustSelectManager = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMustSelectManager == null) {
        break missingId;
      }

      // The nested bindings are passed, not the raw included views, and the root must be a
      // RelativeLayout or this cast throws ClassCastException.
      return new FragmentTeamSelectionBinding((RelativeLayout) rootView, bottomButtonFade,
          btnContinue, buttonAddManager, buttonAddMember, binding__currentUserSelectionAsIc,
          layoutBottomButton, binding__managerSelection, teamRecyclerView, textDescription,
          textManager, textManagerNeedsToBeAdded, textReportCount, textTeammatesReportToManager,
          textViewShareSubtitle, txtErrorMustSelectManager);
    }
    // Reached only via a break, with id still set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
