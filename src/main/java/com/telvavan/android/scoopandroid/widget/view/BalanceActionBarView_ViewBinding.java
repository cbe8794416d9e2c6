/*
 * Binds the nine view fields of a BalanceActionBarView and wires the balance button's click to the
 * view's onClick method, then undoes both on unbind. The balance button is looked up once and used
 * for its field. The binder also keeps it, so unbind can detach the listener it was given.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class BalanceActionBarView_ViewBinding implements Unbinder {
  private BalanceActionBarView target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View balanceButtonView;

  @UiThread
  public BalanceActionBarView_ViewBinding(BalanceActionBarView target) {
    this(target, target);
  }

  @UiThread
  public BalanceActionBarView_ViewBinding(BalanceActionBarView target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.action_bar_subtitle, "field 'subtitleText'", TextView.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.action_bar_balance_text, "field 'balanceText'", TextView.class);
    target.rightIconsContainer = Utils.findRequiredViewAsType(source, R.id.action_bar_container_right_icons, "field 'rightIconsContainer'", ViewGroup.class);
    target.secondIconFromRight = Utils.findRequiredViewAsType(source, R.id.action_bar_second_right_icon, "field 'secondIconFromRight'", ImageView.class);
    target.rightMostIcon = Utils.findRequiredViewAsType(source, R.id.action_bar_rightmost_icon, "field 'rightMostIcon'", ImageView.class);
    // Found without a type first because the same view serves both the balanceButton field and the
    // click binding; castView then checks that it is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.action_bar_balance_button, "field 'balanceButton' and method 'onClick'");
    target.balanceButton = Utils.castView(view, R.id.action_bar_balance_button, "field 'balanceButton'", ViewGroup.class);
    balanceButtonView = view;
    // The debouncing listener ignores a further click that arrives before its posted reset runs,
    // so a quick double tap starts the payment settings screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick reports the tap through actionBarOwner, so one of the setArguments methods must
        // have run before the button is tapped.
        target.onClick();
      }
    });
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.action_bar_left_icon, "field 'leftIcon'", ImageView.class);
    target.rightTextButton = Utils.findRequiredViewAsType(source, R.id.action_bar_right_text, "field 'rightTextButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActionBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.subtitleText = null;
    target.balanceText = null;
    target.rightIconsContainer = null;
    target.secondIconFromRight = null;
    target.rightMostIcon = null;
    target.balanceButton = null;
    target.leftIcon = null;
    target.rightTextButton = null;

    // The anonymous listener holds the target, so it is detached here in addition to nulling the
    // fields above.
    balanceButtonView.setOnClickListener(null);
    balanceButtonView = null;
  }
}
