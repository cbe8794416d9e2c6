/*
 * Wires SettingsCheckrDialog's annotated fields and click handlers to views found under a source
 * view, and undoes that wiring in unbind. The one-argument constructor searches the dialog
 * window's decor view, so it only finds views once setContentView has run. Each lookup throws if
 * the id is missing or the view's type doesn't match, and the quoted description names the field
 * or method in the message.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Keeps the target and the two clickable views so that unbind can detach their listeners and clear
 * the fields.
 */
public class SettingsCheckrDialog_ViewBinding implements Unbinder {
  private SettingsCheckrDialog target;

  private View cancelButtonView;

  private View nextButtonView;

  @UiThread
  public SettingsCheckrDialog_ViewBinding(SettingsCheckrDialog target) {
    // The decor view holds the content set by setContentView, which is why the dialog binds only
    // after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsCheckrDialog_ViewBinding(final SettingsCheckrDialog target, View source) {
    this.target = target;

    View view;
    target.terms = Utils.findRequiredViewAsType(source, R.id.ob_checkr_terms, "field 'terms'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.ob_checkr_agreement, "field 'agreement'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ob_checkr_checkbox, "field 'checkBox'", CheckBox.class);
    // The cancel button is looked up once and used both for the field and for the click handler;
    // castView checks that it is a ScoopButton.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", ScoopButton.class);
    cancelButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap doesn't invoke the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.st_add_address_next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.st_add_address_next_button, "field 'nextButton'", ScoopButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
    // The progress bar is required too, so a layout without it fails here rather than later in
    // apiCallWillStart.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsCheckrDialog target = this.target;
    // A second unbind throws; nulling target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.terms = null;
    target.agreement = null;
    target.checkBox = null;
    target.cancelButton = null;
    target.nextButton = null;
    target.progressBar = null;

    // Detaching the listeners drops their references to the dialog's handlers.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
