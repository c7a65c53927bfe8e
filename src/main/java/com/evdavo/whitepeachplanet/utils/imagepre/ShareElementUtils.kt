/*
 * Gives views transition names derived from image keys, and launches the preview screen with those
 * views as shared elements. ImageViewer uses setEncodedTransitionName for the same naming step, so
 * a view named here and one named there from the same key end up with the same name.
 */
package com.evdavo.whitepeachplanet.utils.imagepre

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.util.Base64
import android.util.Pair
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evdavo.whitepeachplanet.activity.ImagePreviewActivity
import evdavo.taobaibai.net.utils.Utils

class ShareElementUtils {
    companion object {
        /**
         * Names the view with the Base64 of the key's UTF-8 bytes, and NO_WRAP keeps the result on
         * one line; a null view is ignored.
         */
        fun setEncodedTransitionName(view: View?, key: String) {
            view?.apply {
                ViewCompat.setTransitionName(
                    view, Base64.encode(key.toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8)
                )
            }
        }
        /**
         * Follows the same flow as ImageViewer.showWithTransition: view i takes the name of image
         * i, and nothing starts when views is empty or there are more views than images.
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
                views.forEachIndexed { index, view -> setEncodedTransitionName(view, images[index]) }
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
                ContextCompat.startActivity(this, mIntent, ActivityOptions.makeSceneTransitionAnimation(
                    this,
                    *transformList
                ).toBundle())
            }
        }
    }
}
