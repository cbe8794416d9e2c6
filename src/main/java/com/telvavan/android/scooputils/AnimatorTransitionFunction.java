/*
 * Adapts an RxJava Function that passes the stored animator, the incoming value cast to
 * ScoopAnimator, and the stored transition to ScoopAnimator.chainStep, and returns its result.
 */
package com.telvavan.android.scooputils;

import io.reactivex.functions.Function;

public final class AnimatorTransitionFunction implements Function {

    public final ScoopTransition.ScoopAnimator animator;
    public final ScoopTransition transition;

    public AnimatorTransitionFunction(ScoopTransition.ScoopAnimator animator, ScoopTransition transition) {
        this.animator = animator;
        this.transition = transition;
    }

    @Override
    public final Object apply(Object value) {
        // A value that is not a ScoopAnimator makes this cast throw ClassCastException.
        return ScoopTransition.ScoopAnimator.chainStep(animator, (ScoopTransition.ScoopAnimator) value, transition);
    }
}
