/*
 * Replaces the standard controller's default component set. It adds complete, error, prepare and
 * title views, then either a live control view or CustomControlView depending on isLive, and
 * finally a gesture view; seeking is disabled for live streams. The prepare view is kept in a
 * field so setThumb can later load a cover image into it. setAllComponentsVisible pushes a
 * visibility change to every registered component.
 */
package com.example.test.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.evdavo.whitepeachplanet.utils.player.CustomControlView
import xyz.doikki.videocontroller.R
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.LiveControlView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView

@StabilityInferred(parameters = 0)
class CustomVideoController constructor(
    context: Context, attrs: AttributeSet? = null,
) :
    StandardVideoController(context, attrs) {
    /**
     * Assigned only in addDefaultControlComponent; until that runs it is null and setThumb does
     * nothing.
     */
    var prepareView: PrepareView? = null

    override fun addDefaultControlComponent(title: String?, isLive: Boolean) {
        val completeView = CompleteView(context)
        val errorView = ErrorView(context)

        prepareView = PrepareView(context)
        prepareView?.setClickStart()
        val titleView = TitleView(context)
        titleView.setTitle(title)

        addControlComponent(completeView, errorView, prepareView, titleView)

        if (isLive) {
            addControlComponent(LiveControlView(context))
        } else {
            addControlComponent(CustomControlView(context))
        }
        addControlComponent(GestureView(context))
        // For example, isLive = true passes false and blocks position changes, while on-demand
        // video passes true.
        setCanChangePosition(!isLive)
    }

    fun setAllComponentsVisible(visible: Boolean) {
        for (component in mControlComponents.keys) {
            // Passes null as the animation argument, so components receive the visibility change
            // without an animation object.
            component.onVisibilityChanged(visible, null)
        }
    }

    fun setThumb(cover: String) {
        prepareView?.let {
            // The thumb id comes from the video controller library's resources, not the app's, so
            // it resolves inside the prepare view's layout.
            val ivThumb = it.findViewById<ImageView>(R.id.thumb)
            Glide.with(ivThumb).load(cover).into(ivThumb)
        }
    }
}
