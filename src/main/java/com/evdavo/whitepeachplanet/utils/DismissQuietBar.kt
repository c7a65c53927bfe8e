/*
 * Dismisses the given progress bar, and a null bar does nothing.
 */
package com.evdavo.whitepeachplanet.utils

import evdavo.taobaibai.base.widget.LoadingProgressBar

internal fun dismissQuietBar(bar: LoadingProgressBar?) {
    bar?.dismiss()
}
