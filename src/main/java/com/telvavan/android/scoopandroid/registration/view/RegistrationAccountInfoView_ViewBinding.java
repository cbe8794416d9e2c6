/*
 * Wires the container, Next button and progress wheel fields of RegistrationAccountInfoView to
 * views in the given source, and undoes that wiring in unbind. Each view is looked up by id and
 * cast to its field type, and a missing view fails with a message naming the field. The Next
 * button's click goes through a debouncing listener to onNext.
 */
package com.telvavan.android.scoopandroid.registration.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class RegistrationAccountInfoView_ViewBinding implements Unbinder {
  private RegistrationAccountInfoView target;

  private View nextButtonView;

  @UiThread
  public RegistrationAccountInfoView_ViewBinding(RegistrationAccountInfoView target) {
    this(target, target);
  }

  @UiThread
  public RegistrationAccountInfoView_ViewBinding(final RegistrationAccountInfoView target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.st_add_address_next_button, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.st_add_address_next_button, "field 'nextButton'", ScoopButton.class);
    // Kept so that unbind can remove the click listener after the target's field has been nulled.
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final RegistrationAccountInfoView target = this.target;
    // Clearing target makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.nextButton = null;
    target.progressWheel = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
