/*
 * Shows a full-window, swipeable preview of the image strings passed in the intent, starting at a
 * given position. Entry and return use a shared-element transition, and paging is locked while it
 * runs. A page-change callback keeps currentPosition up to date; saving, back handling and the
 * returned result all read it. When currentPosition is at or past the ImageViewerSpec.views size,
 * back simply finishes without a result or an animation. setupSharedElementTransition must run
 * before afterInitView, because afterInitView attaches its listener to the transition set up
 * first.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.SharedElementCallback
import android.content.Intent
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.Transition
import android.transition.TransitionSet
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.ActivityImagePreviewBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import androidx.core.view.drawToBitmap
import com.evdavo.whitepeachplanet.`fun`.saveBitmapToAlbum
import com.evdavo.whitepeachplanet.view.ImagesViewPager
import com.gyf.immersionbar.ImmersionBar
import evdavo.taobaibai.base.utils.ImageViewerSpec
import evdavo.taobaibai.net.utils.LogUtils

class ImagePreviewActivity : BaseActivity<ActivityImagePreviewBinding>() {

    companion object {
        /**
         * Read with getStringArrayList; if the extra is missing, images stays null and that null
         * is passed to setImages.
         */
        const val IMAGES_KEY = "images"
        /**
         * Read with getInt, so a missing key yields 0.
         */
        const val POSITION_KEY = "position"
    }

    var images: ArrayList<String>? = null
    /**
     * Starts at the intent position and then follows onPageSelected; saveCurrentImage and
     * onBackPressed both use it.
     */
    var currentPosition = 0
    var previewMode = 3
    /**
     * Set at the start of initView; back presses within 300 ms of it are ignored.
     */
    private var startTimeMillis: Long = 0
    /**
     * Draws the view shown at currentPosition into a bitmap and saves it to the album; the result
     * callback ignores both arguments, and nothing is saved if the view lookup yields null.
     */
    private fun saveCurrentImage(binding: ActivityImagePreviewBinding) {
        binding.viewpager2?.views?.get(currentPosition)?.let { view ->
            saveBitmapToAlbum(this, view.drawToBitmap(), true) { _, _ -> }
        }
    }

    private fun bindSharedElements(binding: ActivityImagePreviewBinding) {
        /**
         * 共享元素
         */
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>?, sharedElements: MutableMap<String, View>
            ) {
                // Uses the pager's live current item rather than currentPosition.
                val position: Int = binding.viewpager2.viewPager.currentItem
                // The shared-element name is the NO_WRAP Base64 of the image string; if images is
                // null, the string "null" is encoded instead.
                val sharedNameString: String =
                    String(Base64.encode(images?.get(position).toString().toByteArray(), Base64.NO_WRAP))
                // Requires a view at this position; the !! throws otherwise.
                sharedElements.put(sharedNameString, binding.viewpager2.views[position]!!)
                // Same bound as onBackPressed: with 3 entries in ImageViewerSpec.views, position 3
                // clears the map, so no element animates.
                if (position >= ImageViewerSpec.views.size) {
                    sharedElements.clear()
                }
            }
        })

    }

    override fun getLayoutResId() = R.layout.activity_image_preview

    /** The preview fills the window with its own 保存 row; the base title bar would sit above it. */
    override fun hasTitleBar() = false

    override fun initData() {

    }

    override fun initView() {
        startTimeMillis = System.currentTimeMillis()
        images = intent.extras?.getStringArrayList(IMAGES_KEY)
        val position = intent.extras?.getInt(POSITION_KEY) ?: 0
        currentPosition = position

        binding?.let { binding ->
            binding.viewpager2?.apply {
                setActionCallBack(object : ImagesViewPager.CallBack {
                    override fun onImageClick(view: View) {
                        // A tap on an image behaves exactly like back, including the 300 ms guard.
                        onBackPressed()
                    }

                    override fun onAdapterReady() {
                        this@ImagePreviewActivity.binding?.viewpager2?.indicatorContainer?.let { container ->
                            container.postDelayed({
                                container.alpha = 1f
                            }, 300)
                        }

                    }
                })
                setImages(images, position)
            }
            binding.btnSave?.setDebouncedClickWithDefaults {
                saveCurrentImage(binding)
            }
            bindSharedElements(binding)
        }
        // Keeps currentPosition in step with swipes, which the save button and the back result
        // depend on.
        binding?.viewpager2?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
            }
        })
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and translucency cleared, for
            // statusBarColor to take effect.
            statusBarColor = ContextCompat.getColor(this@ImagePreviewActivity, R.color.image_preview_bar)
        }

        setupSharedElementTransition()//设置过渡动画
        afterInitView()

    }

    // The enter transition just set up holds paging still while it runs (enterListener).
    private fun afterInitView() {
        // If no enter transition is set, the safe call skips this and paging is never locked.
        window.sharedElementEnterTransition?.addListener(enterListener)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).navigationBarColor(R.color.image_preview_bar)
            .init()
    }

    /**
     * The same TransitionSet serves as both the enter and the exit transition, so this also locks
     * paging during the return animation.
     */
    val enterListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition?) {
            LogUtils.log("ImagePreviewActivity.onTransitionStart: ")
            binding?.viewpager2?.viewPager?.isUserInputEnabled = false
        }

        override fun onTransitionEnd(transition: Transition?) {
            LogUtils.log("ImagePreviewActivity.onTransitionEnd:" + isDestroyed() + " ")
            binding?.viewpager2?.viewPager?.isUserInputEnabled = true
        }

        override fun onTransitionCancel(transition: Transition?) {
        }

        override fun onTransitionPause(transition: Transition?) {
        }

        override fun onTransitionResume(transition: Transition?) {
        }
    }

    override fun onBackPressed() {
        // Example: a back press 250 ms after initView returns at once and does nothing.
        if (System.currentTimeMillis() - startTimeMillis < 300) return

        (binding?.viewpager2?.viewPager?.getChildAt(0) as? RecyclerView)?.let { recyclers ->
            recyclers.stopScroll()
            // Stops any fling and jumps to the last visible page, so a half-scrolled pager is
            // settled before the exit animation.
            val lastVisiblePositions =
                (recyclers.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
            if (lastVisiblePositions != null) {
                recyclers.scrollToPosition(lastVisiblePositions)
            }
        }
        binding?.viewpager2?.indicatorContainer?.alpha = 0f
        // Past the ImageViewerSpec.views bound, the activity finishes with no result and no
        // shared-element animation.
        if (currentPosition >= ImageViewerSpec.views.size) {
            finish()
            return
        }
        val intent = Intent().apply {
            putExtra("PREVIEW_INDEX", currentPosition)
        }
        // Result code 1, with PREVIEW_INDEX carrying the page the user ended on.
        setResult(1, intent)
        super.finishAfterTransition()
    }

    override fun onDestroy() {
        // Resets the shared ImageViewerSpec state and detaches the callbacks and transitions, so
        // none of them reach the next launch.
        ImageViewerSpec.cleanTransitionState()
        ImageViewerSpec.reset()
        ActivityCompat.setEnterSharedElementCallback(this, null)
        ActivityCompat.setExitSharedElementCallback(this, null)
        window.sharedElementEnterTransition = null
        window.setSharedElementExitTransition(null)
        super.onDestroy()
    }


    /**
     * 设置共享元素过渡动画
     * 包括位置变化、大小变化和图像变化
     */
    private fun setupSharedElementTransition() {
        val setTransition = TransitionSet()
        val transForm: Transition = ChangeBounds()
        transForm.interpolator = AccelerateDecelerateInterpolator()
        setTransition.addTransition(transForm)

        val transFromImage: Transition = ChangeTransform()
        transFromImage.interpolator = OvershootInterpolator()
        // Ignored in effect, because setDuration(200) on the set is then applied to all three
        // child transitions.
        transFromImage.setDuration(200)
        setTransition.addTransition(transFromImage)

        val imgTransFrom: Transition = ChangeImageTransform()
        setTransition.addTransition(imgTransFrom)

        setTransition.setDuration(200)

        // One set serves both directions, so the return runs with the same 200 ms timing.
        window.sharedElementEnterTransition = setTransition
        window.sharedElementExitTransition = setTransition
    }

}
