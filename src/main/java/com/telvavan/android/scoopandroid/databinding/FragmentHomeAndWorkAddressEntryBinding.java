/*
 * Holds direct references to the save button and the two address fields of the
 * fragment_home_and_work_address_entry layout, whose top element is a LinearLayout. The inflate
 * overloads create the view tree and pass its root to bind, which looks up the three views by id
 * in field order. The first missing one ends the lookup with a NullPointerException naming its id;
 * otherwise the private constructor stores the references in final fields.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentHomeAndWorkAddressEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton btnSave;

  @NonNull
  public final EditText etHomeAddress;

  @NonNull
  public final EditText etWorkAddress;

  /**
   * etHomeAddress and etWorkAddress share a type, so swapping them in the call from bind would
   * compile but swap which field reads which address.
   */
  private FragmentHomeAndWorkAddressEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton btnSave, @NonNull EditText etHomeAddress,
      @NonNull EditText etWorkAddress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etHomeAddress = etHomeAddress;
    this.etWorkAddress = etWorkAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAndWorkAddressEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAndWorkAddressEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_and_work_address_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAndWorkAddressEntryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches the root's descendants and returns null rather than throwing,
      // so each miss falls through to the break.
      ScoopButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_home_address;
      EditText etHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (etHomeAddress == null) {
        break missingId;
      }

      id = R.id.et_work_address;
      EditText etWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWorkAddress == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root class
      // throws ClassCastException.
      return new FragmentHomeAndWorkAddressEntryBinding((LinearLayout) rootView, btnSave,
          etHomeAddress, etWorkAddress);
    }
    // If btn_save and et_home_address are found but et_work_address is not, id holds
    // R.id.et_work_address and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
