/*
 * Generated ButterKnife binder for AddressLabelCell. The constructor looks up the four views by id
 * in the source view and stores them in the cell's fields, and unbind nulls those fields again.
 * The binder holds the cell only until unbind, so each binder can be unbound once.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class AddressLabelCell_ViewBinding implements Unbinder {
  private AddressLabelCell target;

  @UiThread
  public AddressLabelCell_ViewBinding(AddressLabelCell target) {
    // Passing the cell as its own source makes the lookups search the cell's inflated children.
    this(target, target);
  }

  @UiThread
  public AddressLabelCell_ViewBinding(AddressLabelCell target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.st_add_address_label, "field 'label'", TextView.class);
    target.checkedImage = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checkedImage'", ImageView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.label_cell_radio_button, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressLabelCell target = this.target;
    // Because target is cleared before the fields, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.label = null;
    target.checkedImage = null;
    target.radioButton = null;
  }
}
