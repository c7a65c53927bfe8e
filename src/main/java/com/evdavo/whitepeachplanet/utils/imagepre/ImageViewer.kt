/*
 * Opens an image preview screen for one image or a list of images, and keeps its settings in the
 * shared ImageViewerSpec object rather than in fields of its own. of() builds the viewer, and its
 * constructor resets the spec and stores the images. The chained setters write the start index,
 * the shared-element views and a flag into the spec, and show() reads them back to launch the
 * preview. show() uses a scene transition when the views fit the images and falls back to
 * startViewer() otherwise, while showWithTransition() takes its images and views directly.
 */
package com.evdavo.whitepeachplanet.utils.imagepre

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.activity.ImagePreviewActivity
import evdavo.taobaibai.base.utils.ImageViewerSpec
import evdavo.taobaibai.net.utils.Utils

class ImageViewer private constructor(model: Any) {
    companion object {
        const val sharedElementKey = "shared_element"

        @JvmStatic
        fun of(model: Any): ImageViewer {
            return ImageViewer(model)
        }
    }

    private var activityClass: Class<*> = ImagePreviewActivity::class.java


    /**
     * Rebuilds ImageViewerSpec.images from the model and drops nulls from lists and arrays:
     * listOf("a", null, "b") gives ["a", "b"], while anything else, such as a single String,
     * becomes a one-item list.
     */
    init {
        ImageViewerSpec.reset()
        val images = ArrayList<Any>()
        when (model) {
            is List<*> -> {
                images.addAll(model.filterNotNull())
            }

            is Array<*> -> {
                images.addAll(model.filterNotNull())
            }

            else -> {
                images.add(model)
            }
        }
        ImageViewerSpec.images = images
    }

    /**
     * Throws IllegalArgumentException when the spec holds no images; show() calls it first, so an
     * empty list or array passed to of() fails there.
     */
    fun requireImages() {
        if (ImageViewerSpec.images.isEmpty()) {
            throw IllegalArgumentException("请传入图片集合")
        }
    }

    /**
     * Launches the preview without a transition and passes the images and previewIndex from the
     * spec; nothing happens when Utils returns no top activity.
     */
    fun startViewer() {
        val activity = Utils.getTopActivity<Activity>()
        activity?.apply {
            val mIntent = Intent(this, activityClass).apply {
                putExtra("images", ImageViewerSpec.images)
                putExtra("position", ImageViewerSpec.previewIndex)
            }
            ContextCompat.startActivity(this, mIntent, null)
        }
    }

      /**
       * Like the other setters, this writes into the shared spec and returns this for chaining, so
       * it must follow of(), whose constructor calls ImageViewerSpec.reset().
       */
      fun setPosition(index: Int): ImageViewer {
        ImageViewerSpec.previewIndex = index
        return this
    }

      fun setShareView(shareView: View): ImageViewer {
        ImageViewerSpec.views =
            listOf(shareView)
        return this
    }

      fun setShareViews(shareViews: List<View>): ImageViewer {
        ImageViewerSpec.views = shareViews
        return this
    }

      fun setEnabled(enabled: Boolean): ImageViewer {
        ImageViewerSpec.enabled = enabled
        return this
    }

     @JvmOverloads
     fun show() {
        requireImages()
        val activity = Utils.getTopActivity<Activity>()
        activity?.apply {
            // When there are no views, or more views than images, this skips the transition and
            // drops through to startViewer() below.
            if (ImageViewerSpec.views.isEmpty() || ImageViewerSpec.images.size < ImageViewerSpec.views.size) {
                return@apply
            }
            // views[i] is named after images[i].toString(), so the pairing depends on both lists
            // keeping the same order. A single view is named after images[previewIndex].
            val singleView = ImageViewerSpec.views.size == 1
            ImageViewerSpec.views.forEachIndexed { index, view ->
                ShareElementUtils.setEncodedTransitionName(
                    view,
                    ImageViewerSpec.images[if (singleView) ImageViewerSpec.previewIndex else index].toString()
                )
            }
            // 共享元素跳转
            val mIntent = Intent(this, activityClass).apply {
                putExtra("images", ImageViewerSpec.images)
                putExtra("position", ImageViewerSpec.previewIndex)
            }
            val transformList = ArrayList(ImageViewerSpec.views.map { imageView ->
                Pair.create(
                    imageView,
                    imageView.transitionName
                )
            }).toTypedArray()
            // With several views, previewIndex must be a valid index into views, not just into images, or this throws.
            val clickView = if (singleView) ImageViewerSpec.views[0] else ImageViewerSpec.views[ImageViewerSpec.previewIndex]
            // Only clickView takes part in the scene transition, although every view was given a
            // transition name above.
            ActivityCompat.startActivityForResult(
                this,
                mIntent,
                0,
                ActivityOptions.makeSceneTransitionAnimation(this, clickView, clickView.transitionName).toBundle()
            )
            // Returns from show() itself because apply is inline, so startViewer() below runs only
            // when the guard skipped the transition or there is no top activity.
            return
        }
        startViewer()
    }

    /**
     * Launches ImagePreviewActivity with every view as a shared element, with views[i] named after
     * images[i]: with five images and three views, the views take the names of images 0 to 2.
     * Nothing starts when views is empty or outnumbers images, and the spec is neither read nor
     * written.
     */
    fun showWithTransition(
        images: ArrayList<String>,
        position: Int,
        views: List<View>
    ) {
        Utils.getTopActivity<Activity>()?.apply {
            if (views.isEmpty() || images.size < views.size) {
                return@apply
            }
            views.forEachIndexed { index, view ->
                ShareElementUtils.setEncodedTransitionName(
                    view,
                    images[index]
                )
            }
            // 共享元素跳转
            val mIntent = Intent(
                this,
                ImagePreviewActivity::class.java
            ).apply {
                putExtra("images", images)
                putExtra("position", position)
            }

            val transformList = ArrayList(views.map { imageView ->
                Pair.create(
                    imageView,
                    imageView.transitionName
                )
            }).toTypedArray()
            ContextCompat.startActivity(
                this,
                mIntent,
                ActivityOptions.makeSceneTransitionAnimation(
                    this,
                    *transformList
                ).toBundle()
            )
        }
    }
}
