/*
 * ButterKnife binding that fills AddInviteCell's text and deleteImage fields from required lookups
 * and clears them in unbind.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Butterknife binding class for {@link AddInviteCell}.
 */
public class AddInviteCell_ViewBinding implements Unbinder {
    private AddInviteCell target;

    @UiThread
    public AddInviteCell_ViewBinding(AddInviteCell target) {
        // The cell serves as both the target and the root view searched for its children.
        this(target, target);
    }

    @UiThread
    public AddInviteCell_ViewBinding(AddInviteCell target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.cell_add_invite_text, "field 'text'", TextView.class);
        // Fails, naming deleteImage, if the id is missing or the view is not an ImageView.
        target.deleteImage = Utils.findRequiredViewAsType(
            source, R.id.cell_add_invite_delete, "field 'deleteImage'", ImageView.class
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        AddInviteCell target = this.target;
        // Guards against a second unbind; target is nulled before the fields, so any later call
        // also throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.deleteImage = null;
    }
}
