// Stand-in for PhotoView (com.github.chrisbanes.photoview, JitPack-only, not served): an ImageView
// that the user can pinch to zoom, up to its maximum scale.
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Pinch zoom here scales the whole view (scaleX and scaleY, clamped from 1 to maximumScale),
 * unlike PhotoView, which scales and pans the image inside it.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var maximumScale = 3f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = (scaleX * detector.scaleFactor).coerceIn(1f, maximumScale)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    fun setMaximumScale(maximumScale: Float) {
        this.maximumScale = maximumScale
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return super.onTouchEvent(event) || scaleDetector.isInProgress
    }
}
