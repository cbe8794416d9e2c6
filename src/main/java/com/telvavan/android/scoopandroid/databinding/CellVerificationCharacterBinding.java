/*
 * Binds the verification character cell, exposing its one EditText next to the LinearLayout root.
 * The inflate overloads inflate cell_verification_character and delegate to bind. bind throws
 * NullPointerException with the resource name of ac_verify_digit when that child is absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CellVerificationCharacterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText acVerifyDigit;

  private CellVerificationCharacterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText acVerifyDigit) {
    this.rootView = rootView;
    this.acVerifyDigit = acVerifyDigit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVerificationCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVerificationCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching happens through addView and
    // not through the inflater.
    View root = inflater.inflate(R.layout.cell_verification_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVerificationCharacterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and falls through to the throw, with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.ac_verify_digit;
      EditText acVerifyDigit = ViewBindings.findChildViewById(rootView, id);
      if (acVerifyDigit == null) {
        break missingId;
      }

      return new CellVerificationCharacterBinding((LinearLayout) rootView, acVerifyDigit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
