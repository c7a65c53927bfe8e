/*
 * Finishes the given activity, either through closeActivity or by invoking the object.
 */
package com.evdavo.whitepeachplanet.activity.advisory

class TitleCloseAction(
    private val activity: AstrologerHomeActivity
): ()->Unit{

    fun closeActivity() {
        activity.finish()
    }

    override fun invoke() {
        closeActivity()
    }
}
