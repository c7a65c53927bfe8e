/*
 * Bottom navigation item view whose icon is a Lottie animation. Each change of checked state
 * either plays the animation or stops it and rewinds it to frame 0. The animation asset is set by
 * name, and child views are looked up lazily on first use.
 */
package com.evdavo.whitepeachplanet.view.navigation

import android.annotation.SuppressLint
import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.view.DotTextView
import com.google.android.material.navigation.NavigationBarItemView

@SuppressLint("RestrictedApi")
class CustomerNavigationItemView(context: Context) : NavigationBarItemView(context) {

    private val lottieAnimationViewLazy = lazy { findViewById<LottieAnimationView>(com.google.android.material.R.id.navigation_bar_item_icon_view) }
    private val dotTextViewLazy = lazy { findViewById<DotTextView>(R.id.gl) }
    val dotTextView: DotTextView get() = dotTextViewLazy.value
    private val lottieAnimationView: LottieAnimationView get() = lottieAnimationViewLazy.value


    fun setLottieAnimation(anim: String) {
        lottieAnimationView.setAnimation(anim)
    }

    fun applyCheckedAnimation(view: LottieAnimationView, checked: Boolean) {
        if (checked) {
            view.playAnimation()
        } else {
            // Stops a running animation before rewinding it, so playback does not carry on from
            // frame 0.
            if (view.isAnimating) view.cancelAnimation()
            view.setFrame(0)
        }
    }


    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Skips the animation while the item has no position yet, since only the base checked
        // state needs updating then.
        if (itemPosition == -1) return
        applyCheckedAnimation(lottieAnimationView, checked)
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.c4
    }
}
