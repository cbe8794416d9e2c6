/*
 * Generated ButterKnife binder for EmailCell. It looks up the six child views by id and assigns
 * them to the cell's fields, and unbind nulls them so the cell no longer refers to them. No
 * listeners are attached here; the delete listener comes from EmailCell itself.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class EmailCell_ViewBinding implements Unbinder {
  private EmailCell target;

  @UiThread
  public EmailCell_ViewBinding(EmailCell target) {
    // The cell acts as its own search root.
    this(target, target);
  }

  @UiThread
  public EmailCell_ViewBinding(EmailCell target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, and the message
    // names the field.
    target.emailText = Utils.findRequiredViewAsType(source, R.id.cell_email_email, "field 'emailText'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.cell_email_status, "field 'status'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.cell_email_check_image, "field 'checkbox'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.cell_delete_image, "field 'delete'", ImageView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.cell_email_remove, "field 'remove'", TextView.class);
    target.deactivatedIcon = Utils.findRequiredViewAsType(source, R.id.cell_deactivated_icon, "field 'deactivatedIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailCell target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;
    target.status = null;
    target.checkbox = null;
    target.delete = null;
    target.remove = null;
    target.deactivatedIcon = null;
  }
}
