/*
 * Butter Knife binding for VerifyCharacterCell: the constructor fills its verifyDigit field from
 * the view tree, and unbind clears it again.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class VerifyCharacterCell_ViewBinding implements Unbinder {
  private VerifyCharacterCell target;

  @UiThread
  public VerifyCharacterCell_ViewBinding(VerifyCharacterCell target) {
    // Looks the EditText up inside the cell itself, for the case where the cell is its own root
    // view.
    this(target, target);
  }

  @UiThread
  public VerifyCharacterCell_ViewBinding(VerifyCharacterCell target, View source) {
    this.target = target;

    // Throws if no view with that id exists or it is not an EditText; the quoted name goes into
    // that error message.
    target.verifyDigit = Utils.findRequiredViewAsType(source, R.id.ac_verify_digit, "field 'verifyDigit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCharacterCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyDigit = null;
  }
}
