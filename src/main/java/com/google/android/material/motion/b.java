/*
 * Forwards each animation frame from a ValueAnimator to one of three helpers, chosen by the mode
 * given at construction, along with the stored view. Mode 1 treats the view as a DrawerLayout,
 * mode 0 as a ClippableRoundedCornerLayout, and any other mode passes it uncast to
 * AnimationUtils.setViewAlpha.
 */
package com.google.android.material.motion;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.telvavan.android.scooputils.AnimationUtils;

public final class b
implements ValueAnimator.AnimatorUpdateListener {
    public final int a;
    public final View b;

    public b(View view, int mode) {
        this.a = mode;
        this.b = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view;
        int mode = this.a;
        view = this.b;
        switch (mode) {
            default: {
                AnimationUtils.setViewAlpha(valueAnimator, view);
                return;
            }
            case 1: {
                DrawerLayoutUtils.a((DrawerLayout)view, valueAnimator);
                return;
            }
            // Case 0 has no body and leaves the switch, reaching the call below, whose cast throws
            // ClassCastException if the view is not a ClippableRoundedCornerLayout.
            case 0: 
        }
        MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout)view, valueAnimator);
    }
}
