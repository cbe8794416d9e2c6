/*
 * Assigns the fragment's three view fields by id from the inflated layout and clears them again on
 * unbind.
 */
package test.analyticslogs.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class AnalyticsEventLogFragment_ViewBinding implements Unbinder {
  private AnalyticsEventLogFragment target;

  @UiThread
  public AnalyticsEventLogFragment_ViewBinding(AnalyticsEventLogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // expected type, and the quoted field name appears in that error.
    target.analyticsEventLogList = Utils.findRequiredViewAsType(source, R.id.container_analytics_event_log, "field 'analyticsEventLogList'", RecyclerView.class);
    target.doneText = Utils.findRequiredViewAsType(source, R.id.analytics_event_log_bar_done, "field 'doneText'", TextView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.analytics_event_log_bar_share, "field 'shareText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyticsEventLogFragment target = this.target;
    // Unbinding twice is an error, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the destroyed layout.
    target.analyticsEventLogList = null;
    target.doneText = null;
    target.shareText = null;
  }
}
