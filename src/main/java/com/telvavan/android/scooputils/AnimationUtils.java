package com.telvavan.android.scooputils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.R;

/**
 * Static helpers for view animations. Each animate method starts its animator at once;
 * heightObjectAnimator only builds one and leaves starting it to the caller.
 */
public class AnimationUtils {
    /**
     * Sets the alpha of the given view to the current value of the animator provided.
     *
     * @param animation The animator supplying the alpha value.
     * @param view The view to update.
     */
    public static void setViewAlpha(ValueAnimator animation, View view) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does, because the value
        // is cast to float.
        applyAlphaFromAnimator(view, animation);
    }

    /**
     * Animate weight of the given view.
     *
     * @param view The view to be animated.
     * @param endWeight The weight of the view when the animation is finished.
     */
    public static void animateWeight(View view, float endWeight, final Listener animationEndListener) {
        ViewAnimationWeightWrapper weightWrapper = new ViewAnimationWeightWrapper(view);

        // ObjectAnimator finds the setter for the "weight" property by name at runtime, so the
        // wrapper must keep a matching setWeight(float). The start value is the view's current
        // weight.
        ObjectAnimator weightAnimator = ObjectAnimator.ofFloat(weightWrapper, "weight", weightWrapper.getWeight(), endWeight);
        weightAnimator.setDuration(1500);
        weightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        weightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Android also calls onAnimationEnd after a cancel, so the end listener runs on cancel
            // too. It always gets a null argument.
            @Override
            public void onAnimationEnd(Animator animation) {
                Listener endListener = animationEndListener;
                if (endListener != null) {
                    endListener.onResponse(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        weightAnimator.start();
    }

    /**
     * Animate width of the given view.
     *
     * @param view The view being animated.
     * @param targetWidth The final width of the view in pixels.
     * @param animationEndListener The listener for end of the animation.
     */
    public static void animateWidth(View view, int targetWidth, @Nullable final Listener animationEndListener) {
        // Starts from the measured width, which is 0 if the view has not been measured yet. The
        // view must already have layout params, because each frame writes to them.
        final ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredWidth(), targetWidth);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = val;
                // Writing the width field alone does not relayout the view; setLayoutParams
                // requests the new layout on every frame.
                view.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(1500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Listener endListener = animationEndListener;
                if (endListener != null) {
                    endListener.onResponse(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Animates the fading in or out of a view.
     *
     * @param view The view to animate.
     * @param out Whether the view is fading out or not.
     * @param animationEndListener The listener for the end of the animation.
     */
    public static void fadeView(@NonNull View view, boolean out, @Nullable final Listener animationEndListener) {
        // The start alpha is fixed at 1 or 0, so the view jumps there first whatever its current
        // alpha. Only alpha changes; visibility is left as it is.
        ValueAnimator animation = out ? ValueAnimator.ofFloat(1f, 0f) : ValueAnimator.ofFloat(0f, 1f);
        animation.setDuration(300);
        animation.addUpdateListener(valueAnimator -> applyAlphaFromAnimator(view, valueAnimator));
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Listener endListener = animationEndListener;
                if (endListener != null) {
                    endListener.onResponse(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animation.start();
    }

    /**
     * Get an animator to change the height of a view object
     *
     * @param view The view to change the height of.
     * @param targetHeight The new height to use in pixels.
     * @return The ready to start animator to change the view objects height to the given target.
     */
    public static ValueAnimator heightObjectAnimator(View view, int targetHeight) {
        // Starts from the current laid-out height. No interpolator is set, so ValueAnimator's
        // default accelerate-decelerate one applies.
        final ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), targetHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = val;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(1000);
        return animator;
    }

    /**
     * Applies the animation change to the given view.
     *
     * @param view View the animation is applied to.
     * @param animation The animation being applied.
     */
    private static void applyAlphaFromAnimator(View view, ValueAnimator animation) {
        view.setAlpha((float) animation.getAnimatedValue());
    }

    /**
     * Animate the navigation back to the new view by sliding it in from the left.
     *
     * @param container The container to switch the view.
     * @param newView The view to switch to.
     */
    public static void animatePageBack(final RelativeLayout container, final View newView, final Listener animationEndListener) {
        // The current page must be the container's first child. On an empty container this is null
        // and startAnimation below throws.
        final View currentView = container.getChildAt(0);
        // Added before the animations start so both pages are on screen during the slide. newView
        // must not already have a parent.
        container.addView(newView);
        Animation slideOutAnimation = android.view.animation.AnimationUtils.loadAnimation(container.getContext(), R.anim.slide_out_right);
        Animation slideInAnimation = android.view.animation.AnimationUtils.loadAnimation(container.getContext(), R.anim.slide_in_left);
        // Only the slide-in animation reports its end, so cleanup waits on it and not on the
        // slide-out.
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the old page leaves newView as child 0, which the next page animation
                // relies on.
                container.removeView(currentView);
                newView.invalidate();
                Listener endListener = animationEndListener;
                if (endListener != null) {
                    endListener.onResponse(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        currentView.startAnimation(slideOutAnimation);
        newView.startAnimation(slideInAnimation);
    }

    /**
     * Animate the navigation forward to the new view by sliding it in from the right.
     *
     * @param container The container to switch the view.
     * @param newView The view to switch to.
     */
    public static void animatePageForward(final RelativeLayout container, final View newView, final Listener animationEndListener) {
        final View currentView = container.getChildAt(0);
        container.addView(newView);
        Animation slideOutAnimation = android.view.animation.AnimationUtils.loadAnimation(container.getContext(), R.anim.slide_out_left);
        Animation slideInAnimation = android.view.animation.AnimationUtils.loadAnimation(container.getContext(), R.anim.slide_in_right);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                container.removeView(currentView);
                Listener endListener = animationEndListener;
                if (endListener != null) {
                    endListener.onResponse(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        currentView.startAnimation(slideOutAnimation);
        newView.startAnimation(slideInAnimation);
    }

    /**
     * Animate the navigation back to the new view by sliding it in from the left.
     *
     * @param container The container to switch the view.
     * @param newView The view to switch to.
     */
    public static void animatePageBack(final RelativeLayout container, final View newView) {
        // Passes no listener; the end callback skips a null listener.
        animatePageBack(container, newView, null);
    }

    /**
     * Animate the navigation forward to the new view by sliding it in from the right.
     *
     * @param container The container to switch the view.
     * @param newView The view to switch to.
     */
    public static void animatePageForward(final RelativeLayout container, final View newView) {
        animatePageForward(container, newView, null);
    }
}
