/*
 * Wraps a picker callback as a function object that passes each received list of ImageItem
 * straight to the publish content view as its selected items.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.view.publish.PublishContentView
import com.ypx.imagepicker.bean.ImageItem

internal class PublishImageSelector(private val publishContent: PublishContentView) :
    (ArrayList<ImageItem>) -> Unit {
    override fun invoke(p1: ArrayList<ImageItem>) {
        selectImages(p1)
    }

    private fun selectImages(images: ArrayList<ImageItem>) {
        publishContent.setSelectedItems(images)
    }
}
