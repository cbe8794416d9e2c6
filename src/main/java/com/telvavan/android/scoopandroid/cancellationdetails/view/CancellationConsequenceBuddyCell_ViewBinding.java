/*
 * Connects a CancellationConsequenceBuddyCell to the views inside a given source view. Each
 * required view is looked up by id and assigned to the matching field. The block switch's
 * checked-change events are routed to toggleBlock, and debounced clicks on the profile button go
 * to onClickViewProfile. unbind reverses all of this, nulls the fields and detaches both
 * listeners.
 */
package com.telvavan.android.scoopandroid.cancellationdetails.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CancellationConsequenceBuddyCell_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CancellationConsequenceBuddyCell target;

    /**
     * Kept only so unbind can remove the listeners that were attached here.
     */
    private View blockSwitchView;
    private View profileButtonView;

    @UiThread
    public CancellationConsequenceBuddyCell_ViewBinding(CancellationConsequenceBuddyCell target) {
        // Uses the cell itself as the root to search, so its layout must already be inflated.
        this(target, target);
    }

    @UiThread
    public CancellationConsequenceBuddyCell_ViewBinding(final CancellationConsequenceBuddyCell target, View source) {
        this.target = target;

        target.buddyProfileImage = Utils.findRequiredViewAsType(source, R.id.cancellation_buddy_profile_image, "field 'buddyProfileImage'", ImageView.class);
        target.buddyNameText = Utils.findRequiredViewAsType(source, R.id.cancellation_buddy_name, "field 'buddyNameText'", TextView.class);
        target.buddyCompanyText = Utils.findRequiredViewAsType(source, R.id.cancellation_buddy_company, "field 'buddyCompanyText'", TextView.class);
        // Looked up once as a plain View, then used both for the typed field and for attaching the
        // listener.
        View view = Utils.findRequiredView(source, R.id.cancellation_buddy_block_switch, "field 'buddyBlockSwitch' and method 'toggleBlock'");
        target.buddyBlockSwitch = Utils.castView(view, R.id.cancellation_buddy_block_switch, "field 'buddyBlockSwitch'", SwitchCompat.class);
        // The listener fires for changes made in code as well as user taps, which is why
        // toggleBlock checks the state it finds.
        blockSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        target.toggleBlock();
                    }
                });
        view = Utils.findRequiredView(source, R.id.cancellation_consequence_buddy_button, "method 'onClickViewProfile'");
        profileButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so only one profile screen opens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViewProfile();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CancellationConsequenceBuddyCell target = this.target;
        // Throws if unbind is called twice, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buddyProfileImage = null;
        target.buddyNameText = null;
        target.buddyCompanyText = null;
        target.buddyBlockSwitch = null;

        ((CompoundButton) blockSwitchView).setOnCheckedChangeListener(null);
        blockSwitchView = null;
        profileButtonView.setOnClickListener(null);
        profileButtonView = null;
    }
}
