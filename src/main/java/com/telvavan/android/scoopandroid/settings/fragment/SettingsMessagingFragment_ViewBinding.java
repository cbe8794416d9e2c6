/*
 * Connects SettingsMessagingFragment's annotated fields and click handlers to the views under a
 * given root. Each view is looked up by id and cast to its field type; the description string is
 * what the lookup reports if the view is missing or has the wrong type. The three switches get
 * debouncing click listeners that call the matching toggle method, and those views are kept so
 * unbind can remove the listeners. unbind clears every bound field and listener, and throws if
 * called a second time.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SettingsMessagingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingsMessagingFragment target;

  /**
   * Held only so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View distantView;
  private View nearView;
  private View suggestionsView;

  @UiThread
  public SettingsMessagingFragment_ViewBinding(final SettingsMessagingFragment target,
      View source) {
    this.target = target;

    View view;
    // A view that has both a field and a click handler is looked up once and then cast, so the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.st_messaging_distant, "field 'distant' and method 'onToggleDistant'");
    target.distant = Utils.castView(view, R.id.st_messaging_distant, "field 'distant'", SwitchCompat.class);
    distantView = view;
    // The debouncing listener filters out rapid repeat clicks before calling the handler, which
    // adds to the setClickable(false) guard in the toggle methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleDistant();
      }
    });
    view = Utils.findRequiredView(source, R.id.st_messaging_near, "field 'near' and method 'onToggleNear'");
    target.near = Utils.castView(view, R.id.st_messaging_near, "field 'near'", SwitchCompat.class);
    nearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleNear();
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.daily = Utils.findRequiredViewAsType(source, R.id.st_messaging_daily, "field 'daily'", LinearLayout.class);
    target.dailyText = Utils.findRequiredViewAsType(source, R.id.st_messaging_daily_text, "field 'dailyText'", TextView.class);
    target.dailyStatus = Utils.findRequiredViewAsType(source, R.id.st_messaging_daily_status, "field 'dailyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_messaging_suggestions, "field 'suggestions' and method 'onToggleSuggestions'");
    target.suggestions = Utils.castView(view, R.id.st_messaging_suggestions, "field 'suggestions'", SwitchCompat.class);
    suggestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleSuggestions();
      }
    });
    target.textMessagingLayout = Utils.findRequiredViewAsType(source, R.id.st_messaging_text_layout, "field 'textMessagingLayout'", LinearLayout.class);
    target.commuteRemindersLayout = Utils.findRequiredViewAsType(source, R.id.st_messaging_commute_reminders, "field 'commuteRemindersLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsMessagingFragment target = this.target;
    // The target is read into a local and the field nulled first, so any later call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distant = null;
    target.near = null;
    target.daily = null;
    target.dailyText = null;
    target.dailyStatus = null;
    target.suggestions = null;
    target.textMessagingLayout = null;
    target.commuteRemindersLayout = null;

    // Uses the views kept here because the target's switch fields were already set to null above.
    distantView.setOnClickListener(null);
    distantView = null;
    nearView.setOnClickListener(null);
    nearView = null;
    suggestionsView.setOnClickListener(null);
    suggestionsView = null;
  }
}
