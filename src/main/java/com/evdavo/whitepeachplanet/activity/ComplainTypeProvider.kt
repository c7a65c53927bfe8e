/*
 * Supplies the activity's current complaintType each time it is invoked.
 */
package com.evdavo.whitepeachplanet.activity

internal class ComplainTypeProvider(private val activity: ArticleDetailActivity) : () -> Int {
    override fun invoke(): Int {
        return activity.complaintType
    }
}
