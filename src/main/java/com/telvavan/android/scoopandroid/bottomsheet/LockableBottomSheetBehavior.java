/*
 * Adds a lock flag to the material BottomSheetBehavior. While the flag is set, each touch and
 * nested-scroll override here either returns false or skips the superclass call, so drags, scrolls
 * and flings never reach the sheet's own handling. setLocked flips the flag, which is read on
 * every callback. from retrieves the instance attached to a CoordinatorLayout child, logging and
 * throwing when none is attached. This class overrides only input callbacks, so it does not itself
 * block state changes made from code.
 */
package com.telvavan.android.scoopandroid.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telvavan.android.scooputils.ScoopLog;

import java.util.HashMap;
import java.util.Map;

/**
 * A version of {@link BottomSheetBehavior} that can be locked.
 * When locked and a user tries to interact, the {@link BottomSheetBehavior} won't even try
 * to handle those touches.
 */
public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Defaults to false, so a new sheet starts unlocked.
     */
    private boolean isLocked;

    public LockableBottomSheetBehavior() {}

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gets the {@link LockableBottomSheetBehavior} associated with the given view.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <V extends View> LockableBottomSheetBehavior<V> from(
            @NonNull V view) {
        // A view whose layout params are not CoordinatorLayout params cannot carry a behavior at
        // all, so it is rejected first.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {

            // The view's simple class name goes into the log extras. The error is logged before it
            // is thrown, so it is reported even if the caller catches the exception.
            Map<String, String> extra = new HashMap<>(1);
            extra.put("view", view.getClass().getSimpleName());
            String message = "The supplied view is not a child of CoordinatorLayout";

            IllegalArgumentException exception = new IllegalArgumentException(message);
            ScoopLog.logError(message, exception, extra);
            throw exception;
        }
        // The instanceof check below also rejects a null behavior, for a child that has none set.
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof LockableBottomSheetBehavior)) {
            Map<String, String> extra = new HashMap<>(1);
            extra.put("view", view.getClass().getSimpleName());
            String message = "The supplied view is not associated with LockingBottomSheetBehavior";

            IllegalArgumentException exception = new IllegalArgumentException(message);

            ScoopLog.logError(message, exception, extra);
            throw exception;
        }
        // The cast checks only the raw type; the generic parameter V is not verified at runtime.
        return (LockableBottomSheetBehavior<V>) behavior;
    }

    /**
     * Indicates whether the Bottom Sheet is locked
     *
     * @return Whether the bottom sheet is locked.
     */
    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Short-circuit evaluation means the superclass never sees events while the sheet is
        // locked, so it cannot start tracking a drag from them.
        return (!isLocked) && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout,
                                    @NonNull V child, @NonNull View target,
                                    float velocityX, float velocityY) {
        // When locked, returning false leaves the fling to the scrolling child instead of letting
        // the sheet react to it.
        return (!isLocked) && super.onNestedPreFling(coordinatorLayout, child, target, velocityX,
                velocityY);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                  @NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed, int activeIndicatorIndex) {
        // When locked, the consumed array is left untouched, so the nested scrolling child keeps
        // the entire dx/dy.
        if (!isLocked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed,
                    activeIndicatorIndex);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull V child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes,
                                       int activeIndicatorIndex) {
        // Returning false declines the nested scroll. A gesture that starts while locked is
        // therefore never handed to the sheet.
        return (!isLocked) &&
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
                        axes, activeIndicatorIndex);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                   @NonNull View target, int activeIndicatorIndex) {
        // Skipping the superclass means the sheet's end-of-scroll handling does not run while
        // locked, even for a scroll that began before locking.
        if (!isLocked) {
            super.onStopNestedScroll(coordinatorLayout, child, target, activeIndicatorIndex);
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return (!isLocked) && super.onTouchEvent(parent, child, event);
    }

    /**
     * Sets whether the user can interact with the bottom sheet. A locked panel cannot be moved, no
     * matter what.
     *
     * @param locked Whether to lock the panel
     */
    public void setLocked(boolean locked) {
        // Only stores the flag. The sheet's current state and position are left as they are, and
        // the change applies from the next callback.
        isLocked = locked;
    }

}
