/*
 * Top-level helpers that show or hide a View with an animation and leave it in a consistent state
 * afterwards. The collapse runs two things together on one duration: a ViewPropertyAnimator fade,
 * and a view Animation that shrinks layoutParams.height. That is why resetViewFromCollapse needs
 * the caller to supply the height to restore. The slide helpers load anim resources and attach
 * listeners. The "in" variants make the view VISIBLE when their animation starts. The "out"
 * variants set it GONE and clear translationY when their animation ends.
 */
package com.telvavan.android.scooputils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import com.telvavan.android.scoopandroid.R

/**
 * Helpful methods to get visual feedback on animations
 */
fun collapseView(view: View) {
  // Views that are already gone are skipped, so a second call does not restart the fade or shrink
  // from a zero height.
  if (view.visibility == View.GONE) {
    return
  }
  val initialHeight = view.measuredHeight
  // The duration is one millisecond per dp of height. A 480 px view at density 3.0 gives 160 ms.
  // Integer division truncates the result, and a zero-height view gets a 0 ms duration.
  val durationInMilliseconds = (initialHeight / view.context.resources.displayMetrics.density).toLong()
  view.alpha = 1f
  view.animate().alpha(0f).setDuration(durationInMilliseconds).setListener(object : AnimatorListenerAdapter() {
    // Alpha is restored to 1 once the view is hidden, so it is opaque again when next made
    // visible.
    override fun onAnimationEnd(animator: Animator) {
      view.visibility = View.GONE
      view.alpha = 1f
    }
  })
  val collapseAnimation: Animation = object : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
      // The last frame hides the view instead of writing height 0, so layoutParams.height keeps
      // the value from the previous frame.
      if (interpolatedTime == 1f) {
        view.visibility = View.GONE
      } else {
        // Height shrinks linearly toward zero. With initialHeight 400 at interpolatedTime 0.25,
        // the height becomes 400 - 100 = 300.
        view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
        view.requestLayout()
      }
    }

    // Returning true tells the framework that this animation changes the view's bounds.
    override fun willChangeBounds(): Boolean {
      return true
    }
  }
  collapseAnimation.duration = durationInMilliseconds
  view.startAnimation(collapseAnimation)
}

/**
 * Undoes collapseView. originalHeight must be read before collapsing, because the collapse
 * overwrites layoutParams.height.
 */
fun resetViewFromCollapse(view: View, originalHeight: Int) {
  view.visibility = View.VISIBLE
  view.alpha = 1f
  view.layoutParams.height = originalHeight
  view.requestLayout()
}

/**
 * Fade duration for animateOutView, in milliseconds.
 */
const val ANIMATE_OUT_ALPHA_DURATION = 300L

fun animateOutView(view: View) {
  // Unlike collapseView, there is no GONE check here. At the end the view is hidden and alpha goes
  // back to 1 for later reuse.
  view.animate().alpha(0f).setDuration(ANIMATE_OUT_ALPHA_DURATION).setListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)
      view.alpha = 1f
      view.visibility = View.GONE
    }
  })
}

fun slideViewInUpOvershoot(view: View) {
  val slideUpAnimation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_in_bottom_overshoot)
  slideUpAnimation.setAnimationListener(object : AnimationListener {
    override fun onAnimationStart(animation: Animation) {
      // Visibility is set at start, so a view that was GONE is drawn while the animation plays.
      view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
  })
  view.startAnimation(slideUpAnimation)
}

fun slideViewInAndFadeIn(view: View) {
  val slideUpAnimation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_in_bottom_and_fade_in)
  slideUpAnimation.setAnimationListener(object : AnimationListener {
    override fun onAnimationStart(animation: Animation) {
      view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
  })
  view.startAnimation(slideUpAnimation)
}

fun slideViewOutDown(view: View) {
  val slideOutDownAnimation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_out_bottom)
  slideOutDownAnimation.setAnimationListener(object : AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    // After the animation the view is hidden and translationY is zeroed, so a later show starts
    // from its laid-out position.
    override fun onAnimationEnd(animation: Animation) {
      view.visibility = View.GONE
      view.translationY = 0f
    }

    override fun onAnimationRepeat(animation: Animation) {}
  })
  view.startAnimation(slideOutDownAnimation)
}

fun slideViewOutDownAndFadeOut(view: View) {
  val slideOutDownAndFadeOutAnimation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_out_bottom_and_fade_out)
  slideOutDownAndFadeOutAnimation.setAnimationListener(object : AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
      view.visibility = View.GONE
      view.translationY = 0f
    }

    override fun onAnimationRepeat(animation: Animation) {}
  })
  view.startAnimation(slideOutDownAndFadeOutAnimation)
}

fun slowlySlideDownView(view: View) {
  val slideUpAnimation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_in_top_slow)
  slideUpAnimation.setAnimationListener(object : AnimationListener {
    override fun onAnimationStart(animation: Animation) {
      view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
  })
  view.startAnimation(slideUpAnimation)
}

fun slowlySlideUpView(view: View) {
  val slideDownAnimation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_out_top_slow)
  slideDownAnimation.setAnimationListener(object : AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
      view.visibility = View.GONE
      view.translationY = 0f
    }

    override fun onAnimationRepeat(animation: Animation) {}
  })
  view.startAnimation(slideDownAnimation)
}
