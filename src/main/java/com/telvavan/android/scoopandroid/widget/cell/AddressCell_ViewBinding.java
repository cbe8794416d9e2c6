/*
 * Binds AddressCell's annotated fields by looking up each child id in the source view and checking
 * its type. It attaches debouncing click listeners that forward delete-icon taps to
 * onDeleteIconClicked and edit-button taps to onEditClicked. It keeps the target and both
 * clickable views so that unbind can null the fields and detach the listeners. unbind works once;
 * a second call throws IllegalStateException.
 */
package com.telvavan.android.scoopandroid.widget.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class AddressCell_ViewBinding implements Unbinder {
  private AddressCell target;

  private View deleteIconClickView;

  private View editClickView;

  @UiThread
  public AddressCell_ViewBinding(AddressCell target) {
    // The cell itself is the root that is searched, which is how ButterKnife.bind(this) in
    // AddressCell uses it.
    this(target, target);
  }

  @UiThread
  public AddressCell_ViewBinding(final AddressCell target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // A view with both a field and a click method is fetched once untyped, cast for the field, and
    // kept so its listener can be removed later. The description text goes into the error raised
    // when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onDeleteIconClicked'");
    target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    deleteIconClickView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteIconClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.st_add_address_label, "field 'label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_edit, "field 'editButton' and method 'onEditClicked'");
    target.editButton = Utils.castView(view, R.id.address_edit, "field 'editButton'", ScoopButton.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked(p0);
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.address_arrow, "field 'arrow'", ImageView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.address_radio_button, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressCell target = this.target;
    // Nulling target before clearing fields is what makes a repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.deleteIcon = null;
    target.title = null;
    target.label = null;
    target.editButton = null;
    target.arrow = null;
    target.radioButton = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target.
    deleteIconClickView.setOnClickListener(null);
    deleteIconClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
  }
}
