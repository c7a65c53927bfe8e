/*
 * Wraps a PublishContentView as a plain function, so a list of selected ImageItems can be handed
 * straight to setSelectedItems.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.view.publish.PublishContentView
import com.ypx.imagepicker.bean.ImageItem

class SelectedItemsHandler(private val publishContentView: PublishContentView) :
    (ArrayList<ImageItem>) -> Unit {

    override fun invoke(items: ArrayList<ImageItem>) {
        publishContentView.setSelectedItems(items)
    }
}
