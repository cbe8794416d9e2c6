/*
 * Connects the four view fields of RegistrationAccountPasswordView to the children with matching
 * ids under a source view, and clears them again on unbind.
 */
package com.telvavan.android.scoopandroid.registration.mvp.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class RegistrationAccountPasswordView_ViewBinding implements Unbinder {
  private RegistrationAccountPasswordView target;

  @UiThread
  public RegistrationAccountPasswordView_ViewBinding(RegistrationAccountPasswordView target) {
    // The target itself is used as the root under which the children are searched for.
    this(target, target);
  }

  @UiThread
  public RegistrationAccountPasswordView_ViewBinding(RegistrationAccountPasswordView target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the found view is not of the
    // given type; the quoted text names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.ac_account_title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.ac_account_detail, "field 'detail'", TextView.class);
    target.editIcon = Utils.findRequiredViewAsType(source, R.id.ac_account_edit_icon, "field 'editIcon'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.ac_account_edit, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationAccountPasswordView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detail = null;
    target.editIcon = null;
    target.editText = null;
  }
}
