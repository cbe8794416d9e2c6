/*
 * Fills and clears the two child-view fields of a TwoUserImageLayout for ButterKnife.bind.
 * Construction looks up each id in the source view and throws if a view is missing or of the wrong
 * type, and unbind nulls both fields and may succeed only once.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class TwoUserImageLayout_ViewBinding implements Unbinder {
    private TwoUserImageLayout target;

    @UiThread
    public TwoUserImageLayout_ViewBinding(TwoUserImageLayout target) {
        // Using the target as its own source means the lookups search the layout's own inflated
        // children.
        this(target, target);
    }

    @UiThread
    public TwoUserImageLayout_ViewBinding(TwoUserImageLayout target, View source) {
        this.target = target;

        target.userImageLayoutOne = Utils.findRequiredViewAsType(source, R.id.user_image_layout_1, "field 'userImageLayoutOne'", UserImageLayout.class);
        target.userImageLayoutTwo = Utils.findRequiredViewAsType(source, R.id.user_image_layout_2, "field 'userImageLayoutTwo'", UserImageLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoUserImageLayout target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userImageLayoutOne = null;
        target.userImageLayoutTwo = null;
    }
}
