/*
 * Shows a user's role icon and sign image side by side in one row, both 18dp tall, inside a
 * ConstraintLayout. Call bindRole to fill it. bindRole clears old children and adds the role icon
 * first, so the icon's generated view id can anchor the remote image that addImage loads next. The
 * optional callback gets this layout's width once the image loads or fails, or on the next post
 * when there is no URL. When both inputs are null the layout is hidden.
 */
package com.evdavo.whitepeachplanet.view.compose

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.model.entity.AstrolabeRole

class UserTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val dp8 by lazy { dpToPixelsI(8, context) }
    private val dp3 by lazy { dpToPixelsI(3, context) }
    private val dp4 by lazy { dpToPixelsI(4, context) }
    /**
     * Shared height of both children, converted on first access and then cached.
     */
    private val dp18 by lazy { dpToPixelsI(18, context) }

    /**
     * Returns the new icon's generated id so addImage can place the image after it. Returns null
     * and adds nothing when role is null.
     */
    fun addRoleIcon(role: AstrolabeRole?): Int? {
        return if (role != null) {
            val id =  View.generateViewId()
            AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                adjustViewBounds = true
                this.id = id
                // A role without an image falls back to resource id 0.
                setImageResource(role.img ?: 0)
                // The height is fixed at 18dp and adjustViewBounds is set, so the width follows
                // the drawable's aspect ratio.
                addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, dp18))
            }
            id
        } else null

    }

    /**
     * startTo is the id of the view the image should follow, or null to pin it to the parent's
     * start. The callback is not called on cancel.
     */
    fun addImage(imgUrl: String?, startTo: Int?, invoke: ((Int) -> Unit)? = null) {
        if (imgUrl != null) {
            val imageView = AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                adjustViewBounds = true
                val imageLoader = Coil.imageLoader(context)
                imageLoader.enqueue(
                    ImageRequest.Builder(context).data(imgUrl).target(this)
                        .apply {
                            listener(object : ImageRequest.Listener{
                                override fun onCancel(request: ImageRequest) {
                                }
                                override fun onError(request: ImageRequest, result: ErrorResult) {
                                    // On error the width is read at once, without posting.
                                    invoke?.invoke(this@UserTagView.width)
                                }
                                override fun onStart(request: ImageRequest) {
                                }
                                override fun onSuccess(
                                    request: ImageRequest,
                                    result: SuccessResult
                                ) {
                                    // Posting delays the width read until after the work already
                                    // queued on the view, so the width can include the loaded
                                    // image.
                                    this@UserTagView.post { invoke?.invoke(this@UserTagView.width) }
                                }
                            })
                        }
                        .build()
                )
            }
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, dp18)
            if (startTo == null) {
                layoutParams.startToStart = LayoutParams.PARENT_ID
            } else {
                // place the image right after the role icon
                layoutParams.startToEnd = startTo
                // Top and bottom constraints center the image vertically on the icon.
                layoutParams.topToTop = startTo
                layoutParams.bottomToBottom = startTo
                layoutParams.marginStart = dp4
            }
            addView(imageView, layoutParams)
        } else {
            // With no URL the callback still fires, posted, so callers get a width even when
            // bindRole hides the layout.
            post { invoke?.invoke(width) }
        }
    }

    fun bindRole(role: AstrolabeRole?, signImg: String?, invoke: ((Int) -> Unit)? = null){
        // Clears earlier tags so that binding again does not stack duplicate views.
        if (childCount != 0) removeAllViews()
        // addRoleIcon runs before addImage because the icon's id becomes the image's start anchor.
        addImage(imgUrl = signImg, addRoleIcon(role), invoke)
        visibility = if (role == null && signImg == null) GONE else VISIBLE
    }

}
