/*
 * Describes one animated view change as a TransitionSet, the root ViewGroup it runs in and a
 * callback that makes the changes, with factory sets for appearing, disappearing and sliding.
 * ScoopAnimator strings such steps and plain view changes into one RxJava Single: start seeds it,
 * then and thenDo append steps, and nothing runs until commit subscribes. Each animated step waits
 * for its transition to end, or for a timeout, before the next step receives the animator, and
 * cancel ends running transitions and disposes the subscription.
 */
package com.telvavan.android.scooputils;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.DispatchingFunction;
import com.telvavan.android.scooputils.rx.EmptySingleObserver;
import com.transitionseverywhere.extra.Scale;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.TimeUnit;

public class ScoopTransition {

  private static final String TAG = "ScoopTransition";

  /**
   * Mutable and shared by every step; animationStep applies it to each TransitionSet and waits 100
   * ms longer before its fallback, so 300 gives a 400 ms timeout.
   */
  public static int ANIMATION_DURATION_ms = 300;

  private AnimatedViewChanges animatedViewChanges;
  private ViewGroup rootViewGroup;
  private TransitionSet transitionSet;

  public ScoopTransition(TransitionSet transitionSet, ViewGroup rootViewGroup,
                         AnimatedViewChanges animatedViewChanges) {
    this.transitionSet = transitionSet;
    this.rootViewGroup = rootViewGroup;
    this.animatedViewChanges = animatedViewChanges;
  }

  /**
   * Grows from 70% scale while fading in; the overshoot interpolator passes the final size briefly
   * before settling.
   */
  public static TransitionSet appear() {
    return new TransitionSet()
        .addTransition(new Scale(0.7f))
        .addTransition(new Fade())
        .setInterpolator(new OvershootInterpolator());
  }

  /**
   * An empty transition has null fields; ScoopAnimator.then recognises this subclass and skips it,
   * so it can be passed where no animation is wanted.
   */
  public static EmptyScoopTransition empty() {
    return new EmptyScoopTransition(null, null, null);
  }

  public static class EmptyScoopTransition extends ScoopTransition {

    public EmptyScoopTransition(final TransitionSet transitionSet, final ViewGroup rootViewGroup,
                                final AnimatedViewChanges animatedViewChanges) {
      super(transitionSet, rootViewGroup, animatedViewChanges);

    }
  }

  public static TransitionSet disappear() {
    return new TransitionSet()
        .addTransition(new Scale(0.7f))
        .addTransition(new Fade())
        .setInterpolator(new AnticipateInterpolator());
  }

  /**
   * edge is the Gravity side passed to Slide, combined with a fade and an accelerate-decelerate
   * curve.
   */
  public static TransitionSet slide(final int edge) {
    return new TransitionSet()
        .addTransition(new Slide(edge))
        .addTransition(new Fade())
        .setInterpolator(new AccelerateDecelerateInterpolator());
  }

  public AnimatedViewChanges getAnimatedViewChanges() {
    return animatedViewChanges;
  }

  public ViewGroup getRootViewGroup() {
    return rootViewGroup;
  }

  public TransitionSet getTransitionSet() {
    return transitionSet;
  }

  public interface AnimatedViewChanges {
    void viewChangesToAnimate();
  }

  public interface StaticViewChanges {
    void viewChanges();
  }

  /**
   * Builds its step chain in thread and keeps the subscription from commit in disposable so cancel
   * can stop it; builder methods return this for chaining.
   */
  public static class ScoopAnimator {

    private Single<ScoopAnimator> thread;
    private Disposable disposable;

    private ScoopAnimator() {
    }

    public static SingleSource chainStep(final ScoopAnimator scoopAnimator,
                                         final ScoopAnimator collect,
                                         final ScoopTransition step) {
      return scoopAnimator.chainAnimation(step, collect);
    }

    /**
     * Returns the set unchanged when there is no callback; otherwise the listener is added to the
     * passed set itself and calls back with null only on transition end, not on cancel.
     */
    private TransitionSet addOnEndListener(final TransitionSet transitionSet,
                                           @Nullable final Listener<Object> onAnimationEnd) {
      if (onAnimationEnd == null) {
        return transitionSet;
      }
      return transitionSet.addListener(new Transition.TransitionListener() {

        @Override
        public void onTransitionStart(final Transition transition) {
        }

        @Override
        public void onTransitionEnd(final Transition transition) {
          onAnimationEnd.onResponse(null);
        }

        @Override
        public void onTransitionCancel(final Transition transition) {
        }

        @Override
        public void onTransitionPause(final Transition transition) {
        }

        @Override
        public void onTransitionResume(final Transition transition) {
        }

      });
    }

    private Single<ScoopAnimator> animationStep(final ScoopAnimator scoopAnimator,
                                                final ScoopTransition animation) {
      return Single.create(new SingleOnSubscribe<ScoopAnimator>() {
        @Override
        public void subscribe(@NonNull final SingleEmitter<ScoopAnimator> singleEmitter)
            throws Exception {
          // Fallback in case onTransitionEnd never fires: emits success 100 ms after the animation
          // should have finished, on the main thread.
          final Disposable timeoutDisposable = Observable
              .timer(ANIMATION_DURATION_ms + 100, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe((aLong) -> singleEmitter.onSuccess(scoopAnimator));
          final TransitionSet transitionSet = animation.getTransitionSet();
          transitionSet.setDuration(ANIMATION_DURATION_ms);
          // Normal completion: the timer is disposed first so it does not emit after the step has
          // already succeeded.
          addOnEndListener(transitionSet, (emptyMsg) -> {
            timeoutDisposable.dispose();
            singleEmitter.onSuccess(scoopAnimator);
          });
          // A measured height of 0 means the root has not been laid out yet, so the transition and
          // changes wait for the next global layout; the listener removes itself so it runs once.
          if (animation.getRootViewGroup().getMeasuredHeight() == 0) {
            animation.getRootViewGroup().getViewTreeObserver()
                .addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                      @Override
                      public void onGlobalLayout() {
                        animation.getRootViewGroup().getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                        TransitionManager
                            .beginDelayedTransition(animation.getRootViewGroup(), transitionSet);
                        animation.getAnimatedViewChanges().viewChangesToAnimate();
                      }
                    });
          } else {
            // beginDelayedTransition must come before the changes so the framework captures the
            // start state, then animates to what viewChangesToAnimate sets.
            TransitionManager
                .beginDelayedTransition(animation.getRootViewGroup(), transitionSet);
            animation.getAnimatedViewChanges().viewChangesToAnimate();

          }
        }
      });
    }

    /**
     * Runs the changes synchronously and hands the same animator back, so it fits as a mapping
     * step.
     */
    public static ScoopAnimator applyViewChanges(final StaticViewChanges nonAnimatedStep,
                                                 final ScoopAnimator scoopAnimator) {
      return runViewChanges(nonAnimatedStep, scoopAnimator);
    }

    private SingleSource chainAnimation(final ScoopTransition step,
                                        final ScoopAnimator scoopAnimator) {
      return animationStep(scoopAnimator, step);
    }

    private static ScoopAnimator runViewChanges(final StaticViewChanges nonAnimatedStep,
                                                final ScoopAnimator scoopAnimator) {
      nonAnimatedStep.viewChanges();
      return scoopAnimator;
    }

    private void setThread(final Single<ScoopAnimator> thread) {
      this.thread = thread;
    }

    /**
     * Seeds the chain with Single.just of the new animator, so the first appended step receives
     * it.
     */
    public static ScoopAnimator start() {
      ScoopAnimator scoopAnimator = new ScoopAnimator();
      scoopAnimator.setThread(Single.just(scoopAnimator));
      return scoopAnimator;
    }

    /**
     * A null root returns before anything is stopped; otherwise running transitions under the root
     * are ended and the subscription, if still live, is disposed.
     */
    public void cancel(@Nullable final ViewGroup rootContainer) {
      if (rootContainer == null) {
        return;
      }
      TransitionManager.endTransitions(rootContainer);
      if (disposable != null && !disposable.isDisposed()) {
        disposable.dispose();
      }
    }

    /**
     * The chain is cold until here; this subscribe starts it and its disposable replaces any
     * earlier one.
     */
    public ScoopAnimator commit() {
      disposable = thread
          .subscribeWith(new EmptySingleObserver<>());
      return this;
    }

    public ScoopAnimator then(final ScoopTransition scoopTransition) {
      // Empty transitions are skipped rather than flatMapped, since animationStep would
      // dereference their null root and callbacks.
      if (scoopTransition instanceof EmptyScoopTransition) {
        return this;
      }

      thread = thread
          .flatMap(new AnimatorTransitionFunction(this, scoopTransition));

      return this;
    }

    public ScoopAnimator thenDo(final StaticViewChanges nonAnimatedChanges) {
      // Appends a map step through DispatchingFunction; as a map it is applied only after every
      // earlier step has emitted.
      thread = thread
          .map(new DispatchingFunction(nonAnimatedChanges, 5));
      return this;
    }

    /**
     * onComplete is called with null once the whole chain succeeds; errors are received and
     * ignored, so onComplete does not run for them.
     */
    public ScoopAnimator commit(final Listener<Object> onComplete) {
      disposable = thread
          .subscribeWith(new DisposableSingleObserver<ScoopAnimator>() {
            @Override
            public void onSuccess(@NonNull final ScoopAnimator scoopAnimator) {
              onComplete.onResponse(null);
            }

            @Override
            public void onError(@NonNull final Throwable t) {
            }
          });
      return this;
    }
  }

}
