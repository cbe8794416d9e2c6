package com.telvavan.android.scoopandroid.utility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Step of FragmentViewBindingDelegate (also called by SwitchingObserver) for each view lifecycle
 * the fragment gets.
 */
public final class FragmentViewBindingDelegate$1 {
    private FragmentViewBindingDelegate$1() {
    }

    /**
     * Drops the delegate's binding when the view of this lifecycle is destroyed. The fragment
     * reports null once its view is gone; there is nothing to watch then.
     */
    public static void onLifecycleChanged(@NonNull final FragmentViewBindingDelegate<?> delegate,
                                          @Nullable LifecycleOwner viewLifecycleOwner) {
        if (viewLifecycleOwner == null) {
            return;
        }
        viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                delegate.setBinding(null);
            }
        });
    }
}
