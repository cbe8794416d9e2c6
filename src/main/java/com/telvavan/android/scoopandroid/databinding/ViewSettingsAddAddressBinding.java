/*
 * Wraps the layout `view_settings_add_address`, whose root is a RelativeLayout, so callers can
 * reach its 30 named child views through typed fields instead of repeated lookups. There are two
 * ways in. The `inflate` methods build the view tree and then call `bind`. `bind` also accepts a
 * tree the caller already inflated. `bind` looks up every child by resource id in a fixed order
 * and calls the private constructor only when all of them are found. Otherwise it throws before
 * any binding object exists, so every instance a caller holds has all of its fields filled.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.registration.view.RegistrationAutocompleteView;
import com.telvavan.android.scoopandroid.widget.cell.SimpleAddressCell;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Holds direct references to the root view and to each child view with an id that this layout
 * binds. Instances come only from `bind`, which checks each reference for null before storing it.
 */
public final class ViewSettingsAddAddressBinding implements ViewBinding {
  /**
   * This is the object `bind` received, cast to RelativeLayout. It is kept private and exposed
   * through `getRoot`, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView otherIcon;

  @NonNull
  public final EditText otherLabelEdit;

  @NonNull
  public final RadioButton otherLabelRadioButton;

  @NonNull
  public final ConstraintLayout stAddAddress;

  @NonNull
  public final TextView stAddAddressAddressHeading;

  @NonNull
  public final EditText stAddAddressAutocomplete;

  @NonNull
  public final FrameLayout stAddAddressAutocompleteFrame;

  @NonNull
  public final LinearLayout stAddAddressAutocompleteHorizontalDivider;

  @NonNull
  public final View stAddAddressCellDividerBottom;

  @NonNull
  public final View stAddAddressCellDividerTop;

  @NonNull
  public final TextView stAddAddressCharacterLimit;

  @NonNull
  public final ImageView stAddAddressClearForm;

  @NonNull
  public final TextView stAddAddressDelete;

  /**
   * A ConstraintLayout Group does not draw anything itself. Changing its visibility applies that
   * visibility to every view it references, so code can show or hide the delete controls as one
   * unit through this field.
   */
  @NonNull
  public final Group stAddAddressDeleteButtonGroup;

  @NonNull
  public final View stAddAddressDeleteDividerBottom;

  @NonNull
  public final View stAddAddressDeleteDividerTop;

  @NonNull
  public final SimpleAddressCell stAddAddressDisplayCell;

  @NonNull
  public final ConstraintLayout stAddAddressEditAutocomplete;

  @NonNull
  public final TextView stAddAddressLabelHeading;

  @NonNull
  public final RecyclerView stAddAddressLabelList;

  @NonNull
  public final View stAddAddressLabelListDividerBottom;

  @NonNull
  public final View stAddAddressLabelListDividerTop;

  @NonNull
  public final Group stAddAddressLabelListGroup;

  @NonNull
  public final RegistrationAutocompleteView stAddAddressList;

  @NonNull
  public final ConstraintLayout stAddAddressMain;

  @NonNull
  public final View stAddAddressOtherLayout;

  @NonNull
  public final TextView stAddAddressPrimaryLabelNote;

  @NonNull
  public final ScoopButton stAddAddressSaveButton;

  @NonNull
  public final View stAddAddressSaveDividerGradient;

  @NonNull
  public final ScrollView stAddAddressScrollView;

  /**
   * The constructor is private so that no binding can be built around null or partial views.
   * `bind` is the only caller, and it passes the views in exactly this parameter order.
   */
  private ViewSettingsAddAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView otherIcon, @NonNull EditText otherLabelEdit,
      @NonNull RadioButton otherLabelRadioButton, @NonNull ConstraintLayout stAddAddress,
      @NonNull TextView stAddAddressAddressHeading, @NonNull EditText stAddAddressAutocomplete,
      @NonNull FrameLayout stAddAddressAutocompleteFrame,
      @NonNull LinearLayout stAddAddressAutocompleteHorizontalDivider,
      @NonNull View stAddAddressCellDividerBottom, @NonNull View stAddAddressCellDividerTop,
      @NonNull TextView stAddAddressCharacterLimit, @NonNull ImageView stAddAddressClearForm,
      @NonNull TextView stAddAddressDelete, @NonNull Group stAddAddressDeleteButtonGroup,
      @NonNull View stAddAddressDeleteDividerBottom, @NonNull View stAddAddressDeleteDividerTop,
      @NonNull SimpleAddressCell stAddAddressDisplayCell,
      @NonNull ConstraintLayout stAddAddressEditAutocomplete,
      @NonNull TextView stAddAddressLabelHeading, @NonNull RecyclerView stAddAddressLabelList,
      @NonNull View stAddAddressLabelListDividerBottom,
      @NonNull View stAddAddressLabelListDividerTop, @NonNull Group stAddAddressLabelListGroup,
      @NonNull RegistrationAutocompleteView stAddAddressList,
      @NonNull ConstraintLayout stAddAddressMain, @NonNull View stAddAddressOtherLayout,
      @NonNull TextView stAddAddressPrimaryLabelNote, @NonNull ScoopButton stAddAddressSaveButton,
      @NonNull View stAddAddressSaveDividerGradient, @NonNull ScrollView stAddAddressScrollView) {
    this.rootView = rootView;
    this.otherIcon = otherIcon;
    this.otherLabelEdit = otherLabelEdit;
    this.otherLabelRadioButton = otherLabelRadioButton;
    this.stAddAddress = stAddAddress;
    this.stAddAddressAddressHeading = stAddAddressAddressHeading;
    this.stAddAddressAutocomplete = stAddAddressAutocomplete;
    this.stAddAddressAutocompleteFrame = stAddAddressAutocompleteFrame;
    this.stAddAddressAutocompleteHorizontalDivider = stAddAddressAutocompleteHorizontalDivider;
    this.stAddAddressCellDividerBottom = stAddAddressCellDividerBottom;
    this.stAddAddressCellDividerTop = stAddAddressCellDividerTop;
    this.stAddAddressCharacterLimit = stAddAddressCharacterLimit;
    this.stAddAddressClearForm = stAddAddressClearForm;
    this.stAddAddressDelete = stAddAddressDelete;
    this.stAddAddressDeleteButtonGroup = stAddAddressDeleteButtonGroup;
    this.stAddAddressDeleteDividerBottom = stAddAddressDeleteDividerBottom;
    this.stAddAddressDeleteDividerTop = stAddAddressDeleteDividerTop;
    this.stAddAddressDisplayCell = stAddAddressDisplayCell;
    this.stAddAddressEditAutocomplete = stAddAddressEditAutocomplete;
    this.stAddAddressLabelHeading = stAddAddressLabelHeading;
    this.stAddAddressLabelList = stAddAddressLabelList;
    this.stAddAddressLabelListDividerBottom = stAddAddressLabelListDividerBottom;
    this.stAddAddressLabelListDividerTop = stAddAddressLabelListDividerTop;
    this.stAddAddressLabelListGroup = stAddAddressLabelListGroup;
    this.stAddAddressList = stAddAddressList;
    this.stAddAddressMain = stAddAddressMain;
    this.stAddAddressOtherLayout = stAddAddressOtherLayout;
    this.stAddAddressPrimaryLabelNote = stAddAddressPrimaryLabelNote;
    this.stAddAddressSaveButton = stAddAddressSaveButton;
    this.stAddAddressSaveDividerGradient = stAddAddressSaveDividerGradient;
    this.stAddAddressScrollView = stAddAddressScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's layout parameters from the XML are therefore not
   * resolved against any container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewSettingsAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps `inflate` returning the new root itself. With true, the inflater
    // would return the parent, and `bind` would then search the wrong tree and cast the wrong
    // object.
    View root = inflater.inflate(R.layout.view_settings_add_address, parent, false);
    // The root is attached after the inflater has used the parent to create layout parameters. A
    // true `attachToParent` therefore requires a non-null `parent`, or `addView` throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is already attached at this point, so a missing-view exception from `bind` leaves
    // the inflated root inside `parent`.
    return bind(root);
  }

  /**
   * Accepts the root of an already-built tree, for example a view included or inflated elsewhere.
   * It works as long as that root is a RelativeLayout and contains every required id.
   */
  @NonNull
  public static ViewSettingsAddAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // This labeled block is the only way to reach the constructor call. Every failed lookup uses
    // `break missingId`, which jumps past the `return` to the code that builds the error.
    missingId: {
      // `id` is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if only `st_add_address_delete` is absent, the first twelve lookups
      // succeed, the break leaves `id` at `R.id.st_add_address_delete`, and that name appears in
      // the message.
      id = R.id.other_icon;
      // `findChildViewById` is generic, so the assignment casts the result to the declared type. A
      // view that exists under this id but has an incompatible class fails here with
      // ClassCastException, not with the missing-view message.
      ImageView otherIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherIcon == null) {
        break missingId;
      }

      id = R.id.other_label_edit;
      EditText otherLabelEdit = ViewBindings.findChildViewById(rootView, id);
      if (otherLabelEdit == null) {
        break missingId;
      }

      id = R.id.other_label_radio_button;
      RadioButton otherLabelRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (otherLabelRadioButton == null) {
        break missingId;
      }

      id = R.id.st_add_address;
      ConstraintLayout stAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddress == null) {
        break missingId;
      }

      id = R.id.st_add_address_address_heading;
      TextView stAddAddressAddressHeading = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressAddressHeading == null) {
        break missingId;
      }

      id = R.id.st_add_address_autocomplete;
      EditText stAddAddressAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressAutocomplete == null) {
        break missingId;
      }

      id = R.id.st_add_address_autocomplete_frame;
      FrameLayout stAddAddressAutocompleteFrame = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressAutocompleteFrame == null) {
        break missingId;
      }

      id = R.id.st_add_address_autocomplete_horizontal_divider;
      LinearLayout stAddAddressAutocompleteHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressAutocompleteHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.st_add_address_cell_divider_bottom;
      View stAddAddressCellDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressCellDividerBottom == null) {
        break missingId;
      }

      id = R.id.st_add_address_cell_divider_top;
      View stAddAddressCellDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressCellDividerTop == null) {
        break missingId;
      }

      id = R.id.st_add_address_character_limit;
      TextView stAddAddressCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressCharacterLimit == null) {
        break missingId;
      }

      id = R.id.st_add_address_clear_form;
      ImageView stAddAddressClearForm = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressClearForm == null) {
        break missingId;
      }

      id = R.id.st_add_address_delete;
      TextView stAddAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressDelete == null) {
        break missingId;
      }

      id = R.id.st_add_address_delete_button_group;
      Group stAddAddressDeleteButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressDeleteButtonGroup == null) {
        break missingId;
      }

      id = R.id.st_add_address_delete_divider_bottom;
      View stAddAddressDeleteDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressDeleteDividerBottom == null) {
        break missingId;
      }

      id = R.id.st_add_address_delete_divider_top;
      View stAddAddressDeleteDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressDeleteDividerTop == null) {
        break missingId;
      }

      // SimpleAddressCell is looked up the same way as the framework widgets. Only the id and a
      // class compatible with the declared type are checked, not how the cell is configured.
      id = R.id.st_add_address_display_cell;
      SimpleAddressCell stAddAddressDisplayCell = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressDisplayCell == null) {
        break missingId;
      }

      id = R.id.st_add_address_edit_autocomplete;
      ConstraintLayout stAddAddressEditAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressEditAutocomplete == null) {
        break missingId;
      }

      id = R.id.st_add_address_label_heading;
      TextView stAddAddressLabelHeading = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressLabelHeading == null) {
        break missingId;
      }

      id = R.id.st_add_address_label_list;
      RecyclerView stAddAddressLabelList = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressLabelList == null) {
        break missingId;
      }

      id = R.id.st_add_address_label_list_divider_bottom;
      View stAddAddressLabelListDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressLabelListDividerBottom == null) {
        break missingId;
      }

      id = R.id.st_add_address_label_list_divider_top;
      View stAddAddressLabelListDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressLabelListDividerTop == null) {
        break missingId;
      }

      id = R.id.st_add_address_label_list_group;
      Group stAddAddressLabelListGroup = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressLabelListGroup == null) {
        break missingId;
      }

      id = R.id.st_add_address_list;
      RegistrationAutocompleteView stAddAddressList = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressList == null) {
        break missingId;
      }

      id = R.id.st_add_address_main;
      ConstraintLayout stAddAddressMain = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressMain == null) {
        break missingId;
      }

      id = R.id.st_add_address_other_layout;
      View stAddAddressOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressOtherLayout == null) {
        break missingId;
      }

      id = R.id.st_add_address_primary_label_note;
      TextView stAddAddressPrimaryLabelNote = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressPrimaryLabelNote == null) {
        break missingId;
      }

      id = R.id.st_add_address_save_button;
      ScoopButton stAddAddressSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressSaveButton == null) {
        break missingId;
      }

      id = R.id.st_add_address_save_divider_gradient;
      View stAddAddressSaveDividerGradient = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressSaveDividerGradient == null) {
        break missingId;
      }

      id = R.id.st_add_address_scroll_view;
      ScrollView stAddAddressScrollView = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressScrollView == null) {
        break missingId;
      }

      // Reached only after all 30 lookups returned non-null. Casting the root to RelativeLayout
      // throws ClassCastException if `bind` was given a tree with a different root class, even
      // though every child was found.
      return new ViewSettingsAddAddressBinding((RelativeLayout) rootView, otherIcon,
          otherLabelEdit, otherLabelRadioButton, stAddAddress, stAddAddressAddressHeading,
          stAddAddressAutocomplete, stAddAddressAutocompleteFrame,
          stAddAddressAutocompleteHorizontalDivider, stAddAddressCellDividerBottom,
          stAddAddressCellDividerTop, stAddAddressCharacterLimit, stAddAddressClearForm,
          stAddAddressDelete, stAddAddressDeleteButtonGroup, stAddAddressDeleteDividerBottom,
          stAddAddressDeleteDividerTop, stAddAddressDisplayCell, stAddAddressEditAutocomplete,
          stAddAddressLabelHeading, stAddAddressLabelList, stAddAddressLabelListDividerBottom,
          stAddAddressLabelListDividerTop, stAddAddressLabelListGroup, stAddAddressList,
          stAddAddressMain, stAddAddressOtherLayout, stAddAddressPrimaryLabelNote,
          stAddAddressSaveButton, stAddAddressSaveDividerGradient, stAddAddressScrollView);
    }
    // `getResourceName` turns the numeric id left in `id` into its full resource name, so the
    // message identifies which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is used for every missing view, and it carries the name of only the
    // first missing id in lookup order. Any later ids that are also absent are not checked or
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
