/*
 * Wraps FragmentManager transactions that put a fragment into a container view, either replacing
 * its current content or adding on top of it, with optional slide animations and an optional
 * back-stack entry. Both entry points build one transaction in the same order and commit it:
 * animations first, then the replace or add, then the back-stack step.
 */
package com.telvavan.android.scoopandroid.utility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvavan.android.scoopandroid.R;

public class SupportFragmentUtils {

    /**
     * Selects the animation set; any value other than SLIDE_VERTICAL gets the horizontal set.
     */
    public enum SlideTransition {
        SLIDE_HORIZONTAL,
        SLIDE_VERTICAL
    }

    public static void replaceFragment(
            final FragmentManager fragmentManager,
            final int containerViewId,
            final Fragment fragment,
            final String fragmentTag,
            final boolean addToBackStack,
            @Nullable final SlideTransition slideTransition
    ) {
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Custom animations apply only to operations added after them, so they must be set before
        // replace. Passing null keeps the default transition.
        if (slideTransition != null) {
            setSlideTransitions(transaction, slideTransition);
        }
        transaction.replace(
                containerViewId,
                fragment,
                fragmentTag
        );
        // The tag also names the back-stack entry, so popping the stack by that name returns to
        // the state before this transaction.
        if (addToBackStack) {
            transaction.addToBackStack(fragmentTag);
        }
        // commit is asynchronous and throws IllegalStateException if called after the host
        // activity has saved its state.
        transaction.commit();
    }

    public static void addFragment(
            final FragmentManager fragmentManager,
            final int containerViewId,
            final Fragment fragment,
            final String fragmentTag,
            final boolean addToBackStack,
            @Nullable final SlideTransition slideTransition
    ) {
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (slideTransition != null) {
            setSlideTransitions(transaction, slideTransition);
        }
        // Unlike replace, add leaves fragments already in the container in place and layers the
        // new one above them.
        transaction.add(
                containerViewId,
                fragment,
                fragmentTag
        );
        if (addToBackStack) {
            transaction.addToBackStack(fragmentTag);
        }
        transaction.commit();
    }

    public static void setSlideTransitions(@NonNull FragmentTransaction transaction,
                                           @NonNull SlideTransition slideTransition) {
        // The four ids are enter, exit, pop-enter and pop-exit. The vertical set slides in and out
        // at the bottom in both directions. The horizontal set enters from the right and leaves to
        // the left, then reverses when popped.
        switch (slideTransition) {
            case SLIDE_VERTICAL:
                transaction.setCustomAnimations(
                        R.anim.slide_in_bottom, R.anim.slide_out_bottom,
                        R.anim.slide_in_bottom, R.anim.slide_out_bottom
                );
                break;
            default:
                transaction.setCustomAnimations(
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right
                );
        }
    }
}
