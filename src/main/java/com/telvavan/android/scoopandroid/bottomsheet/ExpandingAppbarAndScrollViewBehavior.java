/*
 * A CoordinatorLayout behavior that pins its RelativeLayout child directly beneath a
 * GlanceViewLayout sibling. layoutDependsOn marks any GlanceViewLayout as a dependency, so
 * CoordinatorLayout calls onDependentViewChanged whenever that sibling moves or resizes. That
 * method then shifts the child vertically by whatever distance separates its top from the
 * sibling's bottom edge.
 */
package com.telvavan.android.scoopandroid.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.telvavan.android.scoopandroid.bottomsheet.view.GlanceViewLayout;

/**
 * Keeps the child positioned directly below the {@link GlanceViewLayout} it depends on, so that
 * content is not shifted out of view when that layout changes size.
 */
public class ExpandingAppbarAndScrollViewBehavior<V extends RelativeLayout> extends CoordinatorLayout.Behavior<V> {

    public ExpandingAppbarAndScrollViewBehavior() {}

    /**
     * CoordinatorLayout uses this (Context, AttributeSet) constructor when the behavior is
     * declared through the layout_behavior XML attribute.
     */
    public ExpandingAppbarAndScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child,
                                   @NonNull View dependency) {
        return dependency instanceof GlanceViewLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                                          @NonNull V child,
                                          @NonNull View dependency) {
        if (!(dependency instanceof GlanceViewLayout)) {
            return false;
        }

        GlanceViewLayout glanceViewLayout = (GlanceViewLayout) dependency;
        offsetChildAsNeeded(parent, child, glanceViewLayout);

        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }

    private void offsetChildAsNeeded(CoordinatorLayout parent, V child,
                                     GlanceViewLayout glanceViewLayout) {

        int headerBottom = glanceViewLayout.getBottom();
        int top = child.getTop();
        int targetTop = headerBottom;
        // The offset is relative to the child's current top, so the child ends at the target. For
        // example, a header bottom of 300 and a child top of 120 give +180, moving the child down;
        // when they already match, the offset is 0 and nothing moves.
        int offset = targetTop - top;

        ViewCompat.offsetTopAndBottom(child, offset);
    }
}
