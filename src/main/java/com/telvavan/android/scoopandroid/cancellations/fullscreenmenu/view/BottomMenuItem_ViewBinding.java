/*
 * Connects BottomMenuItem's three annotated child view fields to the views with matching ids and
 * clears them again on unbind. ButterKnife.bind in BottomMenuItem's constructors resolves to this
 * class. findRequiredViewAsType throws if an id is missing from the layout or names a view of
 * another type, so these ids must stay in step with bottom_menu_item.
 */
package com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class BottomMenuItem_ViewBinding implements Unbinder {

    private BottomMenuItem target;

    @UiThread
    public BottomMenuItem_ViewBinding(BottomMenuItem target) {
        // Using the target as the source searches the target's own view tree, which is where
        // BottomMenuItem inflated its layout.
        this(target, target);
    }

    @UiThread
    public BottomMenuItem_ViewBinding(BottomMenuItem target, View source) {
        this.target = target;

        target.menuItemText = Utils.findRequiredViewAsType(source,
                R.id.tv_bottom_menu_item, "field 'menuItemText'", TextView.class);
        target.nextArrow = Utils.findRequiredViewAsType(source,
                R.id.img_next_arrow, "field 'nextArrow'", ImageView.class);
        target.leftIcon = Utils.findRequiredViewAsType(source,
                R.id.img_bottom_menu_item, "field 'leftIcon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Taking target and nulling it first makes a second unbind throw instead of clearing the
        // fields again.
        BottomMenuItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.menuItemText = null;
        target.nextArrow = null;
        target.leftIcon = null;
    }
}
