/*
 * Connects a RegistrationCantFindVerifyView to its layout by finding st_add_address_next_button
 * under the source view and making its debounced clicks call onNextClicked. unbind detaches that
 * listener and may run only once.
 */
package com.telvavan.android.scoopandroid.registration.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Binds the layout views and click listeners of {@link RegistrationCantFindVerifyView} to its
 * members.
 */
public class RegistrationCantFindVerifyView_ViewBinding implements Unbinder {
    /**
     * The view whose listeners are bound.
     */
    private RegistrationCantFindVerifyView target;

    private View nextButtonView;

    @UiThread
    public RegistrationCantFindVerifyView_ViewBinding(
            RegistrationCantFindVerifyView target) {
        this(target, target);
    }

    @UiThread
    public RegistrationCantFindVerifyView_ViewBinding(
            final RegistrationCantFindVerifyView target,
            View source) {
        this.target = target;

        View view;
        // The required lookup throws IllegalStateException mentioning onNextClicked if the id is
        // absent, so construction fails rather than leaving the button without a listener.
        view = Utils.findRequiredView(source, R.id.st_add_address_next_button, "method 'onNextClicked'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNextClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationCantFindVerifyView target = this.target;
        // A repeat call throws here, before nextButtonView, which is already null by then, is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
