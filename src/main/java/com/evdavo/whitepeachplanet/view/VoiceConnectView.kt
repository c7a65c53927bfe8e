/*
 * A draggable floating bubble that adds itself to the window manager as an application overlay
 * while it is being constructed. It shows an avatar, an indicator and a Lottie animation.
 * ACTION_DOWN records the start point and ACTION_MOVE shifts the window by each pointer delta.
 * ACTION_UP snaps the bubble to the left or right edge, saves its position as "x-y" in shared
 * preferences, and treats the gesture as a click if the finger ended within the move threshold of
 * where it went down. Call removeFromWindow to detach it.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.ext.getScreenWidth
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import kotlin.math.pow
import kotlin.math.sqrt

class VoiceConnectView(context: Context) : ConstraintLayout(context) {
    /**
     * Read once when the window parameters are built, and written on every ACTION_UP, under the
     * same key.
     */
    private val sp: IShare by lazy { SharedPreferencesUtil.getInstance() }

    /**
     * Valid on any constructed instance, because init has already assigned windowManager and added
     * this view to it.
     */
    fun removeFromWindow(){
        lottieView?.cancelAnimation()
        windowManager.removeView(this)
        removeAllViews()
    }

    private val dp2 by lazy { dpToPixelsApp(2f) }

    private val dp30 by lazy { dpToPixelsApp(30f) }

    private val dp40 by lazy { dpToPixelsApp(40f) }

    private val dp56 by lazy { dpToPixelsApp(56f) }

    private val dp60 by lazy { dpToPixelsApp(60f) }


    private var touchDownTime: Long = 0
    private lateinit var windowManager: WindowManager
    private lateinit var params: WindowManager.LayoutParams
    private var screenWidth = 0
    /**
     * Pointer position from the previous event, in screen coordinates, used to compute the delta
     * for each move.
     */
    private var lastRawX: Float = 0f
    private var lastRawY: Float = 0f

    /**
     * Pointer position at ACTION_DOWN, used only to measure how far the whole gesture travelled.
     */
    private var downRawX: Float = 0f
    private var downRawY: Float = 0f

    private var paint: Paint? = null
    private var avatarView: ImageView? = null

    /**
     * Reset on each ACTION_DOWN and recomputed on ACTION_UP, so it describes the most recent
     * gesture.
     */
    var isMove = false
    private var lottieView: LottieAnimationView? = null
    private var indicatorView: View? = null

    var clickListener: (() -> Unit)? = null

    /**
     * Raw pixels, compared with the straight-line distance. Down at (100,200) and up at (109,212)
     * gives exactly 15, which is not greater, so the gesture counts as a click.
     */
    private var moveThreshold: Float = 15f

    /**
     * The children are created before initWindowParams attaches the view, so the bubble appears
     * with its content already in place.
     */
    init {
        paint = Paint().apply {
            isAntiAlias = true
        }
        initViews()
        initWindowParams()
        initScreenWidth()

    }






    private fun initWindowParams(){
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val lastPoint = sp.getString("CONNECTION_POINT_DATA","")
        params = WindowManager.LayoutParams().apply{
            // Drawing above other apps requires the overlay permission to have been granted.
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            // Key input stays with the window underneath, and touches outside the small 60dp
            // window pass through to other windows.
            flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

            format = PixelFormat.RGBA_8888
            // With START|TOP, x and y are offsets from the top-left corner, which the clamping at
            // 0 and snapToEdge both rely on.
            gravity = Gravity.START or Gravity.TOP
            width = dp60
            height = dp60
            // saved position is stored as "x-y"
            val (x, y) = if (lastPoint.isNullOrEmpty()) {
                listOf(0, 100)
            } else {
                // For example, "1020-340" is split into x 1020 and y 340.
                lastPoint.split("-").map { it.toInt() }
            }
            this.x = x
            this.y = y
        }
        windowManager.addView(this, params)
    }

    /**
     * Children added later draw on top, so the 40dp animation covers the 56x30dp indicator (2dp
     * above the bottom), which in turn covers the centred 56dp avatar.
     */
    private fun initViews(){
        setBackgroundResource(R.drawable.u)
        avatarView = ImageView(context)
        val lottieContext = ContextThemeWrapper(context, R.style.m)
        lottieView = LottieAnimationView(lottieContext)
        val avatarParam = LayoutParams(dp56,dp56).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(avatarView,avatarParam)
        indicatorView = View(context).apply {
            setBackgroundResource(R.mipmap.o1)
            visibility = View.INVISIBLE
        }
        val indicatorLp = LayoutParams(dp56, dp30).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            setMargins(0,0,0,dp2)
        }
        addView(indicatorView,indicatorLp)
        val lottieParams = LayoutParams(dp40,dp40).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(lottieView,lottieParams)
    }



    private fun initScreenWidth(){
        // Cached once, so snapToEdge keeps using the width that was read at construction.
        screenWidth = context.getScreenWidth()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


    }

    /**
     * Always 60x60dp, matching the window params; snapToEdge reads measuredWidth to place the
     * bubble at the right edge.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = dp60
        val h = dp60
        setMeasuredDimension(w, h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isMove = false
                touchDownTime = System.currentTimeMillis()
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
            }

            MotionEvent.ACTION_UP -> {

                // Snapping uses the finger's raw x, not the bubble's centre, and happens before
                // saving so the stored x is always an edge position.
                snapToEdge(event.rawX)
                windowManager.updateViewLayout(this, params)
                // This measures displacement from the down point, not the path length, so a drag
                // that returns to its start still fires a click.
                isMove = distanceFromDown(event)> moveThreshold

                if (!isMove) {
                    clickListener?.invoke()
                }
                sp.putString("CONNECTION_POINT_DATA","${params.x}-${params.y}")

            }

            MotionEvent.ACTION_MOVE -> {
                // Coordinates are truncated before diffing: with a last x of 300 and a raw x of
                // 312.7, dx is 12 and params.x moves 12px.
                val currentX = event.rawX.toInt()
                val currentY = event.rawY.toInt()
                val dx = currentX - lastRawX
                val dy = currentY - lastRawY


                lastRawX = currentX.toFloat()
                lastRawY = currentY.toFloat()

                params.x = (params.x + dx).toInt()
                params.y = (params.y + dy).toInt()
                // Only the lower bound is clamped while dragging; x is corrected by snapToEdge on
                // release.
                if (params.x < 0) params.x = 0
                if (params.y < 0) params.y = 0
                windowManager.updateViewLayout(this, params)
            }

        }
        super.onTouchEvent(event)
        return true
    }
    private fun distanceFromDown(e: MotionEvent): Float {
        val dx = downRawX - e.rawX
        val dy = downRawY - e.rawY
        // For example, offsets of (3, 4) give 5.
        return sqrt(dx.pow(2) + dy.pow(2))
    }

    /**
     * With a screenWidth of 1080 and a measuredWidth of 165, a release at 600 is past the middle
     * (540), so x becomes 915. A release at exactly 540 goes to 0, because the comparison is
     * strict.
     */
    private fun snapToEdge(currentX: Float) {
        val middle = screenWidth / 2

        if (currentX > middle) {
            params.x = screenWidth - measuredWidth
        } else {
            params.x = 0
        }
    }

    /**
     * A null url loads the placeholder resource, stops the animation and hides the indicator. A
     * non-null url loads the image, loops the animation and shows the indicator. A corner radius
     * equal to the full 56dp side, applied after CenterCrop, makes the image round.
     */
    fun setAvatar(url: String?){
        val imageUrl = url?:R.mipmap.r8
        avatarView?.let { view ->
            Glide.with(this)
                .load(imageUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(dp56)
                ) .into(view)

        }
        lottieView?.let {
            if (url!=null) {
                it.setAnimation("voice_connection_single.json")
                // A repeat count of -1 makes Lottie repeat indefinitely.
                it.setRepeatCount(-1)
                it.playAnimation()
            }else{
                it.cancelAnimation()
                // Resource id 0 clears the drawable, so no leftover frame remains.
                it.setImageResource(0)
            }
        }
        indicatorView?.let {
            it.visibility = if (url!=null) {
                View.VISIBLE
            }else{
                View.INVISIBLE
            }
        }

    }

}
