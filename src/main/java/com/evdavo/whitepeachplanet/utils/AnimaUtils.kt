/*
 * Spins a view one full turn per second at constant speed, in one of two ways: a view animation
 * around the view's centre that repeats forever, or a property animator that turns the view's
 * rotation property once.
 */
package com.evdavo.whitepeachplanet.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object AnimaUtils {

    fun startRotateAnimation(view: View) {
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        view.startAnimation(rotateAnimation)
    }

    /**
     * Runs a single turn and leaves the rotation property at 360, unlike the repeating view
     * animation above.
     */
    fun startRotationAnimator(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }
}
